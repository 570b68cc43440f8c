package com.esri.arcgisruntime.geometry;

/**
 * Specifies the location used when converting from a GARS Point string to a Point
 */
public enum CoordinateFormatter$GarsConversionMode {
  /**
   * Use the lower-left of the input string as the converted Point.
   */
  LOWER_LEFT,
  /**
   * Use the center of the GARS grid cell for the converted Point.
   */
  CENTER,
}
