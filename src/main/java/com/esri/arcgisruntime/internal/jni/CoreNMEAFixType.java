package com.esri.arcgisruntime.internal.jni;

/**
 * Each constant's number is the code the native layer uses for that fix type. fromValue and
 * getValue convert between the two, so the numbers must stay in step with native code.
 */
public enum CoreNMEAFixType {
  INVALID(0),
  STANDARD(1),
  DGPS(2),
  PPS(3),
  RTK(4),
  FRTK(5),
  ESTIMATED(6),
  MANUAL(7),
  SIMULATION(8);

  private final int mValue;

  CoreNMEAFixType(int nValue) {
    mValue = nValue;
  }

  /**
   * Maps the int retrieved from native code back to an enumeration value for
   * use in Java
   *
   * @param nValue int retrieved by JNI, usually for getValue
   * @return CoreNMEAFixType enum representation of this value
   */
  public static CoreNMEAFixType fromValue(int nValue) {
    CoreNMEAFixType fromValueResult = null;
    for (CoreNMEAFixType fromValueValue : CoreNMEAFixType
        .values()) {
      if (nValue == fromValueValue.mValue) {
        fromValueResult = fromValueValue;
        break;
      }
    }
    // No constant carries the value, so this throws rather than return null. Callers therefore
    // never get null back for an unknown code.
    if (fromValueResult == null) {
      throw new UnsupportedOperationException(
          "Value " + nValue + " not found in CoreNMEAFixType.values()");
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
