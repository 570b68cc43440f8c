package com.esri.arcgisruntime.internal.jni;

/**
 * The numbers are the native codes for axis order, and both conversions depend on them matching
 * native code.
 */
public enum CoreOGCAxisOrder {
  AUTO(0),
  SWAP(1),
  NOSWAP(2);

  private final int mValue;

  CoreOGCAxisOrder(int nValue) {
    mValue = nValue;
  }

  /**
   * Maps the int retrieved from native code back to an enumeration value for
   * use in Java
   *
   * @param nValue int retrieved by JNI, usually for getValue
   * @return CoreOGCAxisOrder enum representation of this value
   */
  public static CoreOGCAxisOrder fromValue(int nValue) {
    CoreOGCAxisOrder fromValueResult = null;
    for (CoreOGCAxisOrder fromValueValue : CoreOGCAxisOrder
        .values()) {
      if (nValue == fromValueValue.mValue) {
        fromValueResult = fromValueValue;
        break;
      }
    }
    // Unknown codes throw instead of defaulting to AUTO.
    if (fromValueResult == null) {
      throw new UnsupportedOperationException(
          "Value " + nValue + " not found in CoreOGCAxisOrder.values()");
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
