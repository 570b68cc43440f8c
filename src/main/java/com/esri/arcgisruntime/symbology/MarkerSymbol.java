package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An abstract marker symbol.
 */
public abstract class MarkerSymbol extends Symbol {

  /**
   * Gives the core symbol to the superclass and keeps it under the narrower type for the marker
   * accessors.
   */
  protected MarkerSymbol(CoreMarkerSymbol coreMarkerSymbol) {
    super(coreMarkerSymbol);
    mCoreMarkerSymbol = coreMarkerSymbol;
  }

  private final CoreMarkerSymbol mCoreMarkerSymbol;

  /**
   * Gets the angle of the marker.
   *
   * @return the marker's angle
   * @see #setAngle(float)
   */
  public float getAngle() {
    return mCoreMarkerSymbol.getAngle();
  }

  /**
   * Sets the angle of the marker.
   *
   * @param angle the desired angle
   * @see #getAngle()
   */
  public void setAngle(float angle) {
    // Not range-checked before it is passed to the core.
    mCoreMarkerSymbol.setAngle(angle);
  }

  /**
   * Gets the angle alignment property, which is used to determine how the angle of the marker is to be aligned when
   * drawn.
   *
   * @return the angle alignment
   * @see #setAngleAlignment(MarkerSymbol.AngleAlignment)
   */
  public AngleAlignment getAngleAlignment() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMarkerSymbol.getAngleAlignment());
  }

  /**
   * Sets the angle alignment to be used for the symbol. Options are MAP for alignment with geographic north or SCREEN
   * for alignment with the top of the screen.
   *
   * @param angleAlignment the desired angle alignment
   * @see #getAngleAlignment()
   */
  public void setAngleAlignment(MarkerSymbol.AngleAlignment angleAlignment) {
    // There is no null check here, unlike MultilayerPointSymbol.setAngleAlignment. A null value
    // goes straight to the converter.
    mCoreMarkerSymbol.setAngleAlignment(CoreTypeConverterUtil.convertToInternal(angleAlignment));
  }

  /**
   * Gets the horizontal offset of the leader line's endpoint from the marker.
   *
   * @return the horizontal offset of the leader line's endpoint
   * @see #setLeaderOffsetX(float)
   */
  public float getLeaderOffsetX() {
    return mCoreMarkerSymbol.getLeaderOffsetX();
  }

  /**
   * Sets the horizontal offset of the leader line's endpoint from the marker.
   *
   * @param offsetX horizontal offset of the leader line's endpoint in device-independent pixels
   * @see #getLeaderOffsetX()
   */
  public void setLeaderOffsetX(float offsetX) {
    // Measured in device-independent pixels, and negative values are passed through unchecked.
    mCoreMarkerSymbol.setLeaderOffsetX(offsetX);
  }

  /**
   * Gets the vertical offset of the leader line's endpoint from the marker.
   *
   * @return the vertical offset of the leader line's endpoint
   * @see #setLeaderOffsetY(float)
   */
  public float getLeaderOffsetY() {
    return mCoreMarkerSymbol.getLeaderOffsetY();
  }

  /**
   * Sets the vertical offset of the leader line's endpoint from the marker.
   *
   * @param offsetY vertical offset of the leader line's endpoint in device-independent pixels
   * @see #getLeaderOffsetY()
   */
  public void setLeaderOffsetY(float offsetY) {
    mCoreMarkerSymbol.setLeaderOffsetY(offsetY);
  }

  /**
   * Gets the drawing offset along the x-axis.
   *
   * @return offset along the x-axis in device-independent pixels
   * @see #setOffsetX(float)
   */
  public float getOffsetX() {
    return mCoreMarkerSymbol.getOffsetX();
  }

  /**
   * Sets how much to draw the symbol to the right along the x-axis.
   *
   * @param offsetX the desired offset
   * @see #getOffsetX()
   */
  public void setOffsetX(float offsetX) {
    // Positive values move the symbol right. The value is not validated.
    mCoreMarkerSymbol.setOffsetX(offsetX);
  }

  /**
   * Gets the drawing offset along the y-axis.
   *
   * @return offset along the y-axis in device-independent pixels
   * @see #setOffsetY(float)
   */
  public float getOffsetY() {
    return mCoreMarkerSymbol.getOffsetY();
  }

  /**
   * Sets how much to draw the symbol up on the y-axis. Specify a negative value to draw the symbol down along the
   * y-axis.
   *
   * @param offsetY the desired offset
   * @see #getOffsetY()
   */
  public void setOffsetY(float offsetY) {
    // Positive values draw the symbol up and negative values draw it down.
    mCoreMarkerSymbol.setOffsetY(offsetY);
  }

  /**
   * Values which are used to determine how the marker is to be aligned.
   */
  public enum AngleAlignment {
    /**
     * Angle is aligned with geographic north.
     */
    MAP,
    /**
     * Angle is aligned with the top of the screen.
     */
    SCREEN,
  }
}
