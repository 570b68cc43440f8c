package com.esri.arcgisruntime.symbology;

/**
 * Specifies how text is horizontally aligned relative to the anchor, or origin, point of the symbol.
 */
public enum TextSymbol$HorizontalAlignment {

  /**
   * Align the center of the text to the anchor.
   */
  CENTER,

  /**
   * Align the left of the text to the anchor.
   */
  LEFT,

  /**
   * Align the right of the text to the anchor.
   */

  RIGHT
}
