/*
 * Maps native symbol size unit codes 0 and 1 to DIPS and METERS.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSymbolSizeUnits {
  DIPS(0),
  METERS(1);

  private final int mValue;

  private CoreSymbolSizeUnits(int value) { mValue = value; }

  /**
   * Any other code, such as 2, throws UnsupportedOperationException instead of returning null.
   */
  public static CoreSymbolSizeUnits fromValue(int value) {
    CoreSymbolSizeUnits result = null;
    for (CoreSymbolSizeUnits possibleResult : CoreSymbolSizeUnits.values()) {
      if (value == possibleResult.mValue) {
        result = possibleResult;
        break;
      }
    }
    if (null == result) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolSizeUnits.values()");
    }

    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
