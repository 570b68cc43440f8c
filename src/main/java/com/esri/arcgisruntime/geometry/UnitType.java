package com.esri.arcgisruntime.geometry;

/**
 * The type associated with a Unit object.
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public enum UnitType {
  /**
   * Linear unit.
   */
  LINEAR_UNIT,
  /**
   * Angular unit.
   */
  ANGULAR_UNIT,
  /**
   * Area unit.
   */
  AREA_UNIT,
  /**
   * Unknown unit type.
   */
  UNKNOWN
}
