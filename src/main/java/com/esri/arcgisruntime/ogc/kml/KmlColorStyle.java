package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLColorStyle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Style information for entities such as {@link KmlPoint KmlPoint},
 * {@link KmlTrack KmlTrack}, {@link KmlGeometry KmlGeometry} and
 * {@link KmlOverlay KmlOverlay}. KML color is defined as AARRGGBB,
 * where AA is the alpha byte.
 */
public abstract class KmlColorStyle {

  /**
   * Before colorProperty is called, mColor caches the color; afterwards the property holds it.
   */
  private CoreKMLColorStyle mCoreKMLColorStyle;
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  /**
   * Constructs a KmlColorStyle instance.
   *
   * @param coreKMLColorStyle the underlying core reference
   */
  @SuppressWarnings("WeakerAccess")
  protected KmlColorStyle(CoreKMLColorStyle coreKMLColorStyle) {
    mCoreKMLColorStyle = coreKMLColorStyle;
  }

  /**
   * A property representing the color to display KML entities in.
   *
   * @return a property representing the color to display KML entities in. In KML, color is defined as AARRGGBB,
   * where AA is the alpha byte.
   */
  public ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // Seeded from the cached color when present, otherwise from the core style, so creating the
      // property keeps the current color.
      mColorProperty = new NonNullableObjectProperty<>(
        mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreKMLColorStyle.getColor()),
        "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }


  /**
   * Gets the color used to display KML entities.
   *
   * @return color color to display KML entities in
   */
  public Color getColor() {
    if (mColorProperty == null) {
      if (mColor == null) {
        // Converted from the core style on first read and cached for later reads.
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreKMLColorStyle.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color to display KML entities in.
   *
   * @param color color to display KML entities in
   */
  public void setColor(Color color) {
    // A null color is rejected before the cache, property or core style is changed.
    Objects.requireNonNull(color,
      String.format("Parameter %s must not be null", "color"));
    if (mColorProperty == null) {
      // "color" is not null, we can make this a core call
      mColor = color;
      // Both the cache and the core style are updated so reads and rendering agree.
      mCoreKMLColorStyle.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // "color" is not null, so this will make a call to
      // the setCoreColorOperation
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color of KML entities in AARRGGBB format (e.g. 0xe61c7abc).
   *
   * @param kmlColor KML color value
   * @deprecated 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int kmlColor) {
    // Converts an AARRGGBB int, for example 0xe61c7abc, to a Color and applies it through the
    // normal setter.
    setColor(ColorUtil.argbToColor(kmlColor));
  }
  /**
   * Gets the color mode that will be used to display KML entities.
   *
   * @return the color mode
   */
  public KmlColorMode getColorMode() {
    // Not cached; every call reads the mode from the core style.
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLColorStyle.getColorMode());
  }

  /**
   * Sets the color mode that will be used to display KML entities.
   * A random color will be assigned to each KML entity if RANDOM is specified.
   *
   * @param kmlColorMode NORMAL or RANDOM
   */
  public void setColorMode(KmlColorMode kmlColorMode) {
    Check.throwIfNull(kmlColorMode, "kmlColorMode");
    mCoreKMLColorStyle.setColorMode(CoreTypeConverterUtil.convertToInternal(kmlColorMode));
  }

  /**
   * Property setter callback; it only updates the core style because the property already stores
   * the new value.
   */
  private void setCoreColorOperation(Color newColor) {
    mCoreKMLColorStyle.setColor(CoreTypeConverterUtil.convertToInternal(newColor));
  }
}
