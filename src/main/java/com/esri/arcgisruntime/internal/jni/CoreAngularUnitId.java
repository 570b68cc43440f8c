package com.esri.arcgisruntime.internal.jni;

public enum CoreAngularUnitId
{
  /**
   * Codes must match the native unit ids, and fromValue maps native results back through them.
   */
  OTHER(0),  RADIANS(9101),  DEGREES(9102),  MINUTES(9103),  SECONDS(9104),  GRADS(9105);

  private CoreAngularUnitId(int paramInt) { this.mValue = paramInt; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  /**
   * Unmatched codes throw UnsupportedOperationException. OTHER(0) is returned only for code 0.
   */
  public static CoreAngularUnitId fromValue(int paramInt) {
    CoreAngularUnitId localCoreAngularUnitId = null;
    for (CoreAngularUnitId value : values()) { localCoreAngularUnitId = value;
      if (paramInt == localCoreAngularUnitId.getValue()) {
        break;
      }
      localCoreAngularUnitId = null;
    }

    if (localCoreAngularUnitId != null) {
      return localCoreAngularUnitId;
    }
    throw new UnsupportedOperationException(
      "Value " + paramInt + " not found in CoreAngularUnitId.values()");
  }
}
