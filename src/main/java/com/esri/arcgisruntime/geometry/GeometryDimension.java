package com.esri.arcgisruntime.geometry;

/**
 * The dimension of a geometry.
 * For example, a point is 0 dimensional, a polyline or curve is 1 dimensional,
 * a polygon or area is 2 dimensional and a volume is 3 dimensional.
 */
public enum GeometryDimension {
  POINT,
  CURVE,
  AREA,
  VOLUME,
  /**
   * Returned by Geometry.getDimension when there is no core geometry.
   */
  UNKNOWN
}
