package com.esri.arcgisruntime.internal.jni;

/**
 * Constant numbers are the native codes, so they must stay in step with native code. Only 0 and 1
 * are mapped.
 */
public enum CoreNavigationConstraint {
  NONE(0),
  STAYABOVE(1);

  private final int mValue;

  CoreNavigationConstraint(int nValue) {
    mValue = nValue;
  }

  /**
   * Maps the int retrieved from native code back to an enumeration value for
   * use in Java
   *
   * @param nValue int retrieved by JNI, usually for getValue
   * @return CoreNavigationConstraint enum representation of this value
   */
  public static CoreNavigationConstraint fromValue(int nValue) {
    CoreNavigationConstraint fromValueResult = null;
    for (CoreNavigationConstraint fromValueValue : CoreNavigationConstraint
        .values()) {
      if (nValue == fromValueValue.mValue) {
        fromValueResult = fromValueValue;
        break;
      }
    }
    // Any native code other than 0 or 1 throws instead of falling back to NONE.
    if (fromValueResult == null) {
      throw new UnsupportedOperationException(
          "Value " + nValue + " not found in CoreNavigationConstraint.values()");
    }
    return fromValueResult;
  }

  /**
   * The numeric value for use by JNI.
   *
   * @return int value to send back to JNI for this enum
   */
  public final int getValue() {
    return mValue;
  }
}
