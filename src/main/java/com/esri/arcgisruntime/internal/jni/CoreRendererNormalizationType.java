/*
 * Maps the normalization type numbers used by native code, 0 through 3, to constants. fromValue
 * returns NONE for 3 and throws UnsupportedOperationException for a number with no constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererNormalizationType {
  BYFIELD(0), BYLOG(1), BYPERCENTOFTOTAL(2), NONE(3);

  private final int mValue;

  private CoreRendererNormalizationType(int value) {
    mValue = value;
  }

  public static CoreRendererNormalizationType fromValue(int value) {
    CoreRendererNormalizationType obj = null;
    for (CoreRendererNormalizationType val : values()) {
      if (value == val.mValue) {
        obj = val;
        break;
      }
    }
    if (obj == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererNormalizationType.values()");
    }
    return obj;
  }

  public final int getValue() {
    return mValue;
  }
}
