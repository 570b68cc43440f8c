package com.esri.arcgisruntime.symbology;

/**
 * Describes the units of a symbol property value, for example, the size of a marker symbol.
 */
public enum SymbolSizeUnits {

  /**
   * The symbol property is defined in device-independent pixels.
   */
  DIPS,

  /**
   * The symbol property is defined in meters.
   */
  METERS
}
