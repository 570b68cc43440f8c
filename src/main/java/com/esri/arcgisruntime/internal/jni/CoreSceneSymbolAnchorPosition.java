/*
 * Maps native integer codes to the four anchor positions a scene symbol can use, and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneSymbolAnchorPosition {
  TOP(0),
  BOTTOM(1),
  CENTER(2),
  ORIGIN(3);


  private final int mValue;

  private CoreSceneSymbolAnchorPosition(int i) {
    mValue = i;
  }

  /**
   * Returns the constant with the matching code, so 2 gives CENTER, while a code such as 5 throws
   * UnsupportedOperationException.
   */
  public static CoreSceneSymbolAnchorPosition fromValue(int value) {
    CoreSceneSymbolAnchorPosition e = null;
    for (CoreSceneSymbolAnchorPosition s : CoreSceneSymbolAnchorPosition.values()) {
      if (value == s.mValue) {
        e = s;
      }
    }
    if (e == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneSymbolAnchorPosition.values()");
    }
    return e;
  }

  public final int getValue() {
    return mValue;
  }
}
