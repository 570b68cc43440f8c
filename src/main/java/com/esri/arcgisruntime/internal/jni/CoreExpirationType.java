package com.esri.arcgisruntime.internal.jni;

/**
 * How a package is treated once it has expired; codes must stay in step with the native values.
 */
public enum CoreExpirationType
{
  /**
   * These codes cross the native boundary, so renumbering them breaks getType() on every
   * expiration.
   */
  ALLOWEXPIREDACCESS(0),  PREVENTEXPIREDACCESS(1);

  private CoreExpirationType(int value) { this.mValue = value; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  /**
   * Scans every constant. An unknown code throws UnsupportedOperationException.
   */
  public static CoreExpirationType fromValue(int code) {
    CoreExpirationType result = null;
    for (CoreExpirationType value : values()) { result = value;
      if (code == result.getValue()) {
        break;
      }
      // Reset on a miss, so a loop that finds nothing ends with null. fromValue(1) gives
      // PREVENTEXPIREDACCESS.
      result = null;
    }

    if (result != null) {
      return result;
    }
    throw new UnsupportedOperationException(
      "Value " + code + " not found in CoreExpirationType.values()");
  }
}
