package com.esri.arcgisruntime.hydrography;

/**
 * Defines the unit of measurement for all depth-related symbols and labeling.
 */
public enum EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayDepthUnits {

  /**
   * Converted through CoreTypeConverterUtil; a new constant needs a matching mapping there.
   */
  METERS,

  FEET,

  FATHOMS
}
