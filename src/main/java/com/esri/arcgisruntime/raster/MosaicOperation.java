package com.esri.arcgisruntime.raster;

/**
 * Specifies how overlapping items are processed in the mosaic result. This enum defines what operations (such as
 * pick-first, pick-last, pick-min, pick-max, or pick-mean) are performed. This is used to define how multiple rasters
 * are combined into a single raster.
 */
public enum MosaicOperation {
  /**
   * How overlapping items are combined; the order must stay in step with the core enum conversion.
   */
  FIRST, LAST, MIN, MAX, MEAN, BLEND, SUM
}
