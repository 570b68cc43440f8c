/*
 * Implements a picture marker symbol on top of a native one, adding loading, credentials and
 * request configuration. The symbol can come from a URL, from an ImageToRawByteConverter, or from
 * an existing native symbol. Each constructor chain ends in the native-symbol constructor, which
 * sets up the MarkerSymbol base and a LoadableImpl. During loading, onRequestRequired sends http
 * URIs to RequestHandler and anything else to PictureLoadRequest together with the stored
 * converter, so a converter-built symbol's synthetic URI is answered from the converter's bytes.
 * Size and opacity setters check their range before writing to the native symbol.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;

import javafx.beans.property.ReadOnlyObjectProperty;

public final class PictureMarkerSymbolImpl extends MarkerSymbol implements RemoteResource,
    Loadable {

  private final LoadableImpl mLoadableInner;
  private final CorePictureMarkerSymbol mCorePictureMarkerSymbol;
  /**
   * Null unless the symbol was built from a converter; it is read when a request arrives, not
   * copied into the native symbol.
   */
  private ImageToRawByteConverter mImageToRawByteConverter;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Yields null rather than a wrapper for a null native symbol.
   */
  public static PictureMarkerSymbolImpl createFromInternal(CorePictureMarkerSymbol
      corePictureMarkerSymbol) {
    return corePictureMarkerSymbol != null ?
        new PictureMarkerSymbolImpl(corePictureMarkerSymbol) :
        null;
  }

  public PictureMarkerSymbolImpl(String url) {
    this(url, null);
  }

  /**
   * The configuration is set after the native symbol and LoadableImpl exist, because this(...)
   * must come first.
   */
  public PictureMarkerSymbolImpl(String url, RequestConfiguration requestConfiguration) {
    this(checkAndCreate(url));
    mRequestConfiguration = requestConfiguration;
  }

  public PictureMarkerSymbolImpl(ImageToRawByteConverter imageToByteConverter) {
    // The null check happens in the static helper because the converter's hashCode is needed to
    // build the native symbol's URI before any field can be set.
    this(checkAndCreateRawUri(imageToByteConverter));
    mImageToRawByteConverter = imageToByteConverter;
  }

  public PictureMarkerSymbolImpl(CorePictureMarkerSymbol corePictureMarkerSymbol) {
    super(corePictureMarkerSymbol);
    mLoadableInner = new LoadableImpl(this, corePictureMarkerSymbol,
        coreRequest -> onRequestRequired(coreRequest));
    mCorePictureMarkerSymbol = corePictureMarkerSymbol;
  }

  private static CorePictureMarkerSymbol checkAndCreate(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CorePictureMarkerSymbol(url);
  }

  private static CorePictureMarkerSymbol checkAndCreateRawUri(
      ImageToRawByteConverter imageToByteConverter) {

    if (imageToByteConverter == null) {
      throw new IllegalArgumentException(String
          .format("Parameter %s must not be null", "imageToByteConverter"));
    }
    // The URI is "raw" plus the converter's hash code; a hash of 42 gives "raw42", which is not
    // http, so onRequestRequired routes it to PictureLoadRequest, whose startsWith("raw") test
    // then picks the converter.
    return new CorePictureMarkerSymbol("raw" + imageToByteConverter.hashCode());
  }

  private static void checkOpacity(float opacity, String name) {
    // Accepts 0 through 1 inclusive: 0.5 passes, while -0.1 or 1.2 throw.
    if (opacity < 0f || opacity > 1f) {
      throw new IllegalArgumentException(String
          .format("Parameter %s is out of range", name));
    }
  }

  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  public final CoreImage getImage() {
    return mCorePictureMarkerSymbol.getImage();
  }

  public final void setHeight(float height) {
    // Zero is allowed; only negative heights throw.
    if (height < 0) {
      throw new IllegalArgumentException("Height can't be less than 0.");
    }
    mCorePictureMarkerSymbol.setHeight(height);
  }

  public final float getHeight() {
    return mCorePictureMarkerSymbol.getHeight();
  }

  public final void setWidth(float width) {
    if (width < 0) {
      throw new IllegalArgumentException("Width can't be less than 0.");
    }
    mCorePictureMarkerSymbol.setWidth(width);
  }

  public final float getWidth() {
    return mCorePictureMarkerSymbol.getWidth();
  }

  @Override
  public final String getUri() {
    // For a converter-built symbol this is the synthetic "raw..." URI, not a real address.
    return mCorePictureMarkerSymbol.getURL();
  }

  public final float getOpacity() {
    return mCorePictureMarkerSymbol.getOpacity();
  }

  public final void setOpacity(float opacity) {
    checkOpacity(opacity, "opacity");
    mCorePictureMarkerSymbol.setOpacity(opacity);
  }

  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public final void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    if (StringUtil.isStartsWithHttp(coreRequest.getURI())) {
      mRequestHandler.executeRequestAsync(coreRequest, this);
    } else {
      // Unlike the layer wrappers, this passes the converter on, so raw URIs can be served without
      // a file or network read.
      new PictureLoadRequest(coreRequest, mImageToRawByteConverter).executeAsync();
    }
  }

  public final MultilayerPointSymbol toMultilayerSymbol() {
    // The native symbol produces the multilayer form, and MultilayerPointSymbol.createFromInternal
    // wraps it for the caller.
    return MultilayerPointSymbol.createFromInternal(mCorePictureMarkerSymbol.toMultilayerSymbol());
  }
}
