package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.symbology.PictureFillSymbolLayerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;

/**
 * A FillSymbolLayer that fills with a picture, given either by a URI or as an image.
 */
public final class PictureFillSymbolLayer extends FillSymbolLayer implements RemoteResource, Loadable {

  private final PictureFillSymbolLayerImpl mPictureFillSymbolLayerImpl;
  /**
   * Stays null until tintColorProperty() is called. Once created, it holds the tint and mTintColor
   * is no longer read or written.
   */
  private ObjectProperty<Color> mTintColorProperty;
  /**
   * Holds the tint only while no property exists; it seeds the property when the property is
   * created.
   */
  private Color mTintColor;
  private Image mImage;

  /**
   * Constructs a PictureFillSymbolLayer from a picture URI.
   *
   * @param uri URI of the image
   */
  public PictureFillSymbolLayer(String uri) {

    this(new PictureFillSymbolLayerImpl(uri));
  }

  /**
   * Constructs a PictureFillSymbolLayer from an image.
   * 
   * @throws IllegalArgumentException if given image is null
   *
   * @param image image on which to base symbol
   */
  public PictureFillSymbolLayer(Image image) {

    // Checking and conversion run inside this(...) because a delegating call must come first in a
    // constructor. A null image throws before any native layer is made.
    this(checkAndCreate(image));

    // keep a reference to image
    mImage = image;
  }

  /**
   * If the image is not null creates an instance of PictureFillSymbolLayerImpl wrapping a new native
   * PictureFillSymbolLayer otherwise throws an exception.
   *
   * @param image to base symbol on
   * @return PictureFillSymbolLayerImpl the new implementation instance
   */
  private static PictureFillSymbolLayerImpl checkAndCreate(final Image image) {

    Check.throwIfNull(image, "image");

    final CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);

    // The native layer is built outside the try block. If its constructor throws, the temporary
    // CoreImage is not disposed here; only a failure in the impl constructor reaches the finally
    // block.
    final CorePictureFillSymbolLayer corePictureSymbolLayer = new CorePictureFillSymbolLayer(coreImage);

    try {
      return new PictureFillSymbolLayerImpl(corePictureSymbolLayer);
    } finally {
      // Releases the temporary CoreImage after construction whether it succeeded or not. The null
      // check guards dispose in case the converter returned null.
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Static factory method that creates and returns a new PictureFillSymbolLayer instance that wraps the instance of
   * the core type PictureFillSymbolLayer given.
   *
   * @param corePictureFillSymbolLayer the instance of PictureFillSymbolLayer to wrap
   * @return the new PictureFillSymbolLayer instance
   */
  public static PictureFillSymbolLayer createFromInternal(
      final CorePictureFillSymbolLayer corePictureFillSymbolLayer) {

    return new PictureFillSymbolLayer(PictureFillSymbolLayerImpl.createFromInternal(corePictureFillSymbolLayer));
  }

  /**
   * Constructor that wraps a PictureFillSymbolLayerImpl implementation. The implementation is an abstraction
   * layer between the implementation of the Java API and the C++ core.
   *
   * @param pictureFillSymbolLayerImpl to be wrapped
   */
  private PictureFillSymbolLayer(PictureFillSymbolLayerImpl pictureFillSymbolLayerImpl) {

    super(pictureFillSymbolLayerImpl.getInternal());

    mPictureFillSymbolLayerImpl = pictureFillSymbolLayerImpl;
  }

  /**
   * Returns the picture used to generate the image.
   *
   * @return the picture used to generate the image
   */
  public final Image getImage() {

    // Only the first call converts the core image and caches it. A null core image leaves the
    // cache empty, so a later call tries again.
    if (mImage == null) {

      final CoreImage coreImage = mPictureFillSymbolLayerImpl.getImage();

      if (coreImage != null) {

        mImage = CoreTypeConverterUtil.convertToPublic(coreImage);

        // Disposed straight after conversion, so the returned Image must not rely on the CoreImage
        // remaining alive.
        coreImage.dispose();
      }
    }

    return mImage;
  }

  /**
   * Returns the JavaFX ObjectProperty representing the tint color of the symbol.
   *
   * <p>If the property has been set, the color of the symbol is the color
   * of the property. Thus, binding can be used to have the symbol color depend on another color property.
   *
   * <p>The color property is lazy and therefore will be instantiated only if this method is called.</p>
   *
   * @return the color of the symbol
   */
  public final ObjectProperty<Color> tintColorProperty() {

    // Initial value comes from the cached mTintColor if set, otherwise from the core. Each later
    // write to the property is pushed to the core through setCoreColorOperation.
    if (mTintColorProperty == null) {
      mTintColorProperty = new NonNullableObjectProperty<>(
          mTintColor != null ? mTintColor : CoreTypeConverterUtil.convertToPublic(mPictureFillSymbolLayerImpl.getTintColor()),
          "tintColor",
          this::setCoreColorOperation
      );
    }

    return mTintColorProperty;
  }

  /**
   * Returns the tint of the picture color.
   *
   * @return the tint of the picture color
   */
  public final Color getTintColor() {
    // With a property, the property's value is returned so that bindings take effect. Without one,
    // the core tint is converted once and cached.
    if (mTintColorProperty == null) {
      if (mTintColor == null) {
        mTintColor = CoreTypeConverterUtil.convertToPublic(mPictureFillSymbolLayerImpl.getTintColor());
      }

      return mTintColor;
    } else {
      return mTintColorProperty.get();
    }
  }

  /**
   * Sets the tint of the picture color.
   *
   * @param color the color to set; must not be null
   */
  public final void setTintColor(Color color) {

    // A null color is rejected with NullPointerException before any state changes.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    if (mTintColorProperty == null) {
      mTintColor = color;
      mPictureFillSymbolLayerImpl.setTintColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // Setting through the property notifies listeners, and the property's callback updates the
      // core.
      mTintColorProperty.set(color);
    }
  }

  /**
   * Sets the tint of the picture color from an ARGB int.
   *
   * @param color the color represented by an int
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setTintColor(int color) {

    setTintColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the credential used to authenticate the client to a secured remote resource.
   *
   * @return the credential used to authenticate the client to a secured remote resource.
   */
  @Override
  public final Credential getCredential() {

    return mPictureFillSymbolLayerImpl.getCredential();
  }

  /**
   * Sets the credential used to authenticate the client to a secured remote resource.
   *
   * @param value the credential used to authenticate the client to a secured remote resource.
   */
  @Override
  public final void setCredential(Credential value) {

    mPictureFillSymbolLayerImpl.setCredential(value);
  }

  /**
   * The request headers and/or query parameters that should be used on network requests.
   *
   * @return request configuration currently applied to underlying requests.
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {

    return mPictureFillSymbolLayerImpl.getRequestConfiguration();
  }

  /**
   * Sets the additional external request headers and/or query parameters that should be used on network requests.
   *
   * @param requestConfiguration request configuration to apply to underlying requests.
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {

    mPictureFillSymbolLayerImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Returns the URI of the image. The URI could be a web URL, a file, or a resource (in a JAR).
   *
   * @return the URI of the image
   */
  @Override
  public final String getUri() {

    return mPictureFillSymbolLayerImpl.getUri();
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

    return mPictureFillSymbolLayerImpl.getLoadStatus();
  }

  /**
   * Returns load error if any error occurs while loading, otherwise returns null.
   *
   * @return load error if any error occurs while loading, otherwise returns null.
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {

    return mPictureFillSymbolLayerImpl.getLoadError();
  }

  /**
   * Cancel any pending request for the loadable to load.
   */
  @Override
  public final void cancelLoad() {

    mPictureFillSymbolLayerImpl.cancelLoad();
  }

  /**
   * Starts a new request to load the loadable.
   */
  @Override
  public final void loadAsync() {

    mPictureFillSymbolLayerImpl.loadAsync();
  }

  /**
   * Retry a request to load the loadable that previously failed.
   */
  @Override
  public final void retryLoadAsync() {

    mPictureFillSymbolLayerImpl.retryLoadAsync();
  }

  /**
   * Register a listener to be notified when this loadable is done loading.
   *
   * @param runnable to run when loading is completed
   */
  @Override
  public final void addDoneLoadingListener(Runnable runnable) {

    mPictureFillSymbolLayerImpl.addDoneLoadingListener(runnable);
  }

  /**
   * Removes a listener to be notified when this loadable is done loading.
   *
   * @param runnable to run when loading is completed
   * @return true if successful; false otherwise
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {

    return mPictureFillSymbolLayerImpl.removeDoneLoadingListener(runnable);
  }

  /**
   * Registers a listener to be notified when the load status of this loadable changes.
   *
   * @param listener to run when status is changed
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {

    mPictureFillSymbolLayerImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes a listener to be notified when the load status of this loadable changes.
   *
   * @param listener to run when status is changed
   * @return true if successful; false otherwise
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {

    return mPictureFillSymbolLayerImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * A property whose value represents the loadable's LoadStatus.
   *
   * @return a property whose value represents the loadable's LoadStatus
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {

    return mPictureFillSymbolLayerImpl.loadStatusProperty();
  }

  /**
   * A property whose value represents the loadable's current load error, or null if there is none.
   *
   * @return a property whose value represents the loadable's current error
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {

    return mPictureFillSymbolLayerImpl.loadErrorProperty();
  }

  /**
   * Callback given to the tint property; keeps the core tint in step with every property write.
   */
  private void setCoreColorOperation(Color color) {

    mPictureFillSymbolLayerImpl.setTintColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
