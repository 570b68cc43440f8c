/*
 * Maps the native integer codes 0, 1 and 2 to enum constants in both directions, through fromValue
 * and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreVersionAccess {
  PUBLIC(0),
  PROTECTED(1),
  PRIVATE(2);

  private final int mValue;
  CoreVersionAccess(int value) {
    mValue = value;
  }

  /**
   * Linear search over values(); an unknown code such as 3 throws UnsupportedOperationException
   * rather than returning null.
   */
  public final static CoreVersionAccess fromValue(int v) {
    CoreVersionAccess ret = null;
    for (CoreVersionAccess obj : CoreVersionAccess.values()) {
      if (v == obj.mValue) {
        ret = obj;
        break;
      }
    }
    if (ret == null) {
      throw new UnsupportedOperationException("Value " + v + " not found in CoreVersionAccess.values()");
    }
    return ret;
  }

  public final int getValue() {
    return mValue;
  }
}
