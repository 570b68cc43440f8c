package com.esri.arcgisruntime.internal.jni;

/**
 * A type describing whether a symbol's rotation angle is aligned relative to
 * the map or to the screen.
 */
public enum CoreSymbolAngleAlignment {

  /**
   * A symbol that should be rotated relative to the map.
   */
  MAP(0),

  /**
   * A symbol that should be rotated relative to the screen.
   */
  SCREEN(1);

  /**
   * Integer code exchanged with native code; MAP is 0 and SCREEN is 1.
   */
  private final int mValue;

  private CoreSymbolAngleAlignment(int value) {
    mValue = value;
  }

  /**
   * Maps a native code back to a constant. Any code other than 0 or 1 throws
   * UnsupportedOperationException, so callers never receive null.
   */
  public static CoreSymbolAngleAlignment fromValue(int value) {
    CoreSymbolAngleAlignment result = null;
    for (CoreSymbolAngleAlignment enumValue : CoreSymbolAngleAlignment.values()) {
      if (value == enumValue.mValue) {
        result = enumValue;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAngleAlignment.values()");
    }
    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
