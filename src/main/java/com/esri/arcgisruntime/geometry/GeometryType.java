package com.esri.arcgisruntime.geometry;

/**
 * The type of geometry. The type is a strongly typed enumeration of the geometry types
 * supported by the library. If there is a new geometry type that is not in the enumeration
 * then the Unknown type is returned.
 */
public enum GeometryType {
  POINT,
  ENVELOPE,
  POLYLINE,
  POLYGON,
  MULTIPOINT,
  /**
   * Returned by Geometry.getGeometryType when there is no core geometry.
   */
  UNKNOWN
}
