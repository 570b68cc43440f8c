package com.esri.arcgisruntime.symbology;

/**
 * Specifies how text is styled for the symbol.
 */
public enum TextSymbol$FontStyle {

  /**
   * Normal text style
   */
  NORMAL,

  /**
   * Italic text style
   */
  ITALIC,

  /**
   * Oblique text style
   */
  OBLIQUE
}
