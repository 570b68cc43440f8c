/*
 * Maps the native integer codes 0 through 3 to vertical alignment constants, converting in both
 * directions through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreVerticalAlignment {
  BASELINE(0),
  BOTTOM(1),
  MIDDLE(2),
  TOP(3);

  private final int mValue;
  CoreVerticalAlignment(int value) {
    mValue = value;
  }

  /**
   * Linear search over the four constants; a code outside 0 to 3, such as 4, throws
   * UnsupportedOperationException rather than returning null.
   */
  public final static CoreVerticalAlignment fromValue(int v) {
    CoreVerticalAlignment ret = null;
    for (CoreVerticalAlignment obj : CoreVerticalAlignment.values()) {
      if (v == obj.mValue) {
        ret = obj;
        break;
      }
    }
    if (ret == null) {
      throw new UnsupportedOperationException("Value " + v + " not found in CoreVerticalAlignment.values()");
    }
    return ret;
  }

  public final int getValue() {
    return mValue;
  }
}
