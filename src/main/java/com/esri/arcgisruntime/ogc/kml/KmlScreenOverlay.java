package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Screen overlays display an image on top of the map.
 */
public final class KmlScreenOverlay extends KmlNode {

  private final CoreKMLScreenOverlay mCoreKMLScreenOverlay;

  /**
   * Holds the color only until colorProperty() is first called; after that the property is the
   * single source of truth.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;
  private KmlImageCoordinate mScreenCoordinate;
  private KmlImageCoordinate mOverlayCoordinate;
  private KmlImageCoordinate mRotationCoordinate;
  private KmlImageCoordinate mOverlaySize;
  private KmlIcon mKmlIcon;


  /**
   * Creates a new KML screen overlay object.
   *
   * @param kmlIcon the KML icon for the overlay.
   */
  public KmlScreenOverlay(KmlIcon kmlIcon) {
    // A null icon is passed to the core as null rather than rejected. The wrapper is registered in
    // the cache so lookups of this core return this object.
    this(new CoreKMLScreenOverlay(kmlIcon != null ? kmlIcon.getInternal() : null), true);
    mKmlIcon = kmlIcon;
  }

  KmlScreenOverlay(CoreKMLScreenOverlay coreKMLScreenOverlay, boolean isOwnedExternal) {
    super(coreKMLScreenOverlay);

    mCoreKMLScreenOverlay = coreKMLScreenOverlay;

    if (isOwnedExternal) {
      WRAPPER_CACHE.addWrapper(this, coreKMLScreenOverlay);
    }
  }

  /**
   * The color property of the KML screen overlay.
   */
  public final ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // The property starts from the cached color, or from the core when no color is cached, and
      // writes every later change back to the core through setCoreColorOperation.
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreKMLScreenOverlay.getColor()), "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Gets the color of the KML screen overlay. This property is NonNull
   */
  public final Color getColor() {
    // Reads from the property once it exists, so the value stays in step with changes made through
    // the property.
    if(mColorProperty == null) {
      if(mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreKMLScreenOverlay.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color of the KML screen overlay. This property is NonNull
   */
  public final void setColor(Color color) {
    // Null is rejected before either path runs, so a null color never reaches the core or the
    // property.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if(mColorProperty == null) {
      mColor = color;
      mCoreKMLScreenOverlay.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // Setting through the property fires its listeners and updates the core through its
      // callback.
      mColorProperty.set(color);
    }
  }

  /**
   * Set the color of the KML screen overlay in ARGB format. This property is NonNull
   *
   * @deprecated since 200.0.0. Use {@link #setColor(Color)} instead.
   */
  @Deprecated(
      since = "200.0.0",
      forRemoval = true
  )
  public final void setColor(int color) {
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Gets the draw order for this object.
   */
  public final int getDrawOrder() {
    return mCoreKMLScreenOverlay.getDrawOrder();
  }

  /**
   * Sets the draw order for this object.
   */
  public final void setDrawOrder(int drawOrder) {
    mCoreKMLScreenOverlay.setDrawOrder(drawOrder);
  }

  /**
   * Gets the KML icon. Defines the image associated with the Overlay. This element is required; if left unspecified,
   * no image will be drawn. The Icon element uses the Link element.
   */
  public final KmlIcon getIcon() {
    // A null icon is not cached, so the core is asked again on the next call.
    if (mKmlIcon == null) {
      mKmlIcon = KmlIcon.createFromInternal(mCoreKMLScreenOverlay.getIcon());
    }
    return mKmlIcon;
  }

  /**
   * Set the KML icon. Represents the image associated with the overlay. This element is required; if this is unspecified, no image will be drawn.
   */
  public final void setIcon(KmlIcon icon) {
    // The core is updated before the cached wrapper, so both hold the same icon. The same order is
    // used by the other setters below.
    mCoreKMLScreenOverlay.setIcon(icon != null ? icon.getInternal() : null);
    mKmlIcon = icon;
  }

  /**
   * Specifies the image point that's anchored at the given screenXY point.
   */
  public final KmlImageCoordinate getOverlayCoordinate() {
    if (mOverlayCoordinate == null) {
      mOverlayCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getOverlayCoordinate());
    }
    return mOverlayCoordinate;
  }

  /**
   * Sets the image point that's anchored at the given screenXY point.
   */
  public final void setOverlayCoordinate(KmlImageCoordinate overlayCoordinate) {
    mCoreKMLScreenOverlay.setOverlayCoordinate(overlayCoordinate != null ? overlayCoordinate.getInternal() : null);
    mOverlayCoordinate = overlayCoordinate;
  }

  /**
   * Gets the amount that the image is rotated around the rotation point given by the rotation coordinate, measured
   * in degrees counterclockwise from horizontal. A value of 90 degrees indicates a vertical image with the up
   * direction facing the left.
   */
  public final double getRotation() {
    return mCoreKMLScreenOverlay.getRotation();
  }

  /**
   * Sets the amount that the image is rotated around the rotation point given by the rotation coordinate, measured
   * in degrees counterclockwise from horizontal. A value of 90 degrees indicates a vertical image with the up
   * direction facing the left.
   */
  public final void setRotation(double rotation) {
    mCoreKMLScreenOverlay.setRotation(rotation);
  }

  /**
   * Specifies the point in the screen that's paired with the overlay coordinate in the image. This point may be
   * specified either in pixels or fractions of the screen dimensions.
   */
  public final KmlImageCoordinate getScreenCoordinate() {
    if (mScreenCoordinate == null) {
      mScreenCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getScreenCoordinate());
    }
    return mScreenCoordinate;
  }

  /**
   * Sets the point in the screen that's paired with the overlay coordinate in the image. This point may be
   * specified either in pixels or fractions of the screen dimensions.
   */
  public final void setScreenCoordinate(KmlImageCoordinate screenCoordinate) {
    mCoreKMLScreenOverlay.setScreenCoordinate(screenCoordinate != null ? screenCoordinate.getInternal() : null);
    mScreenCoordinate = screenCoordinate;
  }

  /**
   * Gets the point of the image that's anchored at the rotation point. This coordinate may be specified either in
   * pixels or fractions of the image dimensions.
   */
  public final KmlImageCoordinate getRotationCoordinate() {
    if (mRotationCoordinate == null) {
      mRotationCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getRotationCoordinate());
    }
    return mRotationCoordinate;
  }

  /**
   * Sets the point of the image that's anchored at the rotation point. This coordinate may be specified either in
   * pixels or fractions of the image dimensions.
   */
  public final void setRotationCoordinate(KmlImageCoordinate rotationCoordinate) {
    mCoreKMLScreenOverlay
        .setRotationCoordinate(rotationCoordinate != null ? rotationCoordinate.getInternal() : null);
    mRotationCoordinate = rotationCoordinate;
  }

  /**
   * Specifies the size of the image drawn on the screen.
   */
  public final KmlImageCoordinate getSize() {
    if (mOverlaySize == null) {
      mOverlaySize = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getSize());
    }
    return mOverlaySize;
  }

  /**
   * Sets the size of the image drawn on the screen.
   */
  public final void setSize(KmlImageCoordinate size) {
    mCoreKMLScreenOverlay.setSize(size != null ? size.getInternal() : null);
    mOverlaySize = size;
  }

  public static KmlScreenOverlay createFromInternal(CoreKMLScreenOverlay coreKMLScreenOverlay) {
    if (coreKMLScreenOverlay != null) {
      return WRAPPER_CACHE.getWrapper(coreKMLScreenOverlay);
    }
    return null;
  }

  /**
   * Write-back callback for the color property; the property has already checked for null.
   */
  private void setCoreColorOperation(Color color) {
    mCoreKMLScreenOverlay.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLScreenOverlay, KmlScreenOverlay> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<>() {
        @Override
        public KmlScreenOverlay wrap(CoreKMLScreenOverlay core) {
          return new KmlScreenOverlay(core, false);
        }
      };

  /**
   * Declared after WRAPPER_CALLBACK so the callback is already initialized when the cache is
   * built.
   */
  private static final WeakRefWrapperCache<CoreKMLScreenOverlay, KmlScreenOverlay> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
}
