package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A basic MarkerSymbolLayer.
 */
public abstract class MarkerSymbolLayer extends SymbolLayer {

  private final CoreMarkerSymbolLayer mCoreMarkerSymbolLayer;

  /**
   * Gives the core layer to the superclass and keeps it under the narrower type for the marker
   * accessors.
   */
  protected MarkerSymbolLayer(CoreMarkerSymbolLayer coreMarkerSymbolLayer) {
    super(coreMarkerSymbolLayer);
    mCoreMarkerSymbolLayer = coreMarkerSymbolLayer;
  }

  /**
   * Gets a direction in degrees for the symbol.
   *
   * @return direction in degrees
   * @see #setHeading(double)
   */
  public double getHeading() {
    return mCoreMarkerSymbolLayer.getHeading();
  }

  /**
   * Sets a direction, in degrees, that the symbol is to face.
   *
   * @param heading the direction in degrees
   * @see #getHeading()
   */
  public void setHeading(double heading) {
    // Passed as a double, with no float narrowing, unlike the scene symbol's heading.
    mCoreMarkerSymbolLayer.setHeading(heading);
  }

  /**
   * Gets the amount to draw the symbol to the right along the x-axis.
   *
   * @return the offset to the right the symbol is drawn along the x-axis in device-independent pixels.
   * @see #setOffsetX(double)
   */
  public double getOffsetX() {
    return mCoreMarkerSymbolLayer.getOffsetX();
  }

  /**
   * Sets the amount to draw the symbol to the right along the x-axis.
   *
   * @param offsetX the offset in device-independent pixels
   * @see #getOffsetX()
   */
  public void setOffsetX(double offsetX) {
    mCoreMarkerSymbolLayer.setOffsetX(offsetX);
  }

  /**
   * Gets the amount to draw the symbol up on the y-axis.
   *
   * @return the offset up the symbol is drawn along the y-axis in device-independent pixels
   * @see #setOffsetY(double)
   */
  public double getOffsetY() {
    return mCoreMarkerSymbolLayer.getOffsetY();
  }

  /**
   * Sets the amount to draw the symbol up on the y-axis.
   *
   * @param offsetY the offset in device-independent pixels
   * @see #getOffsetY()
   */
  public void setOffsetY(double offsetY) {
    mCoreMarkerSymbolLayer.setOffsetY(offsetY);
  }

  /**
   * Gets the size of the symbol to draw.
   *
   * @return the size of the symbol in device-independent pixels
   * @see #setSize(double)
   */
  public double getSize() {
    return mCoreMarkerSymbolLayer.getSize();
  }

  /**
   * Sets the size of the symbol to draw.
   *
   * @param size the size of the symbol in device-independent pixels
   * @see #getSize()
   */
  public void setSize(double size) {
    // Size is not validated here, so zero or negative values reach the core unchecked.
    mCoreMarkerSymbolLayer.setSize(size);
  }

  /**
   * Gets how a marker symbol is aligned.
   *
   * @return the symbol anchor for the marker symbol
   * @see #setAnchor(SymbolAnchor)
   */
  public SymbolAnchor getAnchor() {
    // A new wrapper is built from the core anchor on every call.
    return SymbolAnchor.createFromInternal(mCoreMarkerSymbolLayer.getAnchor());
  }

  /**
   * Sets how a marker symbol is aligned.
   *
   * @param symbolAnchor the desired symbol anchor
   * @throws NullPointerException if symbolAnchor is null
   * @see #getAnchor()
   */
  public void setAnchor(SymbolAnchor symbolAnchor) {
    // Null is rejected before getInternal is dereferenced.
    Check.throwIfNull(symbolAnchor, "symbolAnchor");

    mCoreMarkerSymbolLayer.setAnchor(symbolAnchor.getInternal());
  }

}
