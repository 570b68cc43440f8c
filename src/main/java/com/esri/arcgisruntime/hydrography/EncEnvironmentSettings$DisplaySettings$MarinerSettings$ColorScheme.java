package com.esri.arcgisruntime.hydrography;

/**
 * Specifies the color scheme of the navigational chart usually corresponding to time of operation.
 */
public enum EncEnvironmentSettings$DisplaySettings$MarinerSettings$ColorScheme {

  /**
   * The daytime scheme.
   */
  DAY,

  /**
   * The twilight scheme.
   */
  DUSK,

  /**
   * The nighttime scheme.
   */
  NIGHT
}
