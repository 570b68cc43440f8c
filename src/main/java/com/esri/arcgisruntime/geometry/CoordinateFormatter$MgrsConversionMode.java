package com.esri.arcgisruntime.geometry;

/**
 * Conversion modes for conversions from Point to MGRS String.
 */
public enum CoordinateFormatter$MgrsConversionMode {
  /**
   * The conversion mode is detected automatically depending on the space reference of the input geometry.
   */
  AUTOMATIC,
  /**
   * Coordinates in the range [-180.0, 180.0] are returned as zone 1, if the coordinates are normalised in the range
   * [0.0, 360.0), the coordinates in the range [180.0, 360.0) are returned as zone 60.
   */
  NEW_180_IN_ZONE_01,
  /**
   * Coordinates in the range [-180.0, 180.0] are returned as zone 60, if the coordinates are normalised in the range
   * [0.0, 360.0), the coordinates in the range [180.0, 360.0) are returned as zone 1.
   */
  NEW_180_IN_ZONE_60,
  /**
   * Coordinates in the range [-180.0, 180.0] are returned as zone 1, if the coordinates are normalised in the range
   * [0.0, 360.0), the coordinates in the range [180.0, 360.0) are returned as zone 60.
   */
  OLD_180_IN_ZONE_01,
  /**
   * Coordinates in the range [-180.0, 180.0] are returned as zone 60, if the coordinates are normalised in the range
   * [0.0, 360.0), the coordinates in the range [180.0, 360.0) are returned as zone 1.
   */
  OLD_180_IN_ZONE_60,
}
