package com.esri.arcgisruntime.geometry;

/**
 * Types of GeometryBuilder. Returned by the
 * {@link GeometryBuilder#getBuilderType()} method.
 *
 * @deprecated since 200.1.0, cast to the relevant builder class instead
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public enum GeometryBuilderType {
  /**
   * Deprecated for removal. getBuilderType maps the core object type onto these constants.
   */
  POINT_BUILDER,
  ENVELOPE_BUILDER,
  POLYLINE_BUILDER,
  POLYGON_BUILDER,
  MULTIPOINT_BUILDER
}
