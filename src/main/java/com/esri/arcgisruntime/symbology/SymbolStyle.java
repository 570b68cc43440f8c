package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Loadable remote symbol style backed by a core object; loading, credentials and request
 * configuration are handled on the Java side.
 */
public class SymbolStyle implements RemoteResource, Loadable {

  private final CoreSymbolStyle mCoreSymbolStyle;
  private final LoadableImpl mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Set only by the portal constructor or filled lazily by getPortal; null until one of those
   * runs.
   */
  private Portal mPortal;
  /**
   * Set by the portal-item constructor or by createSymbolStyleFromUrl; other constructors leave it
   * null.
   */
  private  PortalItem mPortalItem;

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;


  /**
   * Creates a new SymbolStyle from a given web style {@code url}.
   *
   * @param webStyleUrl URL that points to the style service
   * @return SymbolStyle
   * @throws IllegalArgumentException if {@code null} or empty Uri
   */
  public static SymbolStyle createSymbolStyleFromUrl(String webStyleUrl) {
    Check.throwIfNullOrEmpty(webStyleUrl, "webStyleUrl");
    // The portal item is taken from the core style after conversion, so the returned style reports
    // its portal item even though no portal-item constructor ran.
    SymbolStyle styleSymbol = CoreTypeConverterUtil
        .convertToPublic(CoreSymbolStyle.createSymbolStyleFromURL(webStyleUrl));
    // setPortalItem rejects null, so this line throws if the core style carries no portal item for
    // the given URL.
    styleSymbol.setPortalItem(PortalItem.createFromInternal(styleSymbol.getInternal().getPortalItem()));
    return styleSymbol;
  }



  /**
   * Creates a symbol style from {@code url} of style.
   * @param url Local or web style url
   */
  public SymbolStyle(String url) {
    this(new CoreSymbolStyle(url));
  }

  /**
   * Creates a symbol style using an existing core implementation.
   *
   * @param coreSymbolStyle core symbol style implementation.
   */
  protected SymbolStyle(CoreSymbolStyle coreSymbolStyle) {

    mCoreSymbolStyle = coreSymbolStyle;

    // Core requests raised during loading are routed to onRequestRequired, which runs them with
    // this style's credential and request configuration.
    mLoadableInner = new LoadableImpl(this, coreSymbolStyle, request -> onRequestRequired(request));

  }

  /**
   * Creates a new SymbolStyle from a specified {@code styleName}.
   * @param styleName Name of the symbol style.
   * @param portal The Portal from which the symbol style originated.
   */
  public SymbolStyle(String styleName, Portal portal) {
    this(createCore(styleName, portal));
    // Assigned after the core is built, so a null portal here leaves mPortal null and getPortal
    // will then fall back to the core style's portal.
    mPortal = portal;
  }

  private static CoreSymbolStyle createCore(String styleName, Portal portal) {
    Check.throwIfNullOrEmpty(styleName, "styleName");
    // A null portal is passed to the core as null instead of throwing; only the style name is
    // required.
    return new CoreSymbolStyle(styleName, portal == null ? null : portal.getInternal());
  }

  /**
   * Creates a new SymbolStyle from a specified {@code portalItem}.
   * @param portalItem The Portal Item from which the symbol style originated.
   */
  public SymbolStyle(PortalItem portalItem) {
    this(createCore(portalItem));
    mPortalItem = portalItem;
  }

  private static CoreSymbolStyle createCore(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreSymbolStyle(portalItem.getInternal());
  }

  // Handle request required callbacks
  private void onRequestRequired(CoreRequest request) {
    // This style is passed as the remote resource so the request picks up getCredential and
    // getRequestConfiguration, including their portal fallbacks.
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * Gets the symbol style Portal.
   * @return The portal associated with this symbol style
   */
  public Portal getPortal() {
    // Converted lazily once; after the first non-null result the cached wrapper is returned on
    // every later call.
    if (mPortal == null) {
      mPortal = CoreTypeConverterUtil.convertToPublic(mCoreSymbolStyle.getPortal());
    }
    return mPortal;
  }

  /**
   * Gets the symbol style Portal Item.
   * @return The portal Item associated with this symbol style
   */
  public PortalItem getPortalItem() {
    return mPortalItem;
  }

  protected void setPortalItem(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    mPortalItem = portalItem;
  }

  /**
   * Gets the location of the style.
   */
  public String getStyleLocation() {
    return mCoreSymbolStyle.getStyleLocation();
  }

  /**
   * Gets the symbol style name.
   * @return The style name of the style Symbol
   */
  public String getStyleName() {
    return mCoreSymbolStyle.getStyleName();
  }

  /**
   * Gets the symbol of the style based on the keys specified.
   *
   * @param keys Keys to use in symbol search
   * @return Symbol
   * @throws IllegalArgumentException if {@code null} keys
   */
  public ListenableFuture<Symbol> getSymbolAsync(List<String> keys) {
    Check.throwIfNull(keys, "keys");
    // Keys are converted to a core string collection before the call, so later changes to the
    // caller's list do not affect this search.
    return new CoreTaskListenableFuture<Symbol>(mCoreSymbolStyle.getSymbolAsync(
        CoreCollectionTypeConverterUtil.convertToInternal(keys, String.class))) {
      @Override
      protected Symbol convertElement(CoreElement element) {
        return CoreTypeConverterUtil.convertToPublic(element.getValueAsSymbol());
      }
    };
  }

  /**
   * Searches Symbols in the symbol style.
   * @param parameters SymbolStyleSearchParameters object.
   * @return List of found symbols.
   * @throws IllegalArgumentException if {@code null} parameters
   */
  public ListenableFuture<List<SymbolStyleSearchResult>> searchSymbolsAsync(SymbolStyleSearchParameters parameters) {
    Check.throwIfNull(parameters, "styleSymbolSearchParameters");
    return new CoreTaskListenableFuture<List<SymbolStyleSearchResult>>(
        mCoreSymbolStyle.searchSymbolsAsync(parameters.getInternal())) {
      @Override
      protected List<SymbolStyleSearchResult> convertElement(CoreElement element) {
        // The result list is unmodifiable; callers must copy it before adding or removing entries.
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };

  }


  /**
   * Gets default search parameters for this style.
   * @return Default symbol style search parameters
   */
  public ListenableFuture<SymbolStyleSearchParameters> getDefaultSearchParametersAsync() {
    CoreTask task = mCoreSymbolStyle.getDefaultSearchParametersAsync();
    return new CoreTaskListenableFuture<SymbolStyleSearchParameters>(task) {
      @Override
      protected SymbolStyleSearchParameters convertElement(CoreElement element) {
        // Each call yields a new parameters wrapper around the core result, so edits to it do not
        // affect other calls.
        return SymbolStyleSearchParameters.createFromInternal(element.getValueAsSymbolStyleSearchParameters());
      }
    };
  }


  /**
   * Returns the load status of a SymbolStyle. The load status indicates whether the SymbolStyle is loading, has
   * successfully loaded, or failed to load.
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the error associated with a SymbolStyle that has failed to load.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Loads this SymbolStyle. Loading is an asynchronous operation.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retries loading the SymbolStyle asynchronously.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Cancels loading.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Adds a listener to handle the done loading event.
   */
  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * Removes the given done loading listener.
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * Adds a listener to handle the load status changed event.
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Removes the given load status changed listener.
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Gets the value of an SymbolStyle's load status.
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * Gets the value of an SymbolStyle's load error.
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Gets the credential used to access secure resources. If none was set, the credential of the associated portal or
   * portal item's portal is used.
   *
   * @return an associated credential
   */
  @Override
  public Credential getCredential() {
    // The fallback runs only while no credential is stored; once a portal credential is found it
    // is cached, so later changes to the portal's credential are not picked up.
    if (mCredential == null) {
      // A portal takes priority over a portal item when both are present.
      if (getPortal() != null) {
        mCredential = getPortal().getCredential();
      } else if (getPortalItem() != null) {
        // Assumes the portal item returns a portal; a null portal here would throw.
        mCredential = getPortalItem().getPortal().getCredential();
      }
    }
    return mCredential;
  }

  /**
   * Sets the credential used to access secure resources.
   *
   * @param credential Credential to access secure resources.
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Gets the RequestConfiguration. If none was set, the request configuration of the associated portal or portal
   * item's portal is used.
   *
   * @return request configuration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    // Same fallback and caching order as getCredential: explicit value, then portal, then the
    // portal item's portal.
    if (mRequestConfiguration == null) {
      if (getPortal() != null) {
        mRequestConfiguration = getPortal().getRequestConfiguration();
      } else if (getPortalItem() != null) {
        mRequestConfiguration = getPortalItem().getPortal().getRequestConfiguration();
      }
    }
    return mRequestConfiguration;
  }

  /**
   * Sets the RequestConfiguration used to interact with the remote resource.
   *
   * @param requestConfiguration request configuration
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the URI of the symbol style.
   *
   * @return url of the symbol style
   */
  @Override
  public String getUri() {
    return mCoreSymbolStyle.getURL();
  }

  /********************************************
   * Internal methods not part of public API. *
   ********************************************/

  /**
   * Gets the internal SymbolStyle.
   *
   * @return internal
   */
  public CoreSymbolStyle getInternal() {
    return mCoreSymbolStyle;
  }

  /**
   * Creates a public SymbolStyle from its internal counterpart
   *
   * @param coreSymbolStyle internal
   * @return public
   */
  public static SymbolStyle createFromInternal(CoreSymbolStyle coreSymbolStyle) {
    // A null core style maps to null; non-null results get no portal or portal item until
    // getPortal asks the core style.
    return (coreSymbolStyle == null) ? null : new SymbolStyle(coreSymbolStyle);
  }
}
