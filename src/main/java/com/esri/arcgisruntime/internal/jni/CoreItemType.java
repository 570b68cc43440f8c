/*
 * Enumerates item kinds with their integer codes, including -1 for UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreItemType {
  UNKNOWN(-1), PORTALITEM(0), LOCALITEM(1);

  /**
   * Finds the constant with the same code: for example, 1 gives LOCALITEM. An unlisted code throws
   * UnsupportedOperationException.
   */
  public static CoreItemType fromValue(int value) {
    CoreItemType result = null;

    for (CoreItemType item : CoreItemType.values()) {
      if (value == item.getValue()) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreItemType.values()");
    }

    return result;
  }

  private final int mValue;

  private CoreItemType(int value) {
    mValue = value;
  }

  public final int getValue() {
    return mValue;
  }
}
