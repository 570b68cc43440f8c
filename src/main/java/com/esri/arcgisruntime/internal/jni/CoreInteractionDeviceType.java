/*
 * Enumerates interaction device kinds with the integer codes used across the native boundary.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreInteractionDeviceType {
  MOUSE(0), TOUCH(1), STYLUS(2);

  /**
   * Linear search by code: for example, 2 gives STYLUS. A code with no match throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreInteractionDeviceType fromValue(int value) {
    CoreInteractionDeviceType result = null;

    for (CoreInteractionDeviceType item : CoreInteractionDeviceType.values()) {
      if (value == item.getValue()) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreInteractionDeviceType.values()");
    }

    return result;
  }

  private final int mValue;

  private CoreInteractionDeviceType(int value) {
    mValue = value;
  }

  public final int getValue() {
    return mValue;
  }
}
