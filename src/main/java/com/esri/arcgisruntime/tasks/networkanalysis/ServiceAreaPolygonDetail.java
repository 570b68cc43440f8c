package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The straight-line polygon detail used to approximate the service area.
 */
public enum ServiceAreaPolygonDetail {
  /**
   * Generalized detail polygons are simpler and thus quicker to process, but are less interpretable as service areas
   * because their boundaries are noisier.
   */
  GENERALIZED,
  /**
   * The default detail returns polygons that have been generalized to a minimum distance around the street arcs that
   * make up the service area then smoothed.
   */
  STANDARD,
  /**
   * These polygons more closely represent the road arcs that make up the service area but not as much as polylines
   * return.
   */
  HIGH
}
