/*
 * Maps renderer type numbers used by native code to constants, with -1 as UNKNOWN. fromValue(5)
 * gives HEATMAPRENDERER, and an unmatched number such as 6 throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererType {
  UNKNOWN(-1), CLASSBREAKSRENDERER(0), DICTIONARYRENDERER(1), SIMPLERENDERER(2), UNIQUEVALUERENDERER(3), UNSUPPORTEDRENDERER(4), HEATMAPRENDERER(5);

  private final int mValue;

  private CoreRendererType(int value) {
    mValue = value;
  }

  public static CoreRendererType fromValue(int value) {
    CoreRendererType obj = null;
    for (CoreRendererType val : values()) {
      if (value == val.mValue) {
        obj = val;
        break;
      }
    }
    if (obj == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererType.values()");
    }
    return obj;
  }

  public final int getValue() {
    return mValue;
  }
}
