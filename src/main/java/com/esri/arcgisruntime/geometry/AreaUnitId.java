package com.esri.arcgisruntime.geometry;

/**
 * IDs for predefined types of AreaUnit.
 */
public enum AreaUnitId {

  /**
   * ID for hectares.
   */
  HECTARES,

  /**
   * ID for acres.
   */
  ACRES,

  /**
   * ID for square meters.
   */
  SQUARE_METERS,

  /**
   * ID for square feet.
   */
  SQUARE_FEET,

  /**
   * ID for square kilometers.
   */
  SQUARE_KILOMETERS,

  /**
   * ID for square miles.
   */
  SQUARE_MILES,

  /**
   * ID for square yards.
   */
  SQUARE_YARDS,

  /**
   * ID for square decimeters.
   */
  SQUARE_DECIMETERS,

  /**
   * ID for square centimeters.
   */
  SQUARE_CENTIMETERS,

  /**
   * ID for square millimeters.
   */
  SQUARE_MILLIMETERS,

  /**
   * Indicates the unit is of unknown type.
   */
  OTHER

}
