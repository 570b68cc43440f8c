package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Simple marker symbol.
 */
public final class SimpleMarkerSymbol extends MarkerSymbol {

  /**
   * Marker shapes; each value is mapped to its core value by CoreTypeConverterUtil.
   */
  public enum Style {
    CIRCLE, CROSS, DIAMOND, SQUARE, TRIANGLE, X
  }

  public static SimpleMarkerSymbol createFromInternal(CoreSimpleMarkerSymbol symbol) {
    return symbol != null ? new SimpleMarkerSymbol(symbol) : null;
  }

  private final CoreSimpleMarkerSymbol mCoreSimpleMarkerSymbol;

  private Style mStyle;

  private SimpleLineSymbol mOutline;

  private Color mColor;

  private ObjectProperty<Color> mColorProperty;

  /** Creates a simple marker Symbol with the default color, style and size */
  public SimpleMarkerSymbol() {
    this(new CoreSimpleMarkerSymbol());
  }

  /**
   * Creates a new Simple Marker Symbol with the specified color, style and size.
   *
   * @param style The symbol style
   * @param color The color of the symbol
   * @param size The size of the symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SimpleMarkerSymbol(Style style, int color, float size) {
    this(createCoreSimpleMarkerSymbol(style, ColorUtil.argbToColor(color), size));
    // Caches the style right away, so getStyle does not need to read it back from the core object.
    mStyle = style;
  }

  /**
   * Creates a new Simple Marker Symbol with the specified color, style and size.
   *
   * @param style The symbol style
   * @param color The color of the symbol
   * @param size The size of the symbol
   */
  public SimpleMarkerSymbol(Style style, Color color, float size) {
    this(createCoreSimpleMarkerSymbol(style, color, size));
    mStyle = style;
  }

  /**
   * Unlike the scene-symbol factories, size zero is accepted here; only negative sizes are
   * rejected.
   */
  private static CoreSimpleMarkerSymbol createCoreSimpleMarkerSymbol(Style style, Color color, float size) {
    Check.throwIfNull(style, "style");
    Check.throwIfNull(color, "color");
    Check.throwIfNegative(size, "size");

    // convert the simple marker symbol Style and pass to internal constructor
    return new CoreSimpleMarkerSymbol(CoreTypeConverterUtil.convertToInternal(style), CoreTypeConverterUtil.convertToInternal(color), size);
  }

  private SimpleMarkerSymbol(CoreSimpleMarkerSymbol coreSimpleMarkerSymbol) {
    super(coreSimpleMarkerSymbol);
    mCoreSimpleMarkerSymbol = coreSimpleMarkerSymbol;
  }

  /**
   * Returns a new multilayer point symbol with the same appearance as this simple marker symbol.
   *
   * @return the multilayer marker symbol object
   */
  public final MultilayerPointSymbol toMultilayerSymbol() {
    return MultilayerPointSymbol.createFromInternal(mCoreSimpleMarkerSymbol.toMultilayerSymbol());
  }

  /**
   * Returns the style of this symbol.
   *
   * @return the style of this symbol
   */
  public final Style getStyle() {
    // Lazily filled from the core object when no constructor or setter has set it.
    if (mStyle == null) {
      mStyle = CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getStyle());
    }
    return mStyle;
  }

  /**
   * Sets the style of this symbol.
   *
   * @param style the style of this symbol
   */
  public final void setStyle(Style style) {
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }
    mCoreSimpleMarkerSymbol.setStyle(CoreTypeConverterUtil.convertToInternal(style));
    mStyle = style;
  }

  /**
   * Returns the simple line symbol representing the outline of the marker.
   *
   * @return the simple line symbol representing the outline of the marker
   */
  public final SimpleLineSymbol getOutline() {
    // Caches the wrapper on first read, so repeated calls return the same SimpleLineSymbol object.
    if (mOutline == null) {
      mOutline = CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getOutline());
    }
    return mOutline;
  }

  /**
   * Sets the simple line symbol representing the outline of the marker.
   *
   * @param outline the simple line symbol representing the outline of the marker
   */
  public final void setOutline(SimpleLineSymbol outline) {
    if (outline == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "outline"));
    }

    // The core object takes the outline's own core object, so later changes made through the
    // outline wrapper act on the same core object this marker holds.
    mCoreSimpleMarkerSymbol.setOutline(outline.getInternal());
    mOutline = outline;
  }

  /**
   * Returns the size of the marker in device independent pixels.
   *
   * @return the size of the marker in device independent pixels
   */
  public final float getSize() {
    return mCoreSimpleMarkerSymbol.getSize();
  }

  /**
   * Sets the size of the marker in device independent pixels.
   *
   * @param size the size of the marker in device independent pixels.
   */
  public final void setSize(float size) {
    // No range check here, unlike the constructor, which rejects negative sizes.
    mCoreSimpleMarkerSymbol.setSize(size);
  }

  /**
   * Property holding the color of the marker symbol.
   *
   * @return the colour of this symbol
   */
  public final ObjectProperty<Color> colorProperty() {
    // Created on first request, starting from the cached colour if set, otherwise from the core
    // object. Once the property exists it owns the colour and pushes every change to the core
    // through setCoreColorOperation.
    if (mColorProperty == null) {
      mColorProperty = new NonNullableObjectProperty<>((mColor != null) ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getColor()), "color",
          this::setCoreColorOperation);
    }

    return mColorProperty;
  }

  /**
   * Returns the color of the marker symbol.
   *
   * @return the color of the marker symbol
   */
  public final Color getColor() {
    // Before the property exists the plain cache is used; afterwards the property is the only
    // source, so the two never disagree.
    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color of the marker symbol.
   *
   * @param color the colour of this symbol
   */
  public final void setColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Writing through the property once it exists keeps listeners informed; writing to the field
    // then would leave the property stale.
    if (mColorProperty == null) {
      mColor = color;
      mCoreSimpleMarkerSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color of the marker symbol.
   *
   * @param color the colour of this symbol
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setColor(int color) {
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Change callback for the colour property; it forwards only to the core object, because the
   * property itself holds the value.
   */
  private void setCoreColorOperation(Color color) {
    mCoreSimpleMarkerSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }

}
