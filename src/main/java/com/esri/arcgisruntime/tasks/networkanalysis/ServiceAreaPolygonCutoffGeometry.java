package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The geometry types available for the service area polygons produced by the service area task.
 */
public enum ServiceAreaPolygonCutoffGeometry {
  /**
   * Generates rings or donuts for the polygon service areas around this cutoff.
   */
  RINGS,
  /**
   * Generates discs for the polygon service areas for this cutoff.
   */
  DISKS
}
