package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodesicSectorParameters;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Parameters of {@link GeometryEngine#sectorGeodesic(GeodesicSectorParameters)}.
 */
public final class GeodesicSectorParameters {

  /**
   * All values live in the core object and none are copied here. Getters therefore always read the
   * core's current state.
   */
  private final CoreGeodesicSectorParameters mCoreGeodesicSectorParameters;

  /**
   * The core is wrapped, not copied, so two wrappers made from one core object share every
   * setting.
   */
  private GeodesicSectorParameters(CoreGeodesicSectorParameters coreParameters) {
    mCoreGeodesicSectorParameters = coreParameters;
  }

  /**
   * Creates parameters with default values.
   */
  public GeodesicSectorParameters() {
    // The default values come from the core object.
    this(new CoreGeodesicSectorParameters());
  }

  /**
   * Creates parameters for a sector of an ellipse around a center.
   *
   * @param center the center of the shape
   * @param semiAxis1Length the length of the first semi-axis
   * @param semiAxis2Length the length of the second semi-axis
   * @param sectorAngle the sweep angle of the sector
   * @param startDirection the direction the sector starts from
   */
  public GeodesicSectorParameters(Point center, double semiAxis1Length, double semiAxis2Length, double sectorAngle, double startDirection) {
    // A null center is passed to the core as null. The lengths and angles are not checked here.
    this(new CoreGeodesicSectorParameters(center != null ? center.getInternal() : null, semiAxis1Length, semiAxis2Length, sectorAngle, startDirection));
  }

  /**
   * Creates parameters from their internal core object.
   *
   * @param coreParameters the core parameters
   * @return the parameters, or null if {@code coreParameters} is null
   */
  public static GeodesicSectorParameters createFromInternal(CoreGeodesicSectorParameters coreParameters) {
    return coreParameters != null ? new GeodesicSectorParameters(coreParameters) : null;
  }

  /**
   * Gets the unit of the axis direction.
   *
   * @return the unit of the axis direction
   */
  public AngularUnit getAngularUnit() {
    return AngularUnit.createFromInternal(mCoreGeodesicSectorParameters.getAngularUnit());
  }

  /**
   * Sets the unit of the axis direction.
   *
   * @param angularUnit the unit of the axis direction
   */
  public void setAngularUnit(AngularUnit angularUnit) {
    // A null unit is passed to the core as null. The sector angle, start direction and axis
    // direction are all read in this unit.
    mCoreGeodesicSectorParameters.setAngularUnit(angularUnit != null ? angularUnit.getInternal() : null);
  }

  /**
   * Gets the direction of the major axis, in the angular unit.
   *
   * @return the direction of the major axis, in the angular unit
   */
  public double getAxisDirection() {
    return mCoreGeodesicSectorParameters.getAxisDirection();
  }

  /**
   * Sets the direction of the major axis, in the angular unit.
   *
   * @param axisDirection the direction of the major axis, in the angular unit
   */
  public void setAxisDirection(double axisDirection) {
    // The value is read in the current angular unit, for example 45 with degrees.
    mCoreGeodesicSectorParameters.setAxisDirection(axisDirection);
  }

  /**
   * Gets the center of the shape.
   *
   * @return the center of the shape
   */
  public Point getCenter() {
    return Point.createFromInternal(mCoreGeodesicSectorParameters.getCenter());
  }

  /**
   * Sets the center of the shape.
   *
   * @param center the center of the shape
   */
  public void setCenter(Point center) {
    // A null center is passed to the core as null.
    mCoreGeodesicSectorParameters.setCenter(center != null ? center.getInternal() : null);
  }

  /**
   * Gets the type of geometry to create (multipoint, polyline or polygon).
   *
   * @return the type of geometry to create (multipoint, polyline or polygon)
   */
  public GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeodesicSectorParameters.getGeometryType());
  }

  /**
   * Sets the type of geometry to create (multipoint, polyline or polygon).
   *
   * @param geometryType the type of geometry to create (multipoint, polyline or polygon)
   */
  public void setGeometryType(GeometryType geometryType) {
    // The enum is mapped to the core type through CoreTypeConverterUtil, so every GeometryType
    // value needs a mapping there.
    mCoreGeodesicSectorParameters.setGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Gets the unit of the axis lengths and the maximum segment length.
   *
   * @return the unit of the axis lengths and the maximum segment length
   */
  public LinearUnit getLinearUnit() {
    return LinearUnit.createFromInternal(mCoreGeodesicSectorParameters.getLinearUnit());
  }

  /**
   * Sets the unit of the axis lengths and the maximum segment length.
   *
   * @param linearUnit the unit of the axis lengths and the maximum segment length
   */
  public void setLinearUnit(LinearUnit linearUnit) {
    // A null unit is passed to the core as null.
    mCoreGeodesicSectorParameters.setLinearUnit(linearUnit != null ? linearUnit.getInternal() : null);
  }

  /**
   * Gets the maximum number of points in the created geometry.
   *
   * @return the maximum number of points in the created geometry
   */
  public long getMaxPointCount() {
    return mCoreGeodesicSectorParameters.getMaxPointCount();
  }

  /**
   * Sets the maximum number of points in the created geometry.
   *
   * @param maxPointCount the maximum number of points in the created geometry
   */
  public void setMaxPointCount(long maxPointCount) {
    // No range check is made here. Limits, if any, are applied by the core.
    mCoreGeodesicSectorParameters.setMaxPointCount(maxPointCount);
  }

  /**
   * Gets the maximum length of a segment, in the linear unit.
   *
   * @return the maximum length of a segment, in the linear unit
   */
  public double getMaxSegmentLength() {
    return mCoreGeodesicSectorParameters.getMaxSegmentLength();
  }

  /**
   * Sets the maximum length of a segment, in the linear unit.
   *
   * @param maxSegmentLength the maximum length of a segment, in the linear unit
   */
  public void setMaxSegmentLength(double maxSegmentLength) {
    // The length is taken in the linear unit, for example 500 with meters means 500 meters.
    mCoreGeodesicSectorParameters.setMaxSegmentLength(maxSegmentLength);
  }

  /**
   * Gets the sweep angle of the sector, in the angular unit.
   *
   * @return the sweep angle of the sector, in the angular unit
   */
  public double getSectorAngle() {
    return mCoreGeodesicSectorParameters.getSectorAngle();
  }

  /**
   * Sets the sweep angle of the sector, in the angular unit.
   *
   * @param sectorAngle the sweep angle of the sector, in the angular unit
   */
  public void setSectorAngle(double sectorAngle) {
    // With degrees, a start direction of 0 and a sector angle of 90 sweep a quarter turn of the
    // ellipse. No range check is made here.
    mCoreGeodesicSectorParameters.setSectorAngle(sectorAngle);
  }

  /**
   * Gets the length of the first semi-axis, in the linear unit.
   *
   * @return the length of the first semi-axis, in the linear unit
   */
  public double getSemiAxis1Length() {
    return mCoreGeodesicSectorParameters.getSemiAxis1Length();
  }

  /**
   * Sets the length of the first semi-axis, in the linear unit.
   *
   * @param semiAxis1Length the length of the first semi-axis, in the linear unit
   */
  public void setSemiAxis1Length(double semiAxis1Length) {
    // There is no check here that the length is positive or that it is larger than the second
    // semi-axis.
    mCoreGeodesicSectorParameters.setSemiAxis1Length(semiAxis1Length);
  }

  /**
   * Gets the length of the second semi-axis, in the linear unit.
   *
   * @return the length of the second semi-axis, in the linear unit
   */
  public double getSemiAxis2Length() {
    return mCoreGeodesicSectorParameters.getSemiAxis2Length();
  }

  /**
   * Sets the length of the second semi-axis, in the linear unit.
   *
   * @param semiAxis2Length the length of the second semi-axis, in the linear unit
   */
  public void setSemiAxis2Length(double semiAxis2Length) {
    // There is no check here that the length is positive.
    mCoreGeodesicSectorParameters.setSemiAxis2Length(semiAxis2Length);
  }

  /**
   * Gets the direction the sector starts from, in the angular unit.
   *
   * @return the direction the sector starts from, in the angular unit
   */
  public double getStartDirection() {
    return mCoreGeodesicSectorParameters.getStartDirection();
  }

  /**
   * Sets the direction the sector starts from, in the angular unit.
   *
   * @param startDirection the direction the sector starts from, in the angular unit
   */
  public void setStartDirection(double startDirection) {
    // The value is taken in the angular unit, the same unit as the sector angle.
    mCoreGeodesicSectorParameters.setStartDirection(startDirection);
  }

  /**
   * Gets the internal core parameters.
   *
   * @return the core parameters
   * @hide
   */
  public CoreGeodesicSectorParameters getInternal() {
    // Returns the live core object, not a copy. Changes made through it show up in these
    // parameters.
    return mCoreGeodesicSectorParameters;
  }
}
