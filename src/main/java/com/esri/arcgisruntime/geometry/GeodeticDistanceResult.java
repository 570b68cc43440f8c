package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodeticDistanceResult;

/**
 * The result of {@link GeometryEngine#distanceGeodetic}: the distance between two points and the azimuths at each.
 */
public final class GeodeticDistanceResult {

  /**
   * Read only: no setters exist, and every value comes from the core result.
   */
  private final CoreGeodeticDistanceResult mCoreGeodeticDistanceResult;

  /**
   * Private. Only createFromInternal calls it, and never with null.
   */
  private GeodeticDistanceResult(CoreGeodeticDistanceResult coreGeodeticDistanceResult) {
    mCoreGeodeticDistanceResult = coreGeodeticDistanceResult;
  }

  /**
   * Creates a GeodeticDistanceResult from its internal core object.
   *
   * @param coreGeodeticDistanceResult the core result
   * @return the result, or null if {@code coreGeodeticDistanceResult} is null
   */
  public static GeodeticDistanceResult createFromInternal(CoreGeodeticDistanceResult coreGeodeticDistanceResult) {
    return coreGeodeticDistanceResult != null ? new GeodeticDistanceResult(coreGeodeticDistanceResult) : null;
  }

  /**
   * Gets the azimuth at the first point towards the second.
   *
   * @return the azimuth at the first point, in the azimuth unit
   */
  public double getAzimuth1() {
    // Read this value together with getAzimuthUnit. A value of 90 means a quarter turn only when
    // that unit is degrees.
    return mCoreGeodeticDistanceResult.getAzimuth1();
  }

  /**
   * Gets the azimuth at the second point, continuing from the first.
   *
   * @return the azimuth at the second point, in the azimuth unit
   */
  public double getAzimuth2() {
    return mCoreGeodeticDistanceResult.getAzimuth2();
  }

  /**
   * Gets the unit of the azimuths.
   *
   * @return the azimuth unit
   */
  public AngularUnit getAzimuthUnit() {
    return AngularUnit.createFromInternal(mCoreGeodeticDistanceResult.getAzimuthUnit());
  }

  /**
   * Gets the distance between the two points.
   *
   * @return the distance, in the distance unit
   */
  public double getDistance() {
    // Read this value together with getDistanceUnit. For example, 2.5 with kilometers is 2500
    // meters.
    return mCoreGeodeticDistanceResult.getDistance();
  }

  /**
   * Gets the unit of the distance.
   *
   * @return the distance unit
   */
  public LinearUnit getDistanceUnit() {
    return LinearUnit.createFromInternal(mCoreGeodeticDistanceResult.getDistanceUnit());
  }

  /**
   * Gets the internal core result.
   *
   * @return the core result
   * @hide
   */
  public CoreGeodeticDistanceResult getInternal() {
    // Returns the live core object, not a copy.
    return mCoreGeodeticDistanceResult;
  }
}
