package com.esri.arcgisruntime.geometry;

/**
 * Linear units identifies a measurement along a one-dimensional line.
 * 
 * @see Unit
 */
public enum LinearUnitId {
  /**
   * Identifies the Feet {@link LinearUnit linearUnit}.
   */
  FEET,
  /**
   * Identifies the Inches {@link LinearUnit linearUnit}.
   */
  INCHES,
  /**
   * Identifies the Kilometers {@link LinearUnit linearUnit}.
   */
  KILOMETERS,
  /**
   * Identifies the Meters {@link LinearUnit linearUnit}.
   */
  METERS,
  /**
   * Identifies the Millimeters {@link LinearUnit linearUnit}.
   */
  MILLIMETERS,
  /**
   * Identifies the Miles {@link LinearUnit linearUnit}.
   */
  MILES,
  /**
   * Identifies the Nautical Miles {@link LinearUnit linearUnit}.
   */
  NAUTICAL_MILES,
  /**
   * Identifies the Yards {@link LinearUnit linearUnit}.
   */
  YARDS,
  /**
   * Identifies the Centimeters {@link LinearUnit linearUnit}.
   */
  CENTIMETERS,
  /**
   * Identifies a {@link LinearUnit linearUnit} that is none of the other values.
   */
  OTHER
}
