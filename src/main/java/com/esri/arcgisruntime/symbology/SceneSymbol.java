package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbol;

/**
 * A symbol used to represent an object in a scene.
 */
public abstract class SceneSymbol extends Symbol {

  /**
   * Takes the native symbol for the base Symbol class, the same way the other symbol wrappers are
   * built.
   */
  protected SceneSymbol(CoreSymbol coreSymbol) {
    super(coreSymbol);
  }

  /**
   * Indicates what the position of the geometry is relative to the symbol.
   */
  public enum AnchorPosition {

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
}
