/*
 * Maps native load-status codes, from -1 for UNKNOWN through 3 for NOTLOADED, to enum constants.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLoadStatus {
  UNKNOWN(-1),
  LOADED(0),
  LOADING(1),
  FAILEDTOLOAD(2),
  NOTLOADED(3);

  /**
   * Exact-match search: 2 gives FAILEDTOLOAD, and any code outside -1 to 3 throws.
   */
  public static CoreLoadStatus fromValue(int value) {
    CoreLoadStatus result = null;
    for (CoreLoadStatus v : values()) {
      if (value == v.mValue) {
        result = v;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value +
          " not found in CoreLoadStatus.values()"
      );
    }
    return result;
  }

  private CoreLoadStatus(int value) {
    mValue = value;
  }
  public final int getValue() {
    return mValue;
  }

  private final int mValue;
}
