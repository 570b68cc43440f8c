package com.esri.arcgisruntime.internal.jni;

/**
 * The numbers are native codes, with UNKNOWN at -1, and they must match native code for fromValue.
 */
public enum CoreNoDataTileBehavior {
  UNKNOWN(-1),
  UPSAMPLE(0),
  BLANK(1),
  SHOW(2);

  private final int mValue;

  CoreNoDataTileBehavior(int nValue) {
    mValue = nValue;
  }

  /**
   * Maps the int retrieved from native code back to an enumeration value for
   * use in Java
   *
   * @param nValue int retrieved by JNI, usually for getValue
   * @return CoreNoDataTileBehavior enum representation of this value
   */
  public static CoreNoDataTileBehavior fromValue(int nValue) {
    CoreNoDataTileBehavior fromValueResult = null;
    for (CoreNoDataTileBehavior fromValueValue : CoreNoDataTileBehavior
        .values()) {
      if (nValue == fromValueValue.mValue) {
        fromValueResult = fromValueValue;
        break;
      }
    }
    // An unmapped native value throws instead of returning UNKNOWN.
    if (fromValueResult == null) {
      throw new UnsupportedOperationException(
          "Value " + nValue + " not found in CoreNoDataTileBehavior.values()");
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
