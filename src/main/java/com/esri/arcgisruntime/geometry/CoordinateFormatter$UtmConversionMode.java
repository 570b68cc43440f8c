package com.esri.arcgisruntime.geometry;

/**
 * How coordinates are represented in string versions of UTM coordinates.
 */
public enum CoordinateFormatter$UtmConversionMode {
  /**
   * UTM strings with latitude band indicators are represented with format "17 M 566178 2345852".
   */
  LATITUDE_BAND_INDICATORS,
  /**
   * UTM strings with north-south indicators are represented with format "17 566178 2345852 N".
   */
  NORTH_SOUTH_INDICATORS,
}
