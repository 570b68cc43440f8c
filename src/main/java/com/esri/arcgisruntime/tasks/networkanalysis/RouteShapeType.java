package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Defines the values for the shape type of a route.
 */
public enum RouteShapeType {

  /**
   * The geometry of the route is set to
   * null to minimize the size of the route result.
   */
  NONE, 

  /**
   * The geometry of the route is set to
   * line between the first and last stop.
   */
  STRAIGHT_LINE, 

  /**
   * The geometry of the route contains measures (time or distance)
   * at all vertices. The measure type is subject to the impedance attribute used
   * to calculate the route (e.g., dominant attribute of network dataset).
   */
  TRUE_SHAPE_WITH_MEASURES
}
