/*
 * Maps native unit-type codes to constants, with -1 meaning UNKNOWN. fromValue scans values()
 * linearly and throws UnsupportedOperationException for an unmatched code such as 3. CoreUnit
 * relies on this when it dispatches handles.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUnitType {
  UNKNOWN(-1),
  LINEARUNIT(0),
  ANGULARUNIT(1),
  AREAUNIT(2);

  private final int mValue;

  CoreUnitType(int value) {
    mValue = value;
  }

  public static CoreUnitType fromValue(int value) {
    CoreUnitType result = null;
    for (CoreUnitType e : CoreUnitType.values()) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitType.values()");
    }
    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
