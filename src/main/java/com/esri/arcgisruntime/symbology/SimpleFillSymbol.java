package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.scene.paint.Color;

/**
 * A simple fill symbol.
 */
public final class SimpleFillSymbol extends FillSymbol {

  /**
   * Returns null for a null native symbol, so callers must handle null.
   */
  public static SimpleFillSymbol createFromInternal(CoreSimpleFillSymbol coreSymbol) {
    if (coreSymbol != null) {
      return new SimpleFillSymbol(coreSymbol);
    }
    return null;
  }

  private final CoreSimpleFillSymbol mSimpleFillSymbol;
  private Style mStyle;

  public SimpleFillSymbol() {
    this(new CoreSimpleFillSymbol());
  }

  /**
   * Constructs a new simple fill symbol with the specified style, color and outline.
   *
   * @param style         the style for the symbol
   * @param argb          the 32-bit ARGB color
   * @param outlineSymbol the line symbol to add to the perimeter of the fill symbol
   * @deprecated use  {@link #SimpleFillSymbol(Style, Color, LineSymbol)} instead
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SimpleFillSymbol(Style style, int argb, LineSymbol outlineSymbol) {
    this(createCoreSimpleFillSymbol(style, ColorUtil.argbToColor(argb), outlineSymbol));

    mStyle = style;
    // mOutline is inherited; setting it keeps the caller's LineSymbol instead of wrapping the
    // native outline again later.
    mOutline = outlineSymbol;
  }

  /**
   * Constructs a new simple fill symbol with the specified style, color and outline.
   *
   * @param style         the style for the symbol
   * @param color         the JavaFX color
   * @param outlineSymbol the line symbol to add to the perimeter of the fill symbol
   */
  public SimpleFillSymbol(Style style, Color color, LineSymbol outlineSymbol) {
    this(createCoreSimpleFillSymbol(style, color, outlineSymbol));

    mStyle = style;
    mOutline = outlineSymbol;
  }

  private static CoreSimpleFillSymbol createCoreSimpleFillSymbol(Style style,
      Color color, LineSymbol outlineSymbol) {
    // Color is checked before style, so with both null the color error is reported.
    Check.throwIfNull(color, "color");
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }

    // A null outline is allowed and passed as null to the native constructor.
    CoreLineSymbol coreLineSymbol = null;
    if (outlineSymbol != null) {
      coreLineSymbol = (CoreLineSymbol) outlineSymbol.getInternal();
    }
    return new CoreSimpleFillSymbol(
        CoreTypeConverterUtil.convertToInternal(style),
        CoreTypeConverterUtil.convertToInternal(color),
        coreLineSymbol);
  }

  private SimpleFillSymbol(CoreSimpleFillSymbol coreSymbol) {
    super(coreSymbol);
    mSimpleFillSymbol = coreSymbol;
  }

  /**
   * Obtains a multilayer symbol equivalent to this simple fill symbol.
   *
   * @return a new multilayer symbol
   */
  public final MultilayerPolygonSymbol toMultilayerSymbol() {
    return MultilayerPolygonSymbol.createFromInternal(mSimpleFillSymbol.toMultilayerSymbol());
  }

  /**
   * Gets the style for the fill.
   *
   * @return the style.
   */
  public final Style getStyle() {
    // Lazily filled from native; the public constructors set it directly, while createFromInternal
    // and the no-argument constructor do not.
    if (mStyle == null) {
      mStyle = CoreTypeConverterUtil.convertToPublic(mSimpleFillSymbol.getStyle());
    }
    return mStyle;
  }

  /**
   * Sets the style for the fill.
   *
   * @param style the style.
   */
  public final void setStyle(Style style) {
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }

    // The native value is written first, so the cached style is only updated if the native call
    // succeeds.
    mSimpleFillSymbol.setStyle(CoreTypeConverterUtil.convertToInternal(style));
    mStyle = style;
  }

  @Override
  public final CoreSimpleFillSymbol getInternal() {
    return mSimpleFillSymbol;
  }

  /**
   * Enumerates the types of fill styles for a SimpleFillSymbol.
   *
   * @see SimpleFillSymbol
   */
  public enum Style {

    /**
     * Represents the style of fill where thin slanted lines in a backward diagonal pattern are drawn across the interior
     * of the graphic.
     */
    BACKWARD_DIAGONAL,

    /**
     * Represents the style of fill where thin slanted lines in a forward diagonal pattern are drawn across the interior
     * of the graphic.
     */
    FORWARD_DIAGONAL,

    /**
     * Represents the style of fill where thin slanted lines in a forward and backward diagonal cross-hatch pattern are
     * drawn across the interior of the graphic.
     */
    DIAGONAL_CROSS,

    /**
     * Represents the style of fill where thin horizontal lines are drawn across the interior of the graphic.
     */
    HORIZONTAL,

    /**
     * Represents the style of fill where thin vertical lines are drawn across the interior of the graphic.
     */
    VERTICAL,

    /**
     * Represents the style of fill where thin vertical lines and thin horizontal lines are drawn in a cross-hatch pattern
     * across the interior of the graphic.
     */
    CROSS,

    /**
     * Represents the style of fill in which a solid color fills the interior of the graphic.
     */
    SOLID,

    /**
     * Represents the style of fill for which no color is displayed within the interior of the graphic.
     */
    NULL;
  }
}
