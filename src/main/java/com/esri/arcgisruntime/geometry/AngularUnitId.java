package com.esri.arcgisruntime.geometry;

/**
 * IDs for predefined types of AngularUnit.
 */
public enum AngularUnitId {

  /**
   * ID for degrees.
   */
  DEGREES,

  /**
   * ID for minutes.
   */
  MINUTES,

  /**
   * ID for seconds.
   */
  SECONDS,

  /**
   * ID for grads.
   */
  GRADS,

  /**
   * ID for radians.
   */
  RADIANS,

  /**
   * Indicates the unit definition is defined with unit conversions.
   */
  OTHER;

}
