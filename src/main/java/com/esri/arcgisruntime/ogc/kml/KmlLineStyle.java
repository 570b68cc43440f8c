package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLLineStyle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.ColorUtil;

import javafx.scene.paint.Color;

/**
 * A KmlLineStyle gets defined by a color and a width defined in a KmlColorStyle.
 */
public final class KmlLineStyle extends KmlColorStyle {
  private final CoreKMLLineStyle mCoreKMLLineStyle;

  /**
   * Constructs a KmlLineStyle with a JavaFx Color and a width for Polyline object.
   *
   * @param lineColor the color of KmlLineStyle, in JavaFx Color.
   * @param width     in pixels for the Polyline of KmlLineStyle
   * @throws IllegalArgumentException if the width is negative.
   * @throws NullPointerException     if the lineColor is null.
   */
  public KmlLineStyle(Color lineColor, double width) {
    // Checks run in createCore before the core line style exists.
    this(createCore(lineColor, width));
  }

  /**
   * Constructs a KmlLineStyle with an ARGB color represented in an integer,
   * and a width for Polyline object.
   *
   * @param color one byte each represents alpha, red, green and blue, from bit 24 to bit 0
   * @param width for Polyline object of the KmlLineStyle
   * @throws IllegalArgumentException if the width is negative.
   * @deprecated Instead use KmlLineStyle(Color lineColor, double width) which accepts a Color
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public KmlLineStyle(int color, double width) {
    // The ARGB int is converted first, then checked like the Color constructor.
    this(createCore(ColorUtil.argbToColor(color), width));
  }

  private static CoreKMLLineStyle createCore(Color lineColor, double width) {
    Check.throwIfNull(lineColor, "lineColor");
    // Zero width is accepted and, per setWidth, draws no line.
    Check.throwIfNegative(width, "width");
    return new CoreKMLLineStyle(CoreTypeConverterUtil.convertToInternal(lineColor), width);
  }

  private KmlLineStyle(CoreKMLLineStyle coreKMLLineStyle) {
    super(coreKMLLineStyle);
    this.mCoreKMLLineStyle = coreKMLLineStyle;
  }

  /**
   * Gets the width of the KmlLineStyle.
   *
   * @return width of the KmlLineStyle, in pixels,
   * @see #setWidth(double) to reset the width of the KmlLineStyle
   */
  public final double getWidth() {
    return mCoreKMLLineStyle.getWidth();
  }

  /**
   * Sets the width of the KmlLineStyle.
   *
   * @param width of the KmlLineStyle. A width of zero results in no line.
   * @throws IllegalArgumentException if the width is negative.
   * @see #getWidth() to get width of the KmlLineStyle, in pixels,
   */
  public final void setWidth(double width) {
    // Same rule as the constructor: zero passes, negative values throw.
    Check.throwIfNegative(width, "width");
    mCoreKMLLineStyle.setWidth(width);
  }

  public final CoreKMLLineStyle getInternal() {
    return mCoreKMLLineStyle;
  }

  public static KmlLineStyle createFromInternal(CoreKMLLineStyle coreKmlLineStyle) {
    // Null maps to null. Otherwise each call returns a new wrapper.
    return (coreKmlLineStyle != null) ? new KmlLineStyle(coreKmlLineStyle) : null;
  }
}
