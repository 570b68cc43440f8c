package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Class for the implementation of com.esri.arcgisruntime.internal.mapping.view.ImageFrame class. This class provides a
 * drawable frame of the image in the imageServiceLayer. It has a pointer to a coreImageFrame.
 */
public final class ImageFrameImpl implements RemoteResource, Loadable {

  private final CoreImageFrame mCoreImageFrame;
  private final LoadableImpl mLoadableInner;
  /**
   * The quadrilateral and the extent are built from the core frame on first access and then
   * cached. Later core changes are not reflected.
   */
  private Polygon mQuadrilateral;
  private Envelope mExtent;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Runs the network requests the core object raises while loading.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Constructor needs to be always initialized with a CoreImageFrame
   *
   * @param coreImageFrame The coreImageFrame.
   */
  public ImageFrameImpl(CoreImageFrame coreImageFrame) {
    mCoreImageFrame = coreImageFrame;
    // Load state is held by mLoadableInner. Requests raised during loading are routed to
    // onRequestRequired.
    mLoadableInner = new LoadableImpl(this, mCoreImageFrame, this::onRequestRequired);
  }

  /**
   * Extent of the image frame.
   *
   * @return The extent.
   */
  public final Envelope getExtent() {
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreImageFrame.getExtent());
    }
    return mExtent;
  }

  /**
   * Returns the pointer to the CoreImage from the coreImageFrame.
   *
   * @return The coreImage.
   */
  public final CoreImage getCoreImage() {
    // Not cached: each call asks the core frame again.
    return mCoreImageFrame.getImage();
  }

  /**
   * Returns the URI of the image.
   *
   * @return The image URI.
   */
  @Override
  public final String getUri() {
    return mCoreImageFrame.getURI();
  }

  /**
   * Returns the Quadrilateral of the image Frame.
   *
   * @return The polygon.
   */
  public final Polygon getQuadrilateral() {
    if (mQuadrilateral == null) {
      mQuadrilateral = Polygon.createFromInternal(this.mCoreImageFrame.getQuadrilateral());
    }
    return mQuadrilateral;
  }

  /**
   * Returns the image frame Core Object
   *
   * @return the coreImageFrame
   */
  public final CoreImageFrame getInternal() {
    return mCoreImageFrame;
  }

  /**
   * All Loadable methods delegate to mLoadableInner, which owns the load state and the listeners.
   */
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
  public final void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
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
    // Passes this frame so the handler can use its current credential and request configuration.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  @Override
  public final Credential getCredential() {
    // Null until setCredential is called.
    return mCredential;
  }

  @Override
  public final void setCredential(Credential credential) {
    this.mCredential = credential;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }
}
