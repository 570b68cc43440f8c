/*
 * Translates between the int codes that native label definitions use for geometry strategy and
 * these constants. fromValue scans values() in turn, so fromValue(1) returns USEGEOMETRY and an
 * unmatched code such as 3 throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelGeometryStrategy {

  AUTOMATIC(0),
  USEGEOMETRY(1),
  USECLIPPEDGEOMETRY(2);
  private final int mValue;

  CoreLabelGeometryStrategy(int val) {
    mValue = val;
  }

  public static CoreLabelGeometryStrategy fromValue(int value) {
    CoreLabelGeometryStrategy ret = null;
    for (CoreLabelGeometryStrategy enumValue : CoreLabelGeometryStrategy.values()) {
      if (value == enumValue.mValue) {
        ret = enumValue;
        break;
      }
    }
    if (ret == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelGeometryStrategy.values()");
    }
    return ret;
  }

  public final int getValue() {
    return mValue;
  }
}
