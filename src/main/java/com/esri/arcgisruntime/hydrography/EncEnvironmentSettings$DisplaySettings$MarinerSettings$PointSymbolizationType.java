package com.esri.arcgisruntime.hydrography;

/**
 * Defines the symbolization style used for point symbols.
 */
public enum EncEnvironmentSettings$DisplaySettings$MarinerSettings$PointSymbolizationType {

  /**
   * Simplified symbology.
   */
  SIMPLIFIED,

  /**
   * Paper chart symbology.
   */
  PAPER_CHART
}
