/*
 * Maps native dimension integers to constants. fromValue scans values() in order and throws
 * UnsupportedOperationException when there is no match, so 2 yields AREA while 4 throws.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryDimension {
  UNKNOWN(-1),
  POINT(0),
  CURVE(1),
  AREA(2),
  VOLUME(3);

  public static CoreGeometryDimension fromValue(int value) {
    CoreGeometryDimension match = null;
    for (CoreGeometryDimension v : CoreGeometryDimension.values()) {
      if (value == v.mValue) {
        match = v;
        break;
      }
    }
    if (match == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryDimension.values()");
    }
    return match;
  }

  private final int mValue;

  private CoreGeometryDimension(int value) {
    mValue = value;
  }

  /**
   * Returns the integer used by native code, the inverse of fromValue.
   */
  public final int getValue() {
    return mValue;
  }
}
