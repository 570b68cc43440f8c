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
}
