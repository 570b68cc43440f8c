package com.esri.arcgisruntime.internal.jni;

/**
 * Mirrors native integer codes. getValue is sent to native code and fromValue maps returned codes
 * back.
 */
public enum CoreOfflineMapParametersType {
  /**
   * Unknown generation or export type.
   */
  UNKNOWN(-1),

  /**
   * Generate a geodatabase.
   */
  GENERATEGEODATABASE(0),

  /**
   * Export a vector tile package.
   */
  EXPORTVECTORTILES(1),

  /**
   * Export a tile cache.
   */
  EXPORTTILECACHE(2);

  /**
   * Retrieve the intended enum value.
   *
   * @param value The value of the intended enum, retrieved from the native method -
   * {@link CoreOfflineMapParametersType#getValue()}.
   *
   * @return The CoreOfflineMapParametersType which corresponds to the given value.
   *
   * @throws UnsupportedOperationException when the {@code value} is not a value mapped from the Enum.
   *
   */
  public static CoreOfflineMapParametersType fromValue(int value) {
    // Linear scan over the four constants. An unmapped value throws instead of returning null, so
    // callers never get null. Only -1 maps to UNKNOWN; for example, -2 throws.
    CoreOfflineMapParametersType retVal = null;
    for (CoreOfflineMapParametersType enumVal : CoreOfflineMapParametersType.values()) {
      if (value == enumVal.getValue()) {
        retVal = enumVal;
        break;
      }
    }
    if (retVal != null) {
      return retVal;
    } else {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreOfflineMapParametersType.values()");
    }
  }

  /**
   * Retrieve the value for this enum.
   *
   * @return The value to use in native method calls.
   *
   * @see CoreOfflineMapParametersType#fromValue(int)
   *
   */
  public final int getValue() {
    return mValue;
  }

  /**
   * Constructs a CoreOfflineMapParametersType Enum with the given parameters.
   *
   * @param value The value to associate with the enum.
   *
   */
  CoreOfflineMapParametersType(int value) {
    // Values must stay unique, or fromValue returns the first constant declared with that value.
    mValue = value;
  }

  private final int mValue;
}
