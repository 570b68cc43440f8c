package com.esri.arcgisruntime.ogc.kml;

/**
 * The color mode for OGC KML color styles.
 *
 * @see KmlColorStyle
 */
public enum KmlColorMode {
  /**
   * Normal color mode
   */
  NORMAL,
  /**
   * Randomly generated colors
   */
  RANDOM
}
