package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.scene.paint.Color;

/**
 * Simple line symbol.
 */
public final class SimpleLineSymbol extends LineSymbol {

  /** The marker placement. */
  public enum MarkerPlacement {
    BEGIN, END, BEGIN_AND_END
  }

  /** The marker style. */
  public enum MarkerStyle {
    NONE, ARROW
  }

  /** The line style. */
  public enum Style {
    DASH, DASH_DOT, DASH_DOT_DOT, DOT, NULL, SOLID, LONG_DASH, LONG_DASH_DOT, SHORT_DASH, SHORT_DASH_DOT, SHORT_DASH_DOT_DOT, SHORT_DOT
  }

  /**
   * Wraps an existing core symbol, or returns null for a null argument so callers can pass through
   * an absent core value without checking it first.
   */
  public static SimpleLineSymbol createFromInternal(CoreSimpleLineSymbol symbol) {
    return symbol != null ? new SimpleLineSymbol(symbol) : null;
  }

  private final CoreSimpleLineSymbol mCoreSimpleLineSymbol;

  private Style mStyle;

  /** Creates a simple line symbol with the default colour, style and width. */
  public SimpleLineSymbol() {
    this(new CoreSimpleLineSymbol());
  }

  /**
   * Creates a new line symbol with the specified color and width.
   *
   * @param style The line style
   * @param argbColor The color of the line
   * @param width The width of the line
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SimpleLineSymbol(Style style, int argbColor, float width) {
    // The ARGB int is turned into a Color first so both constructor forms share one path and one
    // set of null checks.
    this(createCoreSimpleLineSymbol(style, ColorUtil.argbToColor(argbColor), width));
    // Caches the style right away, so getStyle does not need to read it back from the core object.
    mStyle = style;
  }

  /**
   * Creates a new line symbol with the specified color and width.
   *
   * @param style The line style
   * @param color The color of the line
   * @param width The width of the line
   */
  public SimpleLineSymbol(Style style, Color color, float width) {
    this(createCoreSimpleLineSymbol(style, color, width));
    mStyle = style;
  }

  /**
   * Creates a new line symbol with the specified color, width, markerStyle and markerPlacement.
   *
   * @param style The line style
   * @param argbColor The color of the line
   * @param width The width of the line
   * @param markerStyle The marker style
   * @param markerPlacement The marker placement
   * @deprecated since 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SimpleLineSymbol(Style style, int argbColor, float width, MarkerStyle markerStyle, MarkerPlacement markerPlacement) {
    // Unlike the three-argument forms, the style is not cached here; getStyle reads it from the
    // core object on first call.
    this(createCoreSimpleLineSymbol(style, ColorUtil.argbToColor(argbColor), width, markerStyle, markerPlacement));
  }

  /**
   * Creates a new line symbol with the specified color, width and styles.
   *
   * @param style The line style
   * @param color The color of the line
   * @param width The width of the line
   * @param markerStyle The marker style
   * @param markerPlacement The marker placement
   */
  public SimpleLineSymbol(Style style, Color color, float width, MarkerStyle markerStyle, MarkerPlacement markerPlacement) {
    this(createCoreSimpleLineSymbol(style, color, width, markerStyle, markerPlacement));
  }

  /**
   * Every argument except width is checked for null before any conversion, so a null fails with a
   * named parameter rather than deep inside the converter.
   */
  private static CoreSimpleLineSymbol createCoreSimpleLineSymbol(Style style, Color color, float width, MarkerStyle markerStyle,
      MarkerPlacement markerPlacement) {
    Check.throwIfNull(style, "style");
    Check.throwIfNull(color, "color");
    Check.throwIfNull(markerStyle, "markerStyle");
    Check.throwIfNull(markerPlacement, "markerPlacement");

    // convert the simple line symbol Style, MarkerStyle and MarkerPlacement and pass to internal constructor
    return new CoreSimpleLineSymbol(CoreTypeConverterUtil.convertToInternal(style), CoreTypeConverterUtil.convertToInternal(color), width,
        CoreTypeConverterUtil.convertToInternal(markerStyle), CoreTypeConverterUtil.convertToInternal(markerPlacement));
  }

  /**
   * Returns a new multilayer polyline symbol with the same appearance as this simple line symbol.
   *
   * @return the multilayer polyline symbol object
   */
  public final MultilayerPolylineSymbol toMultilayerSymbol() {
    return MultilayerPolylineSymbol.createFromInternal(mCoreSimpleLineSymbol.toMultilayerSymbol());
  }

  /**
   * Color is checked before style, so when both are null the error names color.
   */
  private static CoreSimpleLineSymbol createCoreSimpleLineSymbol(Style style, Color color, float width) {
    Check.throwIfNull(color, "color");

    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }

    // convert the simple line symbol Style and pass to internal constructor
    return new CoreSimpleLineSymbol(CoreTypeConverterUtil.convertToInternal(style), CoreTypeConverterUtil.convertToInternal(color), width);
  }

  /**
   * All public constructors end here; the core object is shared with the superclass and also kept
   * as the typed field used by the accessors.
   */
  private SimpleLineSymbol(CoreSimpleLineSymbol coreSimpleLineSymbol) {
    super(coreSimpleLineSymbol);
    mCoreSimpleLineSymbol = coreSimpleLineSymbol;
  }

  /**
   * Returns the line style.
   *
   * @return The line style
   */
  public final Style getStyle() {
    // Lazily filled from the core object when no constructor or setter has set it; after that,
    // later changes made directly on the core object are not seen here.
    if (mStyle == null) {
      mStyle = CoreTypeConverterUtil.convertToPublic(mCoreSimpleLineSymbol.getStyle());
    }
    return mStyle;
  }

  /**
   * Sets the line style.
   *
   * @param style The line style
   */
  public final void setStyle(Style style) {
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }
    // The core object is updated before the cache, so if the conversion or core call throws, the
    // cached style does not move ahead of the core.
    mCoreSimpleLineSymbol.setStyle(CoreTypeConverterUtil.convertToInternal(style));
    mStyle = style;
  }

  /**
   * Sets the placement of the markers along the line.
   *
   * @param markerPlacement Placement of the markers
   */
  public final void setMarkerPlacement(MarkerPlacement markerPlacement) {
    Check.throwIfNull(markerPlacement, "markerPlacement");
    mCoreSimpleLineSymbol.setMarkerPlacement(CoreTypeConverterUtil.convertToInternal(markerPlacement));
  }

  /**
   * Returns the placement of the markers on this line.
   *
   * @return the placement of the markers
   */
  public final MarkerPlacement getMarkerPlacement() {
    // Not cached: each call reads the current placement from the core object.
    return CoreTypeConverterUtil.convertToPublic(mCoreSimpleLineSymbol.getMarkerPlacement());
  }

  /**
   * Sets the style of the markers for the line.
   *
   * @param markerStyle style of the markers
   */
  public final void setMarkerStyle(MarkerStyle markerStyle) {
    Check.throwIfNull(markerStyle, "markerStyle");
    mCoreSimpleLineSymbol.setMarkerStyle(CoreTypeConverterUtil.convertToInternal(markerStyle));
  }

  /**
   * Returns the style of the markers drawn on this line.
   *
   * @return The style of the markers
   */
  public final MarkerStyle getMarkerStyle() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSimpleLineSymbol.getMarkerStyle());
  }

  @Override
  public final CoreSimpleLineSymbol getInternal() {
    return mCoreSimpleLineSymbol;
  }
}
