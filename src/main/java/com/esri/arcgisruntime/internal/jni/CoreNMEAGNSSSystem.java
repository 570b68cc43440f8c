package com.esri.arcgisruntime.internal.jni;

/**
 * Each constant's number is the code the native layer uses for that GNSS system. UNKNOWN is 0 and
 * the others run 1 to 6. Renumbering breaks fromValue for values coming from native code.
 */
public enum CoreNMEAGNSSSystem {
  UNKNOWN(0),
  GPS(1),
  GLONASS(2),
  GALILEO(3),
  BDS(4),
  QZSS(5),
  NAVIC(6);

  private final int mValue;

  CoreNMEAGNSSSystem(int nValue) {
    mValue = nValue;
  }

  /**
   * Maps the int retrieved from native code back to an enumeration value for
   * use in Java
   *
   * @param nValue int retrieved by JNI, usually for getValue
   * @return CoreNMEAGNSSSystem enum representation of this value
   */
  public static CoreNMEAGNSSSystem fromValue(int nValue) {
    CoreNMEAGNSSSystem fromValueResult = null;
    for (CoreNMEAGNSSSystem fromValueValue : CoreNMEAGNSSSystem
        .values()) {
      if (nValue == fromValueValue.mValue) {
        fromValueResult = fromValueValue;
        break;
      }
    }
    // A code outside 0 to 6 throws UnsupportedOperationException. It is not mapped to UNKNOWN.
    if (fromValueResult == null) {
      throw new UnsupportedOperationException(
          "Value " + nValue + " not found in CoreNMEAGNSSSystem.values()");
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
