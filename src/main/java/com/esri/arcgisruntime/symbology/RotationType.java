package com.esri.arcgisruntime.symbology;

/**
 * An enumeration for options when a symbol draws with rotation on a geometry
 */
public enum RotationType {

  /**
   * Represents Arithmetic rotation where 0 is right and 90 is up.
   */
  ARITHMETIC,

  /**
   * Represents Geographic rotation where 0 is up and 90 is right.
   */
  GEOGRAPHIC,
}
