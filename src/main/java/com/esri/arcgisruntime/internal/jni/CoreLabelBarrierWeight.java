/*
 * Maps native integer codes 0 to 3 for label barrier weight, from NONE up to HIGH, to Java
 * constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelBarrierWeight {

  NONE(0), LOW(1), MEDIUM(2), HIGH(3);

  private final int mValue;

  public final int getValue() {
    return mValue;
  }

  private CoreLabelBarrierWeight(int value) {
    mValue = value;
    
  }

  /**
   * Returns the constant whose code matches, so 2 gives MEDIUM; any other code throws
   * UnsupportedOperationException.
   */
  public static CoreLabelBarrierWeight fromValue(int value) {
    CoreLabelBarrierWeight enumValue = null;

    for (CoreLabelBarrierWeight weight : CoreLabelBarrierWeight.values()) {
      if (value == weight.mValue) {
        enumValue = weight;
        break;
      }

    }

    if (null == enumValue) {
      throw new UnsupportedOperationException("Value " + value
          + " not found in CoreLabelBarrierWeight.values()");
    }

    return enumValue;
    
  }
}
