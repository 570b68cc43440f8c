package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A stroke symbol layer that draws with a solid color and pattern.
 */
public final class SolidStrokeSymbolLayer extends StrokeSymbolLayer {

  private final CoreSolidStrokeSymbolLayer mCoreSolidStrokeSymbolLayer;

  /**
   * Cached color used only until colorProperty() creates the property. After that, the property
   * holds the current value.
   */
  private Color mColor;

  private ObjectProperty<Color> mColorProperty;

  /**
   * Lazily created view over the core's geometric effects list, built on first call of
   * getGeometricEffects().
   */
  private List<GeometricEffect> mGeometricEffects;

  /**
   * Creates an instance of SolidStrokeSymbolLayer.
   */
  public SolidStrokeSymbolLayer() {
    this(new CoreSolidStrokeSymbolLayer());
  }

  /**
   * Creates an instance of SolidStrokeSymbolLayer with the option to include geometric effects that define custom
   * modifications to the geometry before stroking it.
   *
   * @param width           of lines in the symbol
   * @param color           in ARGB format
   * @param geometricEffect object that defines a custom modification to the geometry before stroking it
   * @throws NullPointerException if geometricEffect is null
   * @deprecated since 200.0. Use {@link SolidStrokeSymbolLayer#SolidStrokeSymbolLayer(double, Color, Iterable)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SolidStrokeSymbolLayer(double width, int color, Iterable<GeometricEffect> geometricEffect) {
    this(createCoreSolidStrokeSymbolLayer(width, ColorUtil.argbToColor(color), geometricEffect));
  }

  /**
   * Creates an instance of SolidStrokeSymbolLayer with the option to include geometric effects that define custom
   * modifications to the geometry before stroking it.
   *
   * @param width           of lines in the symbol
   * @param color           of the symbol
   * @param geometricEffect object that defines a custom modification to the geometry before stroking it
   * @throws NullPointerException if color or geometricEffect is null
   */
  public SolidStrokeSymbolLayer(double width, Color color, Iterable<GeometricEffect> geometricEffect) {
    this(createCoreSolidStrokeSymbolLayer(width, color, geometricEffect));
  }

  /**
   * Creates an instance of SolidStrokeSymbolLayer with the option to include geometric effects and a line style that
   * draws the stroke using a three-dimensional tube or strip.
   *
   * @param width           of lines in the symbol
   * @param color           in ARGB format
   * @param geometricEffect object that defines a custom modification to the geometry before stroking it
   * @param lineStyle3D     is a three-dimensional tube or strip
   * @throws NullPointerException if geometricEffect or lineStyle3D is null
   * @deprecated since 200.0. Use
   *             {@link SolidStrokeSymbolLayer#SolidStrokeSymbolLayer(double, Color, Iterable, LineStyle3D)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SolidStrokeSymbolLayer(double width, int color, Iterable<GeometricEffect> geometricEffect,
      LineStyle3D lineStyle3D) {
    this(createCoreSolidStrokeSymbolLayerWithLineStyle(width, ColorUtil.argbToColor(color), geometricEffect, lineStyle3D));
  }

  /**
   * Creates an instance of SolidStrokeSymbolLayer with the option to include geometric effects and a line style that
   * draws the stroke using a three-dimensional tube or strip.
   *
   * @param width           of lines in the symbol
   * @param color           of the symbol
   * @param geometricEffect object that defines a custom modification to the geometry before stroking it
   * @param lineStyle3D     is a three-dimensional tube or strip
   * @throws NullPointerException if color, geometricEffect or lineStyle3D is null
   */
  public SolidStrokeSymbolLayer(double width, Color color, Iterable<GeometricEffect> geometricEffect,
      LineStyle3D lineStyle3D) {
    this(createCoreSolidStrokeSymbolLayerWithLineStyle(width, color, geometricEffect, lineStyle3D));
  }

  private SolidStrokeSymbolLayer(CoreSolidStrokeSymbolLayer coreSolidStrokeSymbolLayer) {
    super(coreSolidStrokeSymbolLayer);
    mCoreSolidStrokeSymbolLayer = coreSolidStrokeSymbolLayer;
  }

  /**
   * Obtain an SolidStrokeSymbolLayer from its core equivalent
   *
   * @param coreSolidStrokeSymbolLayer the core SolidStrokeSymbolLayer
   * @return the SolidStrokeSymbolLayer
   */
  public static SolidStrokeSymbolLayer createFromInternal(
      CoreSolidStrokeSymbolLayer coreSolidStrokeSymbolLayer) {
    // A null core layer maps to null rather than a wrapper.
    if (coreSolidStrokeSymbolLayer != null) {
      return new SolidStrokeSymbolLayer(coreSolidStrokeSymbolLayer);
    }
    return null;
  }

  /**
   * Color and effects are checked before the core constructor runs. An empty iterable passes the
   * check and gives a layer with no effects.
   */
  private static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayer(double width, Color color,
      Iterable<GeometricEffect> geometricEffect) {
    Check.throwIfNull(color, "color");
    Check.throwIfNull(geometricEffect, "geometricEffects");
    return new CoreSolidStrokeSymbolLayer(width, CoreTypeConverterUtil.convertToInternal(color),
        CoreCollectionTypeConverterUtil.convertToInternal(geometricEffect, GeometricEffect.class));
  }

  /**
   * Same checks as the variant without a line style, plus a non-null 3D line style.
   */
  private static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayerWithLineStyle(double width, Color color,
      Iterable<GeometricEffect> geometricEffect, LineStyle3D lineStyle3D) {
    Check.throwIfNull(color, "color");
    Check.throwIfNull(geometricEffect, "geometricEffects");
    Check.throwIfNull(lineStyle3D, "lineStyle3D");
    return new CoreSolidStrokeSymbolLayer(width, CoreTypeConverterUtil.convertToInternal(color),
        CoreCollectionTypeConverterUtil.convertToInternal(geometricEffect, GeometricEffect.class),
        CoreTypeConverterUtil.convertToInternal(lineStyle3D));
  }

  /**
   * Property for the color of the symbol.
   *
   * @return property for symbol color
   */
  public final ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // Seeded from the cached color if present, else from the core. Later writes go to the core
      // via setCoreColorOperation.
      mColorProperty = new NonNullableObjectProperty<>(mColor != null ? mColor
          : CoreTypeConverterUtil.convertToPublic(mCoreSolidStrokeSymbolLayer.getColor()), "color",
          this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Gets the color of the symbol.
   *
   * @return symbol color
   */
  public final Color getColor() {
    // Once the property exists it is the only source that tracks updates, so mColor is not
    // consulted.
    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreSolidStrokeSymbolLayer.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color of the symbol.
   * 
   * @param color the symbol color
   * @throws NullPointerException if color is null
   */
  public final void setColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // With no property, cache and core are written together. Otherwise the property forwards the
    // write, so mColor is no longer kept current.
    if (mColorProperty == null) {
      mColor = color;
      mCoreSolidStrokeSymbolLayer.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }
  
  /**
   * Sets the color of the symbol in ARGB format.
   *
   * @param color in ARGB format
   * @deprecated since 200.0.0. Use {@link #setColor(Color)} instead. 
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setColor(int color) {
    setColor(ColorUtil.argbToColor(color));
  }
  
  /**
   * Returns the geometric effects back to front.
   *
   * @return the geometric effects
   */
  public final List<GeometricEffect> getGeometricEffects() {
    // Created once and then reused. The same list instance is returned on every call.
    if (mGeometricEffects == null) {
      mGeometricEffects = new ListImpl<>(
          mCoreSolidStrokeSymbolLayer.getGeometricEffects());
    }
    return mGeometricEffects;
  }

  /**
   * Change callback for the color property; it forwards each value to the core layer.
   */
  private void setCoreColorOperation(Color value) {
    mCoreSolidStrokeSymbolLayer.setColor(CoreTypeConverterUtil.convertToInternal(value));
  }
}
