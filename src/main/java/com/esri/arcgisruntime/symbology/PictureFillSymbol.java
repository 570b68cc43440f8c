package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
import com.esri.arcgisruntime.internal.symbology.PictureFillSymbolImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.scene.image.Image;

/**
 * Represents a symbol for displaying polygons (fill) using a picture. The picture is given either by a URI or as an
 * image.
 */
public final class PictureFillSymbol extends FillSymbol implements RemoteResource, Loadable {

  private final PictureFillSymbolImpl mPictureFillSymbolImpl;
  /**
   * Set at construction when the symbol is built from an Image. Otherwise it is filled lazily by
   * getImage from the core image.
   */
  private Image mImage;

  /**
   * Constructs a PictureFillSymbol from a picture URI.
   *
   * @param uri the URL, filepath or resource location of the image
   */
  public PictureFillSymbol(String uri) {

    this(new PictureFillSymbolImpl(uri));
  }

  /**
   * Constructs a PictureFillSymbol from a picture Image.
   * 
   * @throws IllegalArgumentException if given image is null
   *
   * @param image image on which to base symbol
   */
  public PictureFillSymbol(Image image) {

    // The image is validated and converted before this(...) runs, because the delegated
    // constructor must be the first statement. A null image therefore fails before any native
    // object exists.
    this(checkAndCreate(image));

    // keep a reference to image
    mImage = image;
  }

  /**
   * Constructor that wraps a PictureFillSymbolImpl implementation. The implementation is an abstraction
   * layer between the implementation of the Java API and the C++ core.
   *
   * @param pictureFillSymbolImpl to be wrapped
   */
  private PictureFillSymbol(PictureFillSymbolImpl pictureFillSymbolImpl) {

    // The cast is needed because the impl returns a general core type, while FillSymbol expects a
    // CoreFillSymbol.
    super((CoreFillSymbol) pictureFillSymbolImpl.getInternal());

    mPictureFillSymbolImpl = pictureFillSymbolImpl;
  }

  //
  // Static helper methods
  //

  /**
   * If the image is not null creates an instance of PictureFillSymbolImpl wrapping a new native PictureFillSymbol otherwise
   * throws an exception.
   *
   * @param image to base symbol on
   * @return PictureFillSymbolImpl the new implementation instance
   */
  private static PictureFillSymbolImpl checkAndCreate(final Image image) {

    // Must come before conversion, so that a null image is reported as IllegalArgumentException
    // instead of failing inside the converter.
    Check.throwIfNull(image, "image");

    final CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);

    try {
      return new PictureFillSymbolImpl(new CorePictureFillSymbol(coreImage));
    } finally {
      // Guards dispose in case the converter returns null.
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Creates and returns new PictureFillSymbol instance that wraps the instance of PictureFillSymbol given.
   *
   * @param corePictureFillSymbol the instance of PictureFillSymbol to wrap
   * @return symbol a PictureFillSymbol
   */
  public static PictureFillSymbol createFromInternal(final CorePictureFillSymbol corePictureFillSymbol) {

    return new PictureFillSymbol(PictureFillSymbolImpl.createFromInternal(corePictureFillSymbol));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setCredential(Credential credential) {

    mPictureFillSymbolImpl.setCredential(credential);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Credential getCredential() {

    return mPictureFillSymbolImpl.getCredential();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration configuration) {

    mPictureFillSymbolImpl.setRequestConfiguration(configuration);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {

    return mPictureFillSymbolImpl.getRequestConfiguration();
  }

  /**
   * Returns the picture used to generate the image.
   *
   * @return the picture used to generate the image.
   */
  public final Image getImage() {

    // Only the first call converts the core image and caches it. If the core has no image, null is
    // returned and the conversion is attempted again on the next call.
    if (mImage == null) {

      final CoreImage coreImage = mPictureFillSymbolImpl.getImage();

      if (coreImage != null) {

        mImage = CoreTypeConverterUtil.convertToPublic(coreImage);

        // The CoreImage is disposed right after conversion, so the returned Image must not depend
        // on it remaining alive.
        coreImage.dispose();
      }
    }

    return mImage;
  }

  /**
   * Returns the offset of the X coordinate from the origin of the picture.
   *
   * @return the offset of the X coordinate from the origin of the picture.
   */
  public final double getOffsetX() {

    return mPictureFillSymbolImpl.getOffsetX();
  }

  /**
   * Sets the offset of the X coordinate from the origin of the picture.
   *
   * @param x The offset X value
   */
  public final void setOffsetX(double x) {

    mPictureFillSymbolImpl.setOffsetX(x);
  }

  /**
   * Returns the offset of the Y coordinate from the origin of the picture.
   *
   * @return the offset of the Y coordinate from the origin of the picture.
   */
  public final double getOffsetY() {

    return mPictureFillSymbolImpl.getOffsetY();
  }

  /**
   * Sets the offset of the Y coordinate from the origin of the picture.
   *
   * @param y The offset Y value
   */
  public final void setOffsetY(double y) {

    mPictureFillSymbolImpl.setOffsetY(y);
  }

  /**
   * Sets the height of the picture.
   *
   * @param height set to the image height
   */
  public final void setHeight(float height) {

    mPictureFillSymbolImpl.setHeight(height);
  }

  /**
   * Returns the height of the picture.
   *
   * @return the height of the picture.
   */
  public final float getHeight() {

    return mPictureFillSymbolImpl.getHeight();
  }

  /**
   * Sets the width of the picture.
   *
   * @param width set to the image width
   */
  public final void setWidth(float width) {

    mPictureFillSymbolImpl.setWidth(width);
  }

  /**
   * Returns the width of the picture.
   *
   * @return the width of the picture.
   */
  public final float getWidth() {

    return mPictureFillSymbolImpl.getWidth();
  }

  /**
   * Returns the URI of the image. The URI could be to a web URL, a file, or a resource (in a JAR).
   *
   * @return the URI of the image.
   */
  @Override
  public final String getUri() {

    return mPictureFillSymbolImpl.getUri();
  }

  /**
   * Returns the opacity of the symbol, a value from 0-1. 1 is opaque, and 0 is transparent.
   *
   * @return the opacity of the symbol.
   */
  public final float getOpacity() {

    return mPictureFillSymbolImpl.getOpacity();
  }

  /**
   * Sets the opacity of the symbol, a value from 0-1. 1 is opaque, and 0 is transparent.
   *
   * @param opacity of the symbol, a value from 0-1.
   */
  public final void setOpacity(float opacity) {

    mPictureFillSymbolImpl.setOpacity(opacity);
  }

  /**
   * Sets the rotation angle of the symbol, in degrees.
   *
   * @param angle value to set
   */
  public final void setAngle(double angle) {

    mPictureFillSymbolImpl.setAngle(angle);
  }

  /**
   * Returns the rotation angle of the symbol, in degrees.
   *
   * @return the rotation angle of the symbol
   */
  public final double getAngle() {

    return mPictureFillSymbolImpl.getAngle();
  }

  /**
   * Sets the scale of the PictureFillSymbol in the X direction.
   *
   * @param scaleX double value to set the scale in the X direction
   */
  public final void setScaleX(double scaleX) {

    mPictureFillSymbolImpl.setScaleX(scaleX);
  }

  /**
   * Returns the scale of the PictureFillSymbol in the X direction.
   *
   * @return scaleX double value of the PictureFillSymbol's scale in the X direction
   */
  public final double getScaleX() {

    return mPictureFillSymbolImpl.getScaleX();
  }

  /**
   * Sets the scale of the PictureFillSymbol in the Y direction.
   *
   * @param scaleY double value to set the scale in the Y direction
   */
  public final void setScaleY(double scaleY) {

    mPictureFillSymbolImpl.setScaleY(scaleY);
  }

  /**
   * Returns the scale of the PictureFillSymbol in the Y direction.
   *
   * @return scaleY double value of the PictureFillSymbol's scale in the Y direction
   */
  public final double getScaleY() {

    return mPictureFillSymbolImpl.getScaleY();
  }

  /**
   * Returns the current Symbol wrapped in a new MultilayerPolygonSymbol.
   *
   * @return MultilayerPolygonSymbol containing the current Symbol.
   */
  public final MultilayerPolygonSymbol toMultilayerSymbol() {

    return mPictureFillSymbolImpl.toMultilayerSymbol();
  }

  //
  // Loadable interface methods
  //

  /**
   * Returns the status of the loadable.
   *
   * @return the status of the loadable.
   */
  @Override
  public final LoadStatus getLoadStatus() {

    return mPictureFillSymbolImpl.getLoadStatus();
  }

  /**
   * Returns load error if any error occurs while loading, otherwise returns null.
   *
   * @return load error if any error occurs while loading, otherwise returns null.
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {

    return mPictureFillSymbolImpl.getLoadError();
  }

  /**
   * Cancel any pending request for the loadable to load.
   */
  @Override
  public final void cancelLoad() {

    mPictureFillSymbolImpl.cancelLoad();
  }

  /**
   * Starts a new request to load the loadable.
   */
  @Override
  public final void loadAsync() {

    mPictureFillSymbolImpl.loadAsync();
  }

  /**
   * Retry a request to load the loadable that previously failed.
   */
  @Override
  public final void retryLoadAsync() {

    mPictureFillSymbolImpl.retryLoadAsync();
  }

  /**
   * Register a listener to be notified when this loadable is done loading.
   *
   * @param runnable to run when loading is completed
   */
  @Override
  public final void addDoneLoadingListener(Runnable runnable) {

    mPictureFillSymbolImpl.addDoneLoadingListener(runnable);
  }

  /**
   * Removes a listener to be notified when this loadable is done loading.
   *
   * @param runnable to run when loading is completed
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {

    return mPictureFillSymbolImpl.removeDoneLoadingListener(runnable);
  }

  /**
   * Registers a listener to be notified when the load status of this loadable changes.
   *
   * @param listener to run when status is changed
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {

    mPictureFillSymbolImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes a listener to be notified when the load status of this loadable changes.
   *
   * @param listener to run when status is changed
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {

    return mPictureFillSymbolImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * Returns the observable load status.
   *
   * @return the observable load status
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {

    return mPictureFillSymbolImpl.loadStatusProperty();
  }

  /**
   * Returns the observable load error.
   *
   * @return the observable load error
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {

    return mPictureFillSymbolImpl.loadErrorProperty();
  }
}
