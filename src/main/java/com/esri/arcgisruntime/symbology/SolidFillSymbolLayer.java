package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A fill symbol layer that fills symbols with a solid color.
 */
public final class SolidFillSymbolLayer extends FillSymbolLayer {

  private final CoreSolidFillSymbolLayer mCoreSolidFillSymbolLayer;

  /**
   * Color cached while no property exists. Once colorProperty() has been called, the property
   * becomes the single source of the color.
   */
  private Color mColor;

  private ObjectProperty<Color> mColorProperty;

  /**
   * Obtain an SolidFillSymbolLayer from its core equivalent
   *
   * @param coreSolidFillSymbolLayer the core SolidFillSymbolLayer
   * @return the SolidFillSymbolLayer
   */
  public static SolidFillSymbolLayer createFromInternal(
      CoreSolidFillSymbolLayer coreSolidFillSymbolLayer) {
    // A null core layer yields null instead of a wrapper.
    if (coreSolidFillSymbolLayer != null) {
      return new SolidFillSymbolLayer(coreSolidFillSymbolLayer);
    }
    return null;
  }

  /**
   * Creates an instance of SolidFillSymbolLayer.
   */
  public SolidFillSymbolLayer() {
    this(new CoreSolidFillSymbolLayer());
  }

  /**
   * Creates an instance of SolidFillSymbolLayer with the specified color.
   *
   * @param color of the symbol (ARGB format)
   * @deprecated since 200.0. Use {@link SolidFillSymbolLayer#SolidFillSymbolLayer(Color)} instead
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SolidFillSymbolLayer(int color) {
    this(createCoreSolidFillSymbolLayer(ColorUtil.argbToColor(color)));
  }

  /**
   * Creates an instance of SolidFillSymbolLayer with the specified color.
   *
   * @param color of the symbol
   */
  public SolidFillSymbolLayer(Color color) {
    this(createCoreSolidFillSymbolLayer(color));
  }

  /**
   * Shared by the Color and ARGB int constructors, so both reject a null color before the core
   * object is created.
   */
  private static CoreSolidFillSymbolLayer createCoreSolidFillSymbolLayer(Color color) {
    Check.throwIfNull(color, "color");
    return new CoreSolidFillSymbolLayer(CoreTypeConverterUtil.convertToInternal(color));
  }

  private SolidFillSymbolLayer(CoreSolidFillSymbolLayer coreSolidFillSymbolLayer) {
    super(coreSolidFillSymbolLayer);
    mCoreSolidFillSymbolLayer = coreSolidFillSymbolLayer;
  }

  /**
   * Property for the color to fill symbols.
   *
   * @return a color property
   */
  public final ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // The property starts from the cached color if one is set, otherwise from the core color.
      // Writes to it reach the core through setCoreColorOperation. NonNullableObjectProperty is
      // named after the non-null rule that setColor also enforces.
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreSolidFillSymbolLayer.getColor()),
          "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Gets the color to fill symbols.
   *
   * @return color
   */
  public final Color getColor() {
    // Reads go through the property once it exists, because later writes update the property and
    // not mColor.
    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreSolidFillSymbolLayer.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color to fill symbols.
   *
   * @param color the fill color
   * @throws NullPointerException if color is null
   */
  public final void setColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Without a property, the cache and the core are updated directly. Otherwise setting the
    // property forwards the value to the core, so mColor is left stale and unused.
    if (mColorProperty == null) {
      mColor = color;
      mCoreSolidFillSymbolLayer.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }
  
  /**
   * Sets the color to fill symbols.
   *
   * @param color of the symbol (ARGB format)
   * @deprecated since 200.0.0. Use {@link #setColor(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setColor(int color) {
    setColor(ColorUtil.argbToColor(color));
  }
  
  /**
   * Callback given to the color property; it pushes each new value into the core layer.
   */
  private void setCoreColorOperation(Color value) {
    mCoreSolidFillSymbolLayer.setColor(CoreTypeConverterUtil.convertToInternal(value));
  }
}
