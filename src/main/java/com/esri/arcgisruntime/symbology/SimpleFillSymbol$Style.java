package com.esri.arcgisruntime.symbology;

/**
 * Enumerates the types of fill styles for a SimpleFillSymbol.
 *
 * @see SimpleFillSymbol
 */
public enum SimpleFillSymbol$Style {

  /**
   * Represents the style of fill where thin slanted lines in a backward diagonal pattern are drawn across the interior
   * of the graphic.
   */
  BACKWARD_DIAGONAL,

  /**
   * Represents the style of fill where thin slanted lines in a forward diagonal pattern are drawn across the interior
   * of the graphic.
   */
  FORWARD_DIAGONAL,

  /**
   * Represents the style of fill where thin slanted lines in a forward and backward diagonal cross-hatch pattern are
   * drawn across the interior of the graphic.
   */
  DIAGONAL_CROSS,

  /**
   * Represents the style of fill where thin horizontal lines are drawn across the interior of the graphic.
   */
  HORIZONTAL,

  /**
   * Represents the style of fill where thin vertical lines are drawn across the interior of the graphic.
   */
  VERTICAL,

  /**
   * Represents the style of fill where thin vertical lines and thin horizontal lines are drawn in a cross-hatch pattern
   * across the interior of the graphic.
   */
  CROSS,

  /**
   * Represents the style of fill in which a solid color fills the interior of the graphic.
   */
  SOLID,

  /**
   * Represents the style of fill for which no color is displayed within the interior of the graphic.
   */
  NULL;
}
