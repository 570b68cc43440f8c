package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.symbology.PictureMarkerSymbolLayerImpl;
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
 * Defines a layer that renders an image on a map. The image can come from an online resource or from a JavaFX
 * image.
 */
public final class PictureMarkerSymbolLayer extends MarkerSymbolLayer implements RemoteResource, Loadable {
  /**
   * Every public operation delegates to this impl, which owns the native layer; the fields below
   * only cache JavaFX-side values.
   */
  private final PictureMarkerSymbolLayerImpl mPictureMarkerSymbolLayerImpl;

  /**
   * Set directly by the Image constructor, otherwise filled lazily from the native image on first
   * getImage call.
   */
  private Image mImage;
  /**
   * Tint cache used only until tintColorProperty() is first called; after that the property holds
   * the value and this field is no longer read.
   */
  private Color mTintColor;
  private ObjectProperty<Color> mTintColorProperty;

  /**
   * Creates a layer from an online resource. The loadAsync() method should be used to load the symbol layer once the
   * URI has been set.
   *
   * @param uri the uri for an online resource
   */
  public PictureMarkerSymbolLayer(String uri) {
    this(new PictureMarkerSymbolLayerImpl(uri));
  }

  /**
   * Creates a layer from a JavaFx Image.
   *
   * @param image JavaFx image to wrap.
   */
  public PictureMarkerSymbolLayer(Image image) {
    // The image is checked and converted before this object exists, so a null image throws before
    // any native layer is built.
    this(checkAndCreate(image));

    // Keeps the caller's Image so getImage returns the same instance instead of converting the
    // native copy back.
    mImage = image;
  }

  public static PictureMarkerSymbolLayer createFromInternal(CorePictureMarkerSymbolLayer coreSymbolLayer) {
    return new PictureMarkerSymbolLayer(PictureMarkerSymbolLayerImpl.createFromInternal(coreSymbolLayer));
  }

  private PictureMarkerSymbolLayer(PictureMarkerSymbolLayerImpl pictureMarkerSymbolLayerImpl) {
    super(pictureMarkerSymbolLayerImpl.getInternal());

    mPictureMarkerSymbolLayerImpl = pictureMarkerSymbolLayerImpl;
  }

  /**
   * Builds the native layer from a JavaFX image; throws on null before any native object is
   * created.
   */
  private static PictureMarkerSymbolLayerImpl checkAndCreate(Image image) {
    Check.throwIfNull(image, "image");

    final CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
    final CorePictureMarkerSymbolLayer coreSymbolLayer = new CorePictureMarkerSymbolLayer(coreImage);
    try {
      return new PictureMarkerSymbolLayerImpl(coreSymbolLayer);
    } finally {
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Gets the image.
   *
   * @return the image.
   */
  public final Image getImage() {
    // Only converts once; a null native image leaves mImage null, so later calls try the
    // conversion again.
    if (mImage == null) {
      CoreImage coreImage = mPictureMarkerSymbolLayerImpl.getImage();
      if (coreImage != null) {
        mImage = CoreTypeConverterUtil.convertToPublic(coreImage);
        // The converted copy is kept as mImage, so the native image is released right away.
        coreImage.dispose();
      }
    }
    return mImage;
  }

  /**
   * The property holding the tint color of this symbol layer.
   *
   * @return tintColorProperty of the color
   */
  public final ObjectProperty<Color> tintColorProperty() {
    if (mTintColorProperty == null) {
      // The property starts from the cached tint if one was set or read, otherwise from the native
      // layer, so no earlier value is lost.
      mTintColorProperty = new NonNullableObjectProperty<>(mTintColor != null ? mTintColor :
          CoreTypeConverterUtil.convertToPublic(mPictureMarkerSymbolLayerImpl.getTintColor()),
          "tintColor", this::setCoreColorOperation);
    }
    return mTintColorProperty;
  }

  /**
   * Gets the color used for tinting the picture marker.
   *
   * @return color of the symbol layer.
   */
  public final Color getTintColor() {
    // Before the property exists the plain field is the source of truth; once it exists, reads go
    // through the property so bound values are seen.
    if (mTintColorProperty == null) {
      if (mTintColor == null) {
        mTintColor = CoreTypeConverterUtil.convertToPublic(mPictureMarkerSymbolLayerImpl.getTintColor());
      }
      return mTintColor;
    } else {
      return mTintColorProperty.get();
    }
  }

  /**
   * Sets the color at which to tint the picture marker.
   *
   * @param color the tint color.
   */
  public final void setTintColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    // Writes the native layer directly only while no property exists; otherwise setting the
    // property pushes the value through setCoreColorOperation.
    if (mTintColorProperty == null) {
      mTintColor = color;
      mPictureMarkerSymbolLayerImpl.setTintColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mTintColorProperty.set(color);
    }
  }

  /**
   * Sets the color at which to tint the picture marker. The 32-bit ARGB color (alpha in most significant byte; blue in
   * least significant byte).
   *
   * @param rgb the tint color.
   * @deprecated use {@link #setTintColor(Color)}
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setTintColor(int rgb) {
    setTintColor(ColorUtil.argbToColor(rgb));
  }

  @Override
  public final Credential getCredential() {
    return mPictureMarkerSymbolLayerImpl.getCredential();
  }

  @Override
  public final void setCredential(Credential credential) {
    mPictureMarkerSymbolLayerImpl.setCredential(credential);
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mPictureMarkerSymbolLayerImpl.getRequestConfiguration();
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureMarkerSymbolLayerImpl.setRequestConfiguration(requestConfiguration);
  }

  @Override
  public final String getUri() {
    return mPictureMarkerSymbolLayerImpl.getUri();
  }

  @Override
  public final LoadStatus getLoadStatus() {
    return mPictureMarkerSymbolLayerImpl.getLoadStatus();
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mPictureMarkerSymbolLayerImpl.getLoadError();
  }

  @Override
  public final void cancelLoad() {
    mPictureMarkerSymbolLayerImpl.cancelLoad();
  }

  @Override
  public final void loadAsync() {
    mPictureMarkerSymbolLayerImpl.loadAsync();
  }

  @Override
  public final void retryLoadAsync() {
    mPictureMarkerSymbolLayerImpl.retryLoadAsync();
  }

  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    mPictureMarkerSymbolLayerImpl.addDoneLoadingListener(runnable);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mPictureMarkerSymbolLayerImpl.removeDoneLoadingListener(runnable);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener runnable) {
    mPictureMarkerSymbolLayerImpl.addLoadStatusChangedListener(runnable);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener runnable) {
    return mPictureMarkerSymbolLayerImpl.removeLoadStatusChangedListener(runnable);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mPictureMarkerSymbolLayerImpl.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mPictureMarkerSymbolLayerImpl.loadErrorProperty();
  }

  /**
   * Listener callback of the tint property; the only path that pushes property changes to the
   * native layer.
   */
  private void setCoreColorOperation(Color color) {
    mPictureMarkerSymbolLayerImpl.setTintColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
