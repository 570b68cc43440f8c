package com.esri.arcgisruntime.internal.jni;

/**
 * Where an error comes from; codes must stay in step with the native domain values.
 */
public enum CoreErrorDomainType
{
  UNKNOWN(-1),  ARCGISRUNTIME(0),  ARCGISSERVER(1);

  private CoreErrorDomainType(int paramInt) { this.mValue = paramInt; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  /**
   * Scans every constant. An unknown code throws UnsupportedOperationException.
   */
  public static CoreErrorDomainType fromValue(int paramInt) {
    CoreErrorDomainType localCoreErrorDomainType = null;
    for (CoreErrorDomainType value : values()) { localCoreErrorDomainType = value;
      if (paramInt == localCoreErrorDomainType.getValue()) {
        break;
      }
      localCoreErrorDomainType = null;
    }

    if (localCoreErrorDomainType != null) {
      return localCoreErrorDomainType;
    }
    throw new UnsupportedOperationException(
      "Value " + paramInt + " not found in CoreErrorDomainType.values()");
  }
}
