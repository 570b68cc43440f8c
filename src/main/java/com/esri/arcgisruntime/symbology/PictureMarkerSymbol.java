package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.symbology.PictureMarkerSymbolImpl;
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
 * Represents a picture symbol displayed using an image. The image is given either by a URI String or as an image.
 */
public final class PictureMarkerSymbol extends MarkerSymbol implements RemoteResource, Loadable {

  private final PictureMarkerSymbolImpl mPictureMarkerSymbolImpl;
  /**
   * Set at construction from an Image, or filled lazily by getImage from the core image.
   */
  private Image mImage;

  /**
   * Constructs a PictureMarkerSymbol from the URI location of an image.
   *
   * @param uri location of the image
   */
  public PictureMarkerSymbol(String uri) {

    this(new PictureMarkerSymbolImpl(uri));
  }

  /**
   * Constructs a PictureMarkerSymbol from the URI location of an image with request configuration.
   *
   * @param uri                  location of the image
   * @param requestConfiguration the {@link RequestConfiguration} to use for any request made to retrieve the marker image.
   */
  public PictureMarkerSymbol(String uri, RequestConfiguration requestConfiguration) {

    this(new PictureMarkerSymbolImpl(uri, requestConfiguration));
  }

  /**
   * Constructs a PictureMarkerSymbol from an image.
   *
   * @throws IllegalArgumentException if given image is null
   * @param image image on which to base symbol
   */
  public PictureMarkerSymbol(Image image) {

    // Validation and conversion happen inside this(...) because the delegating call must be the
    // first statement. A null image fails before any native object exists.
    this(checkAndCreate(image));

    // keep a reference to image
    mImage = image;
  }

  /**
   * Constructor that wraps a PictureMarkerSymbolImpl implementation. The implementation is an abstraction
   * layer between the implementation of the Java API and the C++ core.
   *
   * @param pictureMarkerSymbolImpl to be wrapped
   */
  private PictureMarkerSymbol(PictureMarkerSymbolImpl pictureMarkerSymbolImpl) {

    // The cast is needed because the impl returns a general core type, while MarkerSymbol expects
    // a CoreMarkerSymbol.
    super((CoreMarkerSymbol) pictureMarkerSymbolImpl.getInternal());

    mPictureMarkerSymbolImpl = pictureMarkerSymbolImpl;
  }

  //
  // Static helper methods
  //

  /**
   * If the image is not null creates an instance of PictureMarkerSymbolImpl wrapping a new native
   * PictureMarkerSymbol otherwise throws an exception.
   *
   * @param image to base symbol on
   * @return PictureMarkerSymbolImpl the new implementation instance
   */
  private static PictureMarkerSymbolImpl checkAndCreate(final Image image) {

    // Null is rejected first with IllegalArgumentException; the message format matches the other
    // constructors' null messages.
    if(image == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "image"));
    }

    final CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);

    // Created outside the try block. If this constructor throws, the temporary CoreImage is not
    // disposed here; only a failure in the impl constructor reaches the finally block.
    final CorePictureMarkerSymbol corePictureMarkerSymbol = new CorePictureMarkerSymbol(coreImage);

    try {
      return new PictureMarkerSymbolImpl(corePictureMarkerSymbol);
    } finally {
      // Releases the temporary CoreImage once the impl exists, or if the impl constructor throws.
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Creates and returns new PictureMarkerSymbol instance that wraps the instance of PictureMarkerSymbol given.
   *
   * @param corePictureMarkerSymbol the instance of PictureMarkerSymbol to wrap
   * @return symbol a PictureMarkerSymbol
   */
  public static PictureMarkerSymbol createFromInternal(final CorePictureMarkerSymbol corePictureMarkerSymbol) {

    return new PictureMarkerSymbol(PictureMarkerSymbolImpl.createFromInternal(corePictureMarkerSymbol));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setCredential(Credential credential) {

    mPictureMarkerSymbolImpl.setCredential(credential);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Credential getCredential() {

    return mPictureMarkerSymbolImpl.getCredential();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration configuration) {

    mPictureMarkerSymbolImpl.setRequestConfiguration(configuration);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {

    return mPictureMarkerSymbolImpl.getRequestConfiguration();
  }

  /**
   * Returns the picture used to generate the image.
   *
   * @return the picture used to generate the image
   */
  public final Image getImage() {

    // Only the first call converts and caches the core image. A null core image leaves the cache
    // empty, so the conversion is attempted again next time.
    if(mImage == null) {
      final CoreImage coreImage = mPictureMarkerSymbolImpl.getImage();

      if(coreImage != null) {
        mImage = CoreTypeConverterUtil.convertToPublic(coreImage);

        // Disposed straight after conversion, so the returned Image must not depend on the
        // CoreImage.
        coreImage.dispose();
      }
    }

    return mImage;
  }

  /**
   * Sets the height of the marker, given in device-independent pixels.
   *
   * @param height The number of device independent pixels from top to bottom
   */
  public final void setHeight(float height) {

    mPictureMarkerSymbolImpl.setHeight(height);
  }

  /**
   * Returns the height of the marker, given in device-independent pixels.
   *
   * @return the height
   */
  public final float getHeight() {

    return mPictureMarkerSymbolImpl.getHeight();
  }

  /**
   * Sets the width of the marker, given in device-independent pixels.
   *
   * @param width The number of device independent pixels from left to right
   */
  public final void setWidth(float width) {

    mPictureMarkerSymbolImpl.setWidth(width);
  }

  /**
   * Returns the width of the marker, given in device-independent pixels.
   *
   * @return the width
   */
  public final float getWidth() {

    return mPictureMarkerSymbolImpl.getWidth();
  }

  /**
   * Returns the URI of the image. The URI could be a web URL, a file, or a resource (in a JAR).
   *
   * @return the URI of the image
   */
  @Override
  public final String getUri() {

    return mPictureMarkerSymbolImpl.getUri();
  }

  /**
   * Returns the opacity of the symbol, a value from 0-1. 1 is opaque, and 0 is transparent.
   *
   * @return the opacity of the symbol
   */
  public final float getOpacity() {

    return mPictureMarkerSymbolImpl.getOpacity();
  }

  /**
   * Sets the opacity of the symbol, a value from 0-1. 1 is opaque, and 0 is transparent.
   *
   * @param opacity of the symbol, a value from 0-1
   */
  public final void setOpacity(float opacity) {

    mPictureMarkerSymbolImpl.setOpacity(opacity);
  }

  /**
   * Returns the current Symbol wrapped in a new MultilayerPointSymbol.
   *
   * @return MultilayerPointSymbol containing the current Symbol.
   */
  public final MultilayerPointSymbol toMultilayerSymbol() {

    return mPictureMarkerSymbolImpl.toMultilayerSymbol();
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

    return mPictureMarkerSymbolImpl.getLoadStatus();
  }

  /**
   * Returns load error if any error occurs while loading, otherwise returns null.
   *
   * @return load error if any error occurs while loading, otherwise returns null.
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {

    return mPictureMarkerSymbolImpl.getLoadError();
  }

  /**
   * Cancel any pending request for the loadable to load.
   */
  @Override
  public final void cancelLoad() {

    mPictureMarkerSymbolImpl.cancelLoad();
  }

  /**
   * Starts a new request to load the loadable.
   */
  @Override
  public final void loadAsync() {

    mPictureMarkerSymbolImpl.loadAsync();
  }

  /**
   * Retry a request to load the loadable that previously failed.
   */
  @Override
  public final void retryLoadAsync() {

    mPictureMarkerSymbolImpl.retryLoadAsync();
  }

  /**
   * Register a listener to be notified when this loadable is done loading.
   *
   * @param runnable to run when loading is completed
   */
  @Override
  public final void addDoneLoadingListener(Runnable runnable) {

    mPictureMarkerSymbolImpl.addDoneLoadingListener(runnable);
  }

  /**
   * Removes a listener to be notified when this loadable is done loading.
   *
   * @param runnable to run when loading is completed
   * @return true if successful; false otherwise
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {

    return mPictureMarkerSymbolImpl.removeDoneLoadingListener(runnable);
  }

  /**
   * Registers a listener to be notified when the load status of this loadable changes.
   *
   * @param listener to run when status is changed
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {

    mPictureMarkerSymbolImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes a listener to be notified when the load status of this loadable changes.
   *
   * @param listener to run when status is changed
   * @return true if successful; false otherwise
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {

    return mPictureMarkerSymbolImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * A property whose value represents the loadable's LoadStatus.
   *
   * @return a property whose value represents the loadable's LoadStatus
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {

    return mPictureMarkerSymbolImpl.loadStatusProperty();
  }

  /**
   * A property whose value represents the loadable's current load error, or null if there is none.
   *
   * @return a property whose value represents the loadable's current error
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {

    return mPictureMarkerSymbolImpl.loadErrorProperty();
  }
}
