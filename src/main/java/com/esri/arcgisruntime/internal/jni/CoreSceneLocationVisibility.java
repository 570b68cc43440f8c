/*
 * Translates the native integer codes 0 to 4 into visibility states for a scene location, and
 * back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneLocationVisibility {
  VISIBLE(0),
  HIDDENBYBASESURFACE(1),
  HIDDENBYEARTH(2),
  HIDDENBYELEVATION(3),
  NOTONSCREEN(4);


  private final int mValue;

  private CoreSceneLocationVisibility(int i) {
    mValue = i;
  }

  /**
   * Finds the constant whose code matches, so 4 gives NOTONSCREEN, and codes outside 0 to 4 throw
   * UnsupportedOperationException.
   */
  public static CoreSceneLocationVisibility fromValue(int value) {
    CoreSceneLocationVisibility e = null;
    for (CoreSceneLocationVisibility s : CoreSceneLocationVisibility.values()) {
      if (value == s.mValue) {
        e = s;
      }
    }
    if (e == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLocationVisibility.values()");
    }
    return e;
  }

  public final int getValue() {
    return mValue;
  }
}
