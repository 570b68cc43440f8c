package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodesicEllipseParameters;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Parameters of {@link GeometryEngine#ellipseGeodesic(GeodesicEllipseParameters)}.
 */
public final class GeodesicEllipseParameters {

  /**
   * All values live in the core object and none are copied here. Getters therefore always read the
   * core's current state.
   */
  private final CoreGeodesicEllipseParameters mCoreGeodesicEllipseParameters;

  /**
   * The core is wrapped, not copied, so two wrappers made from one core object share every
   * setting.
   */
  private GeodesicEllipseParameters(CoreGeodesicEllipseParameters coreParameters) {
    mCoreGeodesicEllipseParameters = coreParameters;
  }

  /**
   * Creates parameters with default values.
   */
  public GeodesicEllipseParameters() {
    // The default values come from the core object.
    this(new CoreGeodesicEllipseParameters());
  }

  /**
   * Creates parameters for an ellipse around a center.
   *
   * @param center the center of the shape
   * @param semiAxis1Length the length of the first semi-axis
   * @param semiAxis2Length the length of the second semi-axis
   */
  public GeodesicEllipseParameters(Point center, double semiAxis1Length, double semiAxis2Length) {
    // A null center is passed to the core as null. The axis lengths are not checked here for sign
    // or order.
    this(new CoreGeodesicEllipseParameters(center != null ? center.getInternal() : null, semiAxis1Length, semiAxis2Length));
  }

  /**
   * Creates parameters from their internal core object.
   *
   * @param coreParameters the core parameters
   * @return the parameters, or null if {@code coreParameters} is null
   */
  public static GeodesicEllipseParameters createFromInternal(CoreGeodesicEllipseParameters coreParameters) {
    return coreParameters != null ? new GeodesicEllipseParameters(coreParameters) : null;
  }

  /**
   * Gets the unit of the axis direction.
   *
   * @return the unit of the axis direction
   */
  public AngularUnit getAngularUnit() {
    return AngularUnit.createFromInternal(mCoreGeodesicEllipseParameters.getAngularUnit());
  }

  /**
   * Sets the unit of the axis direction.
   *
   * @param angularUnit the unit of the axis direction
   */
  public void setAngularUnit(AngularUnit angularUnit) {
    // A null unit is passed to the core as null.
    mCoreGeodesicEllipseParameters.setAngularUnit(angularUnit != null ? angularUnit.getInternal() : null);
  }

  /**
   * Gets the direction of the major axis, in the angular unit.
   *
   * @return the direction of the major axis, in the angular unit
   */
  public double getAxisDirection() {
    return mCoreGeodesicEllipseParameters.getAxisDirection();
  }

  /**
   * Sets the direction of the major axis, in the angular unit.
   *
   * @param axisDirection the direction of the major axis, in the angular unit
   */
  public void setAxisDirection(double axisDirection) {
    // The value is read in the current angular unit, for example 45 with degrees.
    mCoreGeodesicEllipseParameters.setAxisDirection(axisDirection);
  }

  /**
   * Gets the center of the shape.
   *
   * @return the center of the shape
   */
  public Point getCenter() {
    return Point.createFromInternal(mCoreGeodesicEllipseParameters.getCenter());
  }

  /**
   * Sets the center of the shape.
   *
   * @param center the center of the shape
   */
  public void setCenter(Point center) {
    // A null center is passed to the core as null.
    mCoreGeodesicEllipseParameters.setCenter(center != null ? center.getInternal() : null);
  }

  /**
   * Gets the type of geometry to create (multipoint, polyline or polygon).
   *
   * @return the type of geometry to create (multipoint, polyline or polygon)
   */
  public GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeodesicEllipseParameters.getGeometryType());
  }

  /**
   * Sets the type of geometry to create (multipoint, polyline or polygon).
   *
   * @param geometryType the type of geometry to create (multipoint, polyline or polygon)
   */
  public void setGeometryType(GeometryType geometryType) {
    // The enum is mapped to the core type through CoreTypeConverterUtil, so every GeometryType
    // value needs a mapping there.
    mCoreGeodesicEllipseParameters.setGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Gets the unit of the axis lengths and the maximum segment length.
   *
   * @return the unit of the axis lengths and the maximum segment length
   */
  public LinearUnit getLinearUnit() {
    return LinearUnit.createFromInternal(mCoreGeodesicEllipseParameters.getLinearUnit());
  }

  /**
   * Sets the unit of the axis lengths and the maximum segment length.
   *
   * @param linearUnit the unit of the axis lengths and the maximum segment length
   */
  public void setLinearUnit(LinearUnit linearUnit) {
    // A null unit is passed to the core as null.
    mCoreGeodesicEllipseParameters.setLinearUnit(linearUnit != null ? linearUnit.getInternal() : null);
  }

  /**
   * Gets the maximum number of points in the created geometry.
   *
   * @return the maximum number of points in the created geometry
   */
  public long getMaxPointCount() {
    return mCoreGeodesicEllipseParameters.getMaxPointCount();
  }

  /**
   * Sets the maximum number of points in the created geometry.
   *
   * @param maxPointCount the maximum number of points in the created geometry
   */
  public void setMaxPointCount(long maxPointCount) {
    // No range check is made here. Limits, if any, are applied by the core.
    mCoreGeodesicEllipseParameters.setMaxPointCount(maxPointCount);
  }

  /**
   * Gets the maximum length of a segment, in the linear unit.
   *
   * @return the maximum length of a segment, in the linear unit
   */
  public double getMaxSegmentLength() {
    return mCoreGeodesicEllipseParameters.getMaxSegmentLength();
  }

  /**
   * Sets the maximum length of a segment, in the linear unit.
   *
   * @param maxSegmentLength the maximum length of a segment, in the linear unit
   */
  public void setMaxSegmentLength(double maxSegmentLength) {
    // The length is taken in the linear unit, for example 500 with meters means 500 meters.
    mCoreGeodesicEllipseParameters.setMaxSegmentLength(maxSegmentLength);
  }

  /**
   * Gets the length of the first semi-axis, in the linear unit.
   *
   * @return the length of the first semi-axis, in the linear unit
   */
  public double getSemiAxis1Length() {
    return mCoreGeodesicEllipseParameters.getSemiAxis1Length();
  }

  /**
   * Sets the length of the first semi-axis, in the linear unit.
   *
   * @param semiAxis1Length the length of the first semi-axis, in the linear unit
   */
  public void setSemiAxis1Length(double semiAxis1Length) {
    // There is no check here that the length is positive or that it is larger than the second
    // semi-axis.
    mCoreGeodesicEllipseParameters.setSemiAxis1Length(semiAxis1Length);
  }

  /**
   * Gets the length of the second semi-axis, in the linear unit.
   *
   * @return the length of the second semi-axis, in the linear unit
   */
  public double getSemiAxis2Length() {
    return mCoreGeodesicEllipseParameters.getSemiAxis2Length();
  }

  /**
   * Sets the length of the second semi-axis, in the linear unit.
   *
   * @param semiAxis2Length the length of the second semi-axis, in the linear unit
   */
  public void setSemiAxis2Length(double semiAxis2Length) {
    // There is no check here that the length is positive.
    mCoreGeodesicEllipseParameters.setSemiAxis2Length(semiAxis2Length);
  }

  /**
   * Gets the internal core parameters.
   *
   * @return the core parameters
   * @hide
   */
  public CoreGeodesicEllipseParameters getInternal() {
    // Returns the live core object, not a copy. Changes made through it show up in these
    // parameters.
    return mCoreGeodesicEllipseParameters;
  }
}
