package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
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
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A fill symbol that fills with an image loaded from a URL or from raw image data.
 */
public final class PictureFillSymbolImpl extends FillSymbol implements RemoteResource, Loadable {

  /**
   * Creates a new instance of PictureFillSymbolImpl from an instance of CorePictureFillSymbol.
   */
  public static PictureFillSymbolImpl createFromInternal(
      CorePictureFillSymbol corePictureFillSymbol) {
    return (corePictureFillSymbol != null) ?  new PictureFillSymbolImpl(corePictureFillSymbol) : null;
  }

  /**
   * Receives native request callbacks through onRequestRequired.
   */
  private final LoadableImpl mLoadableInner;
  private final CorePictureFillSymbol mCorePictureFillSymbol;
  private ImageToRawByteConverter mImageToRawByteConverter;
  private final RequestHandler mRequestHandler = new RequestHandler();

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Creates a new PictureFillSymbolImpl from a given URL.
   *
   * @param url resource location
   */
  public PictureFillSymbolImpl(String url) {
    this(checkAndCreate(url));
  }

  /***
   * Creates a new PictureFillSymbol with underlying image data.
   *
   * @param imageToRawByteConverter object capable of converting an Image management class to raw bytes.
   */
  public PictureFillSymbolImpl(ImageToRawByteConverter imageToRawByteConverter) {
    this(checkAndCreateRawUri(imageToRawByteConverter));
    // Set after the delegated constructor, so a request that arrived during construction would see
    // a null converter.
    mImageToRawByteConverter = imageToRawByteConverter;
  }

  /**
   * Creates a new instance of PictureFillSymbolImpl.
   */
  public PictureFillSymbolImpl(CorePictureFillSymbol corePictureFillSymbol) {
    super(corePictureFillSymbol);
    mLoadableInner = new LoadableImpl(this, corePictureFillSymbol, this::onRequestRequired);
    mCorePictureFillSymbol = corePictureFillSymbol;
  }

  private static CorePictureFillSymbol checkAndCreate(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CorePictureFillSymbol(url);
  }

  /***
   * Create a new pictureFillSymbol with raw byte data.
   *
   * @param imageToRawByteConverter object capable of converting an Image management class to raw bytes.
   * @return new Core object backed by raw bytes.
   */
  private static CorePictureFillSymbol checkAndCreateRawUri(ImageToRawByteConverter imageToRawByteConverter) {
    Check.throwIfNull(imageToRawByteConverter, "imageToByteConverter");
    // The URI is "raw" followed by the converter's hash code, for example "raw12345"; distinct
    // converters with equal hash codes get the same URI.
    return new CorePictureFillSymbol(ImageToRawByteConverter.URI_SCHEME_RAW + imageToRawByteConverter.hashCode());
  }

  /**
   * Sets the credential used to retrieve the image.
   */
  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Gets the credential used to retrieve the image.
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the request configuration for the PictureFillSymbol.
   *
   * @param requestConfiguration the request configuration
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the request configuration for the PictureFillSymbol.
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * {@inheritDoc}
   */
  public final CoreImage getImage() {
    return mCorePictureFillSymbol.getImage();
  }

  /**
   * {@inheritDoc}
   */
  public final void setHeight(float height) {
    // Zero is accepted; only negative values throw.
    Check.throwIfNegative(height, "height");

    mCorePictureFillSymbol.setHeight(height);
  }

  /**
   * {@inheritDoc}
   */
  public final float getHeight() {
    return mCorePictureFillSymbol.getHeight();
  }

  /**
   * {@inheritDoc}
   */
  public final void setWidth(float width) {
    Check.throwIfNegative(width, "width");

    mCorePictureFillSymbol.setWidth(width);
  }


  /**
   * {@inheritDoc}
   */
  public final float getWidth() {
    return mCorePictureFillSymbol.getWidth();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getUri() {
    return mCorePictureFillSymbol.getURL();
  }

  /**
   * {@inheritDoc}
   */
  public final float getOpacity() {
    return mCorePictureFillSymbol.getOpacity();
  }

  /**
   * {@inheritDoc}
   */
  public final void setOpacity(float opacity) {
    // Both ends of the 0 to 1 range are accepted.
    Check.throwIfIndexOutOfBounds(opacity, "opacity", 0.0, 1.0);
    mCorePictureFillSymbol.setOpacity(opacity);
  }

  /**
   * Sets the angle of rotation of the image, in degrees.
   */
  public final void setAngle(double angle) {
    mCorePictureFillSymbol.setAngle(angle);
  }

  /**
   * Gets the angle of rotation of the image, in degrees.
   */
  public final double getAngle() {
    return mCorePictureFillSymbol.getAngle();
  }

  /**
   * Sets the offset distance for the image in the X direction.
   */
  public final void setOffsetX(double offsetX) {
    mCorePictureFillSymbol.setOffsetX(offsetX);
  }

  /**
   * Gets the offset distance for the image in the X direction.
   */
  public final double getOffsetX() {
    return mCorePictureFillSymbol.getOffsetX();
  }

  /**
   * Sets the offset distance for the image in the Y direction.
   */
  public final void setOffsetY(double offsetY) {
    mCorePictureFillSymbol.setOffsetY(offsetY);
  }

  /**
   * Gets the offset distance for the image in the Y direction.
   */
  public final double getOffsetY() {
    return mCorePictureFillSymbol.getOffsetY();
  }

  /**
   * Sets the image scale in the X direction.
   */
  public final void setScaleX(double scaleX) {
    // Zero is accepted; only negative values throw.
    Check.throwIfNegative(scaleX, "scaleX");
    mCorePictureFillSymbol.setScaleX(scaleX);
  }

  /**
   * Returns the image scale in the X direction.
   */
  public final double getScaleX() {
    return mCorePictureFillSymbol.getScaleX();
  }

  /**
   * Sets the image scale in the Y direction.
   */
  public final void setScaleY(double scaleY) {
    Check.throwIfNegative(scaleY, "scaleY");
    mCorePictureFillSymbol.setScaleY(scaleY);
  }

  /**
   * Gets the image scale in the Y direction.
   */
  public final double getScaleY() {
    return mCorePictureFillSymbol.getScaleY();
  }

  // ////////////////////////////////////////////////////////////
  // Implementation of Loadable interface
  // ////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc}
   */
  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest request) {
    // HTTP URLs go through the normal request path with this symbol's credential and
    // configuration; any other URI, including the raw scheme, is read from the in-memory
    // converter.
    if (StringUtil.isStartsWithHttp(request.getURI())) {
      mRequestHandler.executeRequestAsync(request, this);
    } else {
      // For symbols built from a URL the converter is null here.
      new PictureLoadRequest(request, mImageToRawByteConverter).executeAsync();
    }
  }

  /**
   * Converts this PictureFillSymbol to a multilayer symbol.
   *
   * @return a MultilayerPolygonSymbol equivalent to the original picture fill symbol.
   */
  public final MultilayerPolygonSymbol toMultilayerSymbol() {
    return MultilayerPolygonSymbol
        .createFromInternal(mCorePictureFillSymbol.toMultilayerSymbol());
  }
}
