package com.esri.arcgisruntime.geometry;

/**
 * Options that define how {@link GeometryEngine#extend(Polyline, Polyline, ExtendOptions...)} extends a polyline.
 * Several options may be combined, except KEEP_END_ATTRIBUTES with NO_END_ATTRIBUTES.
 */
public enum ExtendOptions {
  /**
   * Segments are extended by adding new segments at the ends of the polyline.
   */
  DEFAULT,
  /**
   * The end points of the polyline are relocated rather than new segments added.
   */
  RELOCATE_ENDS,
  /**
   * New end points take the attributes (z and m) of the old end points.
   */
  KEEP_END_ATTRIBUTES,
  /**
   * New end points get no attributes (z and m).
   */
  NO_END_ATTRIBUTES,
  /**
   * The polyline is not extended from its start point.
   */
  DO_NOT_EXTEND_FROM_START_POINT,
  /**
   * The polyline is not extended from its end point.
   */
  DO_NOT_EXTEND_FROM_END_POINT
}
