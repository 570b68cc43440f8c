/*
 * Maps the three native target-visibility codes to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLineOfSightTargetVisibility {
  VISIBLE(0),
  OBSTRUCTED(1),
  UNKNOWN(2);

  /**
   * Linear search for an exact code match that never returns null: for example, 1 gives OBSTRUCTED
   * and 3 throws UnsupportedOperationException.
   */
  public static CoreLineOfSightTargetVisibility fromValue(int value) {
    CoreLineOfSightTargetVisibility result = null;
    for (CoreLineOfSightTargetVisibility v : values()) {
      if (value == v.mValue) {
        result = v;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value +
          " not found in CoreLineOfSightTargetVisibility.values()"
      );
    }
    return result;
  }

  private CoreLineOfSightTargetVisibility(int value) {
    mValue = value;
  }
  public final int getValue() {
    return mValue;
  }

  private final int mValue;
}
