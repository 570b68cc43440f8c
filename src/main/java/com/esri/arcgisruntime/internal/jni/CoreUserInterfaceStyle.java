/*
 * Maps native integer codes 0, 1 and 2 to UNSPECIFIED, LIGHT and DARK, and getValue returns the
 * code. fromValue returns the first constant whose code matches and throws
 * UnsupportedOperationException otherwise, for example for -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUserInterfaceStyle {
  UNSPECIFIED(0),
  LIGHT(1),
  DARK(2);

  private final int mValue;

  CoreUserInterfaceStyle(int value) {
    mValue = value;
  }

  public static CoreUserInterfaceStyle fromValue(int value) {
    CoreUserInterfaceStyle result = null;
    for (CoreUserInterfaceStyle e : CoreUserInterfaceStyle.values()) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUserInterfaceStyle.values()");
    }
    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
