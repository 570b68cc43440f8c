package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A KmlImageCoordinate represents a function to define points on the image
 * based on a coordinate system on the image. It gets defined by point geometry
 * which has the x value and y value with the units for this point on the image.
 */
public final class KmlImageCoordinate {
  /**
   * This class has no setters, so x, y and the units are only read through the core coordinate
   * fixed here.
   */
  private final CoreKMLImageCoordinate mCoreKMLImageCoordinate;

  /**
   * Constructor of KmlImageCoordinate. It creates a point coordinate
   * on an image. The point is defined by point geometry, which has the
   * x value and y value with the units for this point on the image.
   *
   * @param x         gives the distance along the x-axis of the image, which is
   *                  measured with an arbitrary origin. Origin of the x and y coordinate
   *                  is defined from where the unit type is measured. These coordinates are
   *                  for the point on the image.
   * @param y         gives the distance along the y-axis of the image, which is
   *                  measured with an arbitrary origin.
   * @param xUnitType specifies the KmlUnitsType of the x coordinate.
   * @param yUnitType specifies the KmlUnitsType of the y coordinate.
   * @throws NullPointerException if xUnitType is null or if yUnitType is null.
   */
  public KmlImageCoordinate(double x, double y, KmlUnitsType xUnitType, KmlUnitsType yUnitType) {
    // Unit types are checked in createCore because this(...) must come first.
    this(createCore(x, y, xUnitType, yUnitType));
  }

  private static CoreKMLImageCoordinate createCore(double x, double y, KmlUnitsType xUnitType, KmlUnitsType yUnitType) {
    // Both unit types are required. x and y are not range-checked, so any double, including a
    // negative one, reaches the core.
    Check.throwIfNull(xUnitType, "xUnitsType");
    Check.throwIfNull(yUnitType, "yUnitsType");
    return new CoreKMLImageCoordinate(x, y, CoreTypeConverterUtil.convertToInternal(xUnitType), CoreTypeConverterUtil.convertToInternal(yUnitType));
  }

  private KmlImageCoordinate(CoreKMLImageCoordinate coreKMLImageCoordinate) {
    this.mCoreKMLImageCoordinate = coreKMLImageCoordinate;
  }

  /**
   * Get the distance along the x-axis of the image.
   * <p>
   * x defines the distance along the x-axis and is used in conjunction with
   * y to define the hot spot of the parent KmlIconStyle. Origin of
   * x and y is defined from where the unit type is measured.
   *
   * @return value gives the distance along the x-axis of the image.
   * measured with an arbitrary origin.
   * @see #getY() for the distance along the y-axis of the image.
   */
  public final double getX() {
    return mCoreKMLImageCoordinate.getX();
  }

  /**
   * Get the distance along the y-axis of the image.
   * <p>
   * y defines the distance along the y-axis and is used in conjunction with
   * x to define the hot spot of the parent KmlIconStyle. Origin of
   * x and y is defined from where the unit type is measured.
   *
   * @return value gives the distance along the y-axis of the image,
   * which is measured with an arbitrary origin.
   * @see #getX() for the distance along the x-axis of the image.
   */
  public final double getY() {
    return mCoreKMLImageCoordinate.getY();
  }

  /**
   * Get the KmlUnitsType of x coordinate.
   * <p>
   * xUnits specifies the units for the x coordinate and is used in conjunction
   * with yUnits to define the hot spot of the parent KmlIconStyle.
   * The default is KmlUnitsType.FRACTION.
   *
   * @return the KmlUnitsType of x coordinate.
   */
  public final KmlUnitsType getXUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLImageCoordinate.getXUnits());
  }

  /**
   * Get the KmlUnitsType of y coordinate.
   * <p>
   * yUnits specifies the units for the y coordinate and is used in conjunction
   * with xUnits to define the hot spot of the parent KmlIconStyle.
   * The default is KmlUnitsType.FRACTION.
   *
   * @return the KmlUnitsType of y coordinate.
   */
  public final KmlUnitsType getYUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLImageCoordinate.getYUnits());
  }

  public final CoreKMLImageCoordinate getInternal() {
    return mCoreKMLImageCoordinate;
  }

  public static KmlImageCoordinate createFromInternal(CoreKMLImageCoordinate coreKMLImageCoordinate) {
    // Null maps to null. Otherwise each call returns a new wrapper around the same core
    // coordinate.
    return (coreKMLImageCoordinate != null) ? new KmlImageCoordinate(coreKMLImageCoordinate) : null;
  }
}
