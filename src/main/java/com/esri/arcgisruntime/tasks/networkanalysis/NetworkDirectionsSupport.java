package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Describes the support a route task provides for returning driving directions along with routes.
 */
public enum NetworkDirectionsSupport {

  /**
   * The support for directions is unknown.
   */
  UNKNOWN,
  /**
   * The route service doesn't support directions.
   */
  UNSUPPORTED,
  /**
   * The route service supports directions.
   */
  SUPPORTED,
}
