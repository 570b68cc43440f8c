package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A 3D symbol described by a 3D model loaded from a URI.
 */
public final class ModelSceneSymbol extends MarkerSceneSymbol implements RemoteResource, Loadable {

  /**
   * Kept under the narrower type for the URI and size-unit accessors.
   */
  private final CoreModelSceneSymbol mCoreModelSceneSymbol;

  /**
   * Every Loadable method on this class delegates to this object.
   */
  private final LoadableImpl mLoadableInner;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Constructs a model scene symbol from a URL of the 3D model.
   *
   * @param url the URL to the web 3dModel. No verification is performed on the URL.
   * @throws java.lang.NullPointerException   if url is null
   * @throws java.lang.IllegalArgumentException if url is empty
   */
  public ModelSceneSymbol(String url) {
    // The core is built in a static helper because validation has to run before this(...). A null
    // or empty url throws before any native object exists.
    this(createCore(url));
  }

  private static CoreModelSceneSymbol createCore(String url) {
    // The argument is reported under the name "uri" even though the parameter is named url.
    Check.throwIfNullOrEmpty(url, "uri");
    return new CoreModelSceneSymbol(url);
  }

  /**
   * Constructs a model scene symbol from a URL of the 3D model and a scaling factor.
   *
   * @param uri   the URL to the web 3dModel. No verification is performed on this URL.
   * @param scale applied to the model's coordinates
   * @throws java.lang.NullPointerException   if uri is null
   * @throws java.lang.IllegalArgumentException if uri is empty
   * @throws java.lang.ArithmeticException      if scale is negative or 0
   */
  public ModelSceneSymbol(String uri, double scale) {
    this(create(uri, scale));
  }

  /**
   * Shared by both public constructors and createFromInternal, so wrappers made from an existing
   * core get loading support too.
   */
  private ModelSceneSymbol(CoreModelSceneSymbol coreModelSceneSymbol) {
    super(coreModelSceneSymbol);
    mCoreModelSceneSymbol = coreModelSceneSymbol;
    // When loading needs a request, the core calls onRequestRequired, which sends the request
    // through mRequestHandler.
    mLoadableInner = new LoadableImpl(this, coreModelSceneSymbol, this::onRequestRequired);
  }

  /**
   * Gets the URI of the remote resource.
   *
   * @return the URI of the remote resource
   */
  @Override
  public final String getUri() {
    return mCoreModelSceneSymbol.getURI();
  }

  /**
   * Gets a ModelSceneSymbol object that corresponds to the internal CoreModelSceneSymbol.
   *
   * @param internal the internal ModelSceneSymbol
   * @return the ModelSceneSymbol created from the internal, or null if internal is null
   */
  public static ModelSceneSymbol createFromInternal(CoreModelSceneSymbol internal) {
    // Each call makes a new wrapper. There is no cache, so two calls with the same core give two
    // separate objects.
    if (internal != null) {
      return new ModelSceneSymbol(internal);
    }
    return null;
  }

  private static CoreModelSceneSymbol create(String uri, double scale) {
    Check.throwIfNullOrEmpty(uri, "uri");
    // Scale is checked after the uri, so a call with both a bad uri and a bad scale reports the
    // uri.
    Check.throwIfZeroOrNegative(scale, "scale");

    // Scale is narrowed to float for the core.
    return new CoreModelSceneSymbol(uri, (float) scale);
  }

  /**
   * Gets how the symbol size is defined.
   *
   * @return how the symbol size is defined
   */
  public final SymbolSizeUnits getSymbolSizeUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreModelSceneSymbol.getSymbolSizeUnits());
  }

  /**
   * Sets how the symbol size is defined.
   *
   * @param symbolSizeUnits the symbol size units
   * @throws NullPointerException if symbolSizeUnits is null
   */
  public final void setSymbolSizeUnits(SymbolSizeUnits symbolSizeUnits) {
    // Null is rejected before the value is converted for the core.
    Check.throwIfNull(symbolSizeUnits, "symbolSizeUnits");
    mCoreModelSceneSymbol.setSymbolSizeUnits(CoreTypeConverterUtil.convertToInternal(symbolSizeUnits));
  }

  /**
   * Gets the load status of this {@code Loadable} object.
   *
   * @return the load status of this {@code Loadable} object
   */
  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the error that occurred during loading, if any.
   *
   * @return the load error, or null if there is none
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Begins loading this {@code Loadable} object asynchronously. To retrieve an error after a failure, use
   * {@link #getLoadError()}.
   */
  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retries loading this {@code Loadable} object asynchronously.
   */
  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Cancels this {@code Loadable} object's asynchronous loading or retry loading operation.
   */
  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Adds a listener to be called when this {@code Loadable} object has finished loading (fails or succeeds).
   *
   * @param doneLoadingListener runnable that will be called when loading is done
   */
  @Override
  public final void addDoneLoadingListener(Runnable doneLoadingListener) {
    mLoadableInner.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * Adds a listener to be notified when the load status of this {@code Loadable} object changes.
   *
   * @param loadStatusChangedListener to be called when load status changes
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * The load status of this {@code Loadable} object.
   *
   * @return read-only load status property
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * The error that occurred during loading, if any.
   *
   * @return read-only load error property
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    // Passes this symbol along with the request, so the handler can use its credential and request
    // configuration.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  private final RequestHandler mRequestHandler;

  {
    // Instance initializers run before the constructor body, so the handler exists before
    // LoadableImpl can trigger a request.
    mRequestHandler = new RequestHandler();
  }

  /**
   * Gets the {@code Credential} required to access the remote resource, or {@code null} if no {@code Credential} is
   * required/set.
   *
   * @return the {@code Credential} required to access the remote resource, or {@code null} if no {@code Credential} is
   * required/set.
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the {@code Credential} required to access the remote resource.
   *
   * @param credential the credential to use
   */
  @Override
  public final void setCredential(Credential credential) {
    // Only stored here. It is not pushed to the core, and null is accepted.
    mCredential = credential;
  }

  /**
   * Gets the {@code RequestConfiguration} used to customize request headers and parameters used when sending requests to
   * this resource.
   *
   * @return the configuration used to customize the request headers and parameters used when sending requests to this
   * resource.
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets the {@code RequestConfiguration} used to customize request headers and parameters used when sending requests to
   * this resource.
   *
   * @param requestConfiguration the configuration used to customize request headers and parameters used when sending
   * requests to this resource
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Only stored here, and null is accepted.
    mRequestConfiguration = requestConfiguration;
  }
}
