/*
 * Lists the linear unit ids, each with the integer code exchanged with native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLinearUnitId {
  OTHER(0),
  MILLIMETERS(1025),
  CENTIMETERS(1033),
  METERS(9001),
  FEET(9002),
  NAUTICALMILES(9030),
  KILOMETERS(9036),
  MILES(9093),
  YARDS(9096),
  INCHES(109008);

  /**
   * Needs an exact code match because the codes are not contiguous: 9002 gives FEET, while 9003
   * throws.
   */
  public static CoreLinearUnitId fromValue(int value) {
    CoreLinearUnitId result = null;
    for (CoreLinearUnitId v : values()) {
      if (value == v.mValue) {
        result = v;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value +
          " not found in CoreLinearUnitId.values()"
      );
    }
    return result;
  }

  private CoreLinearUnitId(int value) {
    mValue = value;
  }
  public final int getValue() {
    return mValue;
  }

  private final int mValue;
}
