package com.esri.arcgisruntime.geometry;

/**
 * The kind of curve that joins two points on the ellipsoid in geodetic operations.
 */
public enum GeodeticCurveType {
  /**
   * The shortest line between two points on the ellipsoid.
   */
  GEODESIC,
  /**
   * A line of constant bearing (rhumb line).
   */
  LOXODROME,
  /**
   * The line on the ellipsoid cut by a plane through its center and the two points.
   */
  GREAT_ELLIPTIC,
  /**
   * The line on the ellipsoid cut by a plane through both points and the normal at the start point.
   */
  NORMAL_SECTION,
  /**
   * Keeps the shape of the geometry in its spatial reference while densifying it.
   */
  SHAPE_PRESERVING
}
