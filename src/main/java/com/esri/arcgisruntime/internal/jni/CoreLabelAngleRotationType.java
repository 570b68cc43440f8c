/*
 * Maps the native integer codes 0 to 2 for how a label angle is applied to Java constants, and
 * back through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelAngleRotationType {

  AUTOMATIC(0), ARITHMETIC(1), GEOGRAPHIC(2);

  private final int mValue;

  public final int getValue() {
    return mValue;
  }

  private CoreLabelAngleRotationType(int value) {
    mValue = value;
    
  }

  /**
   * Scans all constants; any code outside 0 to 2 throws UnsupportedOperationException.
   */
  public static CoreLabelAngleRotationType fromValue(int value) {
    CoreLabelAngleRotationType enumValue = null;

    for (CoreLabelAngleRotationType type : CoreLabelAngleRotationType.values()) {
      if (value == type.mValue) {
        enumValue = type;
        break;
      }

    }

    if (null == enumValue) {
      throw new UnsupportedOperationException("Value " + value
          + " not found in CoreLabelAngleRotationType.values()");
    }

    return enumValue;
    
  }
}
