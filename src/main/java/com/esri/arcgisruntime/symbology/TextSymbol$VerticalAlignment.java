package com.esri.arcgisruntime.symbology;

/**
 * Specifies how text is vertically aligned relative to the anchor, or origin, point of the symbol.
 */
public enum TextSymbol$VerticalAlignment {

  /**
   * Align the middle of the text to the anchor.
   */
  MIDDLE,

  /**
   * Align the bottom of the text to the anchor.
   */
  BOTTOM,

  /**
   * Align the top of the text to the anchor.
   */
  TOP
}
