package com.esri.arcgisruntime.symbology;

/**
 * Specifies how text is weighted for the symbol.
 */
public enum TextSymbol$FontWeight {

  /**
   * Bold text weight
   */
  BOLD,

  /**
   * Normal (not bold) text weight
   */
  NORMAL
}
