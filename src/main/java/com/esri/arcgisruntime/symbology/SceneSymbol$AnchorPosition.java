package com.esri.arcgisruntime.symbology;

/**
 * Indicates what the position of the geometry is relative to the symbol.
 */
public enum SceneSymbol$AnchorPosition {

  /**
   * Geometry is at the bottom of the symbol (defined by the symbol bounding box).
   */
  BOTTOM,

  /**
   * Geometry is at the center of the symbol (defined by the symbol bounding box).
   */
  CENTER,

  /**
   * Geometry is at the top of the symbol (defined by the symbol bounding box).
   */
  TOP,

  /**
   * Geometry is at the origin of the symbol, as defined by the symbol itself.
   */
  ORIGIN;
}
