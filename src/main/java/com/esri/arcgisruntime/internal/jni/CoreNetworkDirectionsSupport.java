package com.esri.arcgisruntime.internal.jni;

/**
 * UNKNOWN uses -1 so that 0 and 1 can carry unsupported and supported. The numbers must match the
 * native codes.
 */
public enum CoreNetworkDirectionsSupport {
  UNKNOWN(-1),
  UNSUPPORTED(0),
  SUPPORTED(1);

  private final int mValue;

  CoreNetworkDirectionsSupport(int nValue) {
    mValue = nValue;
  }

  /**
   * Maps the int retrieved from native code back to an enumeration value for
   * use in Java
   *
   * @param nValue int retrieved by JNI, usually for getValue
   * @return CoreNetworkDirectionsSupport enum representation of this value
   */
  public static CoreNetworkDirectionsSupport fromValue(int nValue) {
    CoreNetworkDirectionsSupport fromValueResult = null;
    for (CoreNetworkDirectionsSupport fromValueValue : CoreNetworkDirectionsSupport
        .values()) {
      if (nValue == fromValueValue.mValue) {
        fromValueResult = fromValueValue;
        break;
      }
    }
    // Any value outside -1 to 1 throws. It is not mapped to UNKNOWN.
    if (fromValueResult == null) {
      throw new UnsupportedOperationException(
          "Value " + nValue + " not found in CoreNetworkDirectionsSupport.values()");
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
