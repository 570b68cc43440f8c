package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.ColorUtil;

import javafx.scene.paint.Color;

/**
 * The polygon fill color. The color values are expressed in hexadecimal notation, in the order alpha, blue, green, red
 * (aabbggrr). The range of values for any one color is 0 to 255 (00 to ff). The PolyStyle applies only
 * to GraphicType polygon. For example, a value of 7f00ff00 indicates a semi-transparent green.
 * <p>If fill is 1, then the polygon will be filled. If outline is 1, then the outline is drawn
 * if the polygon has been filled. The fill and outline options are independently applied
 * to a polygon.
 */

public final class KmlPolygonStyle extends KmlColorStyle {
  /**
   * Typed reference to the same core object held by the KmlColorStyle base class.
   */
  private final CoreKMLPolygonStyle mCoreKMLPolygonStyle;

  /**
   * Creates a KMLPolygonStyle with the given color.
   */
  public KmlPolygonStyle(Color color) {
    this(createCoreKMLPolygonStyle(color));
  }

  /**
   * Creates a KMLPolygonStyle with the given color. The color will be stored as AARRGGBB format.
   *
   * @deprecated since 200.0.0 Use {@link #KmlPolygonStyle(Color)} instead.
   */
  @Deprecated(
      since = "200.0.0",
      forRemoval = true
  )
  public KmlPolygonStyle(int color) {
    // The ARGB int is first turned into a Color, so both public constructors share the same null
    // check and conversion.
    this(createCoreKMLPolygonStyle(ColorUtil.argbToColor(color)));
  }

  private static CoreKMLPolygonStyle createCoreKMLPolygonStyle(Color color) {
    Check.throwIfNull(color, "color");
    return new CoreKMLPolygonStyle(
        CoreTypeConverterUtil.convertToInternal(color)
    );
  }

  /**
   * Private, so wrappers are created only through the public constructors or createFromInternal.
   */
  private KmlPolygonStyle(CoreKMLPolygonStyle coreKmlPolygonStyle) {
    super(coreKmlPolygonStyle);

    mCoreKMLPolygonStyle = coreKmlPolygonStyle;
  }

  /**
   * Specifies whether to fill the polygon.
   */
  public final void setFilled(boolean isFilled) {
    mCoreKMLPolygonStyle.setIsFilled(isFilled);
  }

  /**
   * Specifies whether to draw an outline for the polygon.
   */
  public final void setOutlined(boolean isOutlined) {
    mCoreKMLPolygonStyle.setIsOutlined(isOutlined);
  }

  /**
   * Gets whether the polygon is filled.
   */
  public final boolean isFilled() {
    return mCoreKMLPolygonStyle.getIsFilled();
  }

  /**
   * Gets whether the polygon has an outline.
   */
  public final boolean isOutlined() {
    return mCoreKMLPolygonStyle.getIsOutlined();
  }

  public final CoreKMLPolygonStyle getInternal() {
    return mCoreKMLPolygonStyle;
  }

  /**
   * Null in gives null out. No cache is used here, so each call creates a new wrapper even for the
   * same core.
   */
  public static KmlPolygonStyle createFromInternal(CoreKMLPolygonStyle coreKmlPolygonStyle) {
    if (coreKmlPolygonStyle != null) {
      return new KmlPolygonStyle(coreKmlPolygonStyle);
    }
    return null;
  }

}
