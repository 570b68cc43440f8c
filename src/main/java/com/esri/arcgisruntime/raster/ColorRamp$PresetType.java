package com.esri.arcgisruntime.raster;

/**
 * A set of preset color ramp types.
 */
public enum ColorRamp$PresetType {

  /**
   * No preset color ramp.
   */
  NONE,

  /**
   * An elevation color ramp.
   */
  ELEVATION,

  /**
   * A screen color elevation color ramp.
   */
  DEM_SCREEN,

  /**
   * A light terrain color ramp.
   */
  DEM_LIGHT
}
