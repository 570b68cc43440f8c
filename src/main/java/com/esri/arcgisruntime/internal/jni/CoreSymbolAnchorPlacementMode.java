package com.esri.arcgisruntime.internal.jni;

/**
 * A type specifying how to compute a position given a screen location.
 */
public enum CoreSymbolAnchorPlacementMode {

  /**
   * The screen location is relative.
   */
  RELATIVE(0),

  /**
   * The screen location is absolute.
   */
  ABSOLUTE(1);

  /**
   * Integer code exchanged with native code; it must match the native numbering.
   */
  private final int mValue;

  private CoreSymbolAnchorPlacementMode(int value) {
    mValue = value;
  }

  /**
   * Linear scan over the two constants. An unknown code throws UnsupportedOperationException
   * instead of returning null.
   */
  public static CoreSymbolAnchorPlacementMode fromValue(int value) {
    CoreSymbolAnchorPlacementMode result = null;
    for (CoreSymbolAnchorPlacementMode enumValue : CoreSymbolAnchorPlacementMode.values()) {
      if (value == enumValue.mValue) {
        result = enumValue;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAnchorPlacementMode.values()");
    }
    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
