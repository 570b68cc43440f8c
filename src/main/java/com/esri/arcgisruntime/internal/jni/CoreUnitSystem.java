/*
 * Maps the native integer codes 0 and 1 to IMPERIAL and METRIC, and back through getValue.
 * fromValue scans values() and throws UnsupportedOperationException for any other code, for
 * example 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUnitSystem {
  IMPERIAL(0),
  METRIC(1);

  private final int mValue;

  CoreUnitSystem(int value) {
    mValue = value;
  }

  public static CoreUnitSystem fromValue(int value) {
    CoreUnitSystem result = null;
    for (CoreUnitSystem e : CoreUnitSystem.values()) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitSystem.values()");
    }
    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
