package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An abstract stroke symbol layer used to draw line symbols such as marker and hatch fills.
 */
public abstract class StrokeSymbolLayer extends SymbolLayer {

  /**
   * Kept with the subclass's core type so stroke-specific calls need no cast of the base class's
   * core layer.
   */
  private final CoreStrokeSymbolLayer mCoreStrokeSymbolLayer;

  protected StrokeSymbolLayer(CoreStrokeSymbolLayer coreStrokeSymbolLayer) {
    super(coreStrokeSymbolLayer);
    mCoreStrokeSymbolLayer = coreStrokeSymbolLayer;
  }

  /**
   * Gets the width of the symbol in points.
   *
   * @return symbol width
   */
  public double getWidth() {
    return mCoreStrokeSymbolLayer.getWidth();
  }

  /**
   * Sets the width of the symbol in points.
   *
   * @param width of the symbol in points
   */
  public void setWidth(double width) {
    // The width is passed to the core unchecked; no range is enforced here.
    mCoreStrokeSymbolLayer.setWidth(width);
  }

  /**
   * Gets the cap style of the line symbol.
   *
   * @return cap style
   */
  public CapStyle getCapStyle() {
    return CoreTypeConverterUtil.convertToPublic(mCoreStrokeSymbolLayer.getCapStyle());
  }

  /**
   * Sets the cap style of the line symbol.
   *
   * @param capStyle cap style of the line symbol
   * @throws NullPointerException if capStyle is null
   */
  public void setCapStyle(CapStyle capStyle) {
    // Null is rejected here, before conversion, so the caller sees a NullPointerException naming
    // the parameter.
    Check.throwIfNull(capStyle, "capStyle");
    mCoreStrokeSymbolLayer.setCapStyle(CoreTypeConverterUtil.convertToInternal(capStyle));
  }

  /**
   * Gets the use of a three-dimensional line style that is either a tube or strip when drawing a stroke symbol in 3D.
   *
   * @return {@link LineStyle3D#TUBE} or {@link LineStyle3D#STRIP}
   */
  public LineStyle3D getLineStyle3D() {
    return CoreTypeConverterUtil.convertToPublic(mCoreStrokeSymbolLayer.getLineStyle3D());
  }

  /**
   * Sets the use of a three-dimensional line style that is either a tube or strip when drawing a stroke symbol in 3D.
   *
   * @param lineStyle3D {@link LineStyle3D#TUBE} or {@link LineStyle3D#STRIP}
   * @throws NullPointerException if lineStyle3D is null
   */
  public void setLineStyle3D(LineStyle3D lineStyle3D) {
    // Null is rejected before conversion to the core enum.
    Check.throwIfNull(lineStyle3D, "lineStyle3D");
    mCoreStrokeSymbolLayer.setLineStyle3D(CoreTypeConverterUtil.convertToInternal(lineStyle3D));
  }

  /**
   * Line cap styles.
   */
  public enum CapStyle {
    /**
     * End with a flat edge perpendicular to the last segment of the line
     */
    BUTT,
    /**
     * End with a hemispherical semicircle around the final point of the line
     */
    ROUND,
    /**
     * End with a half square centered on the final point of the line
     */
    SQUARE
  }

  /**
   * Line styles that define whether a three-dimensional line is drawn as a strip or tube.
   */
  public enum LineStyle3D {
    /**
     * A tube
     */
    TUBE,
    /**
     * A strip
     */
    STRIP
  }
}
