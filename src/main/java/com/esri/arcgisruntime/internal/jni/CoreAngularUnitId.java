/*
 * Enumerates angular-unit codes exchanged with native code. fromValue scans values() linearly, so
 * fromValue(9102) returns DEGREES. A code such as 9100 matches no constant and throws
 * UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAngularUnitId
{
  OTHER(0),  RADIANS(9101),  DEGREES(9102),  MINUTES(9103),  SECONDS(9104),  GRADS(9105);

  private CoreAngularUnitId(int value) { this.mValue = value; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  public static CoreAngularUnitId fromValue(int code) {
    CoreAngularUnitId result = null;
    for (CoreAngularUnitId value : values()) { result = value;
      if (code == result.getValue()) {
        break;
      }
      result = null;
    }

    if (result != null) {
      return result;
    }
    throw new UnsupportedOperationException(
      "Value " + code + " not found in CoreAngularUnitId.values()");
  }
}
