package com.esri.arcgisruntime.internal.jni;

/**
 * Where an error comes from; codes must stay in step with the native domain values.
 */
public enum CoreErrorDomainType
{
  /**
   * Native code uses -1 for unknown; any other value must match its native counterpart.
   */
  UNKNOWN(-1),  ARCGISRUNTIME(0),  ARCGISSERVER(1);

  private CoreErrorDomainType(int value) { this.mValue = value; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  /**
   * Scans every constant. An unknown code throws UnsupportedOperationException.
   */
  public static CoreErrorDomainType fromValue(int code) {
    CoreErrorDomainType result = null;
    // result is reset to null on every miss, so after the loop it holds only a match.
    for (CoreErrorDomainType value : values()) { result = value;
      if (code == result.getValue()) {
        break;
      }
      result = null;
    }

    if (result != null) {
      return result;
    }
    // A code with no constant, such as 2, throws instead of returning null.
    throw new UnsupportedOperationException(
      "Value " + code + " not found in CoreErrorDomainType.values()");
  }
}
