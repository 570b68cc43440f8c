/*
 * Wraps a native picture marker symbol layer as a loadable remote resource in the same way as the
 * fill layer wrapper. Image and tint go to the native layer, load state and listeners go to a
 * LoadableImpl, and credential and request configuration are kept only in Java fields. Requests
 * raised while loading go through onRequestRequired. It passes http URIs to RequestHandler with
 * this layer as the resource, and other URIs to PictureLoadRequest with no converter, so those are
 * read with IOUtil.getBytes.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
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

import javafx.beans.property.ReadOnlyObjectProperty;

public final class PictureMarkerSymbolLayerImpl implements RemoteResource, Loadable {

  /**
   * Used by all image, tint and URI calls and returned by getInternal; it is never replaced.
   */
  private final CorePictureMarkerSymbolLayer mCorePictureMarkerSymbolLayer;
  private final LoadableImpl mLoadableInner;
  private Credential mCredential;
  /**
   * Stays null until setRequestConfiguration is called; no constructor here takes one, unlike
   * PictureMarkerSymbolImpl.
   */
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * A null native layer gives null, not a wrapper around null.
   */
  public static PictureMarkerSymbolLayerImpl createFromInternal(
      CorePictureMarkerSymbolLayer corePictureMarkerSymbolLayer) {
    return corePictureMarkerSymbolLayer != null ?
        new PictureMarkerSymbolLayerImpl(corePictureMarkerSymbolLayer) :
        null;
  }

  public PictureMarkerSymbolLayerImpl(CorePictureMarkerSymbolLayer corePictureMarkerSymbolLayer) {
    // LoadableImpl receives this before the native field is set; its callback only reaches
    // onRequestRequired, which reads just the request.
    mLoadableInner = new LoadableImpl(this, corePictureMarkerSymbolLayer,
        coreRequest -> onRequestRequired(coreRequest));
    mCorePictureMarkerSymbolLayer = corePictureMarkerSymbolLayer;
  }

  public PictureMarkerSymbolLayerImpl(String url) {
    // Validation runs in a static helper so it can precede the chained constructor; a null or
    // empty url throws before any native layer is created.
    this(createCorePictureMarkerSymbol(url));
  }

  private static CorePictureMarkerSymbolLayer createCorePictureMarkerSymbol(String url) {
    Check.throwIfNullOrEmpty(url, "uri");
    return new CorePictureMarkerSymbolLayer(url);
  }

  public final CoreImage getImage() {
    return mCorePictureMarkerSymbolLayer.getImage();
  }

  public final CoreColor getTintColor() {
    // Returns the native layer's current tint with no copy or conversion on the Java side.
    return mCorePictureMarkerSymbolLayer.getTintColor();
  }

  public final void setTintColor(CoreColor coreColor) {
    mCorePictureMarkerSymbolLayer.setTintColor(coreColor);
  }

  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public final String getUri() {
    return mCorePictureMarkerSymbolLayer.getURI();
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
      // A "raw..." URI takes this branch too and, with no converter, is read by IOUtil.getBytes
      // like any other path.
      mRequestHandler.executeRequestAsync(coreRequest, this);
    } else {
      new PictureLoadRequest(coreRequest, null).executeAsync();
    }
  }

  public final CorePictureMarkerSymbolLayer getInternal() {
    return mCorePictureMarkerSymbolLayer;
  }
}
