package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Specifies how facility and break values are evaluated for service area overlaps.
 */
public enum ServiceAreaOverlapGeometry {

  /**
   * Polygons of different facilities can overlap each other.
   */
  OVERLAP,

  /**
   * Polygons of different facilities with the same cutoffs are dissolved.
   */
  DISSOLVE,

  /**
   * Polygons of different facilities are split so that they do not overlap.
   */
  SPLIT

}
