package com.esri.arcgisruntime.symbology;

/**
 * Specifies the decoration (like underline or linethrough) on text for the symbol.
 */
public enum TextSymbol$FontDecoration {

  /**
   * Line through the text.
   */
  LINE_THROUGH,

  /**
   * Neither underline or line through
   */
  NONE,

  /**
   * Underline the text
   */
  UNDERLINE
}
