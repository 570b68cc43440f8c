package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLLabelStyle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.ColorUtil;

import javafx.scene.paint.Color;

/**
 * A KmlLabelStyle gets defined by a color and a scaling defined in a KmlColorStyle.
 */
public final class KmlLabelStyle extends KmlColorStyle {
  private final CoreKMLLabelStyle mCoreKMLLabelStyle;

  /**
   * Constructs a KmlLabelStyle with a JavaFx Color and a scaling.
   *
   * @param labelColor the color of KmlLabelStyle, in JavaFx Color.
   * @param scale      of the label. A scale  of 0, 0.5, and 1 do not scale the image's size.
   *                   A number between 0 and 1 will reduce the image to fraction of its original size.
   *                   A number greater than 1 enlarges the image to a multiple of its original size.
   * @throws IllegalArgumentException if the scale is negative.
   * @throws NullPointerException     if the labelColor is null.
   */
  public KmlLabelStyle(Color labelColor, double scale) {
    // Checks run in createCore before the core label style exists.
    this(createCore(labelColor, scale));
  }

  /**
   * Constructs a KmlLabelStyle with an ARGB color represented in an integer and a scaling.
   *
   * @param color one byte each represents alpha, red, green and blue, from bit 24 to bit 0
   * @param scale of the label. A scale  of 0, 0.5, and 1 do not scale the image's size.
   *              A number between 0 and 1 will reduce the image to fraction of its original size.
   *              A number greater than 1 enlarges the image to a multiple of its original size.
   * @throws IllegalArgumentException if the scale is negative.
   * @deprecated Instead use KmlLabelStyle(Color labelColor, double scale) which accepts labelcolor
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public KmlLabelStyle(int color, double scale) {
    // The ARGB int is converted to a Color first, then checked exactly like the Color constructor.
    this(createCore(ColorUtil.argbToColor(color), scale));
  }

  private static CoreKMLLabelStyle createCore(Color labelColor, double scale) {
    Check.throwIfNull(labelColor, "labelColor");
    // Zero passes the check; per setScale, a scale of zero shows no label.
    Check.throwIfNegative(scale, "scale");
    return new CoreKMLLabelStyle(CoreTypeConverterUtil.convertToInternal(labelColor), scale);
  }

  /**
   * Used by the public constructors and by createFromInternal. The base class receives the same
   * core object.
   */
  @SuppressWarnings("PMD.UnnecessaryConstructor")
  private KmlLabelStyle(CoreKMLLabelStyle coreKMLLabelStyle) {
    super(coreKMLLabelStyle);
    this.mCoreKMLLabelStyle = coreKMLLabelStyle;
  }

  /**
   * Gets the scale of the KmlLabelStyle.
   *
   * @return scaling factor of the label.
   * @see #setScale(double) to learn how the scaling is calculated.
   */
  public final double getScale() {
    return mCoreKMLLabelStyle.getScale();
  }

  /**
   * Sets the scale of the KmlLabelStyle.
   *
   * The scaling property is applied to the label. If the scale is set to 0, then it results
   * in no label displayed.
   * the scaling of the icon is calculated by resizing the pixel size of the image. If the resulting size of the image is
   * 32 x 32 pixels, then a scale of 2 doubles the size of the image to be 64 x 64 pixels. The scale can also be 0, 0.5,
   *
   * @param scale of the icon. A scale  of 0, 0.5, and 1 do not scale the image's size.
   *              A number between 0 and 1 will reduce the image to fraction of its original size.
   *              A number greater than 1 enlarges the image to a multiple of its original size.
   * @throws IllegalArgumentException if the scale is negative.
   * @see #getScale() to get the scale of the label.
   */
  public final void setScale(double scale) {
    // Zero is accepted; only negative values throw.
    Check.throwIfNegative(scale, "scale");
    mCoreKMLLabelStyle.setScale(scale);
  }

  public final CoreKMLLabelStyle getInternal() {
    return mCoreKMLLabelStyle;
  }

  public static KmlLabelStyle createFromInternal(CoreKMLLabelStyle coreKmlLabelStyle) {
    // Null maps to null. Otherwise each call returns a new wrapper.
    return (coreKmlLabelStyle != null) ? new KmlLabelStyle(coreKmlLabelStyle) : null;
  }
}
