package com.esri.arcgisruntime.internal.jni;

/**
 * How a package is treated once it has expired; codes must stay in step with the native values.
 */
public enum CoreExpirationType
{
  ALLOWEXPIREDACCESS(0),  PREVENTEXPIREDACCESS(1);

  private CoreExpirationType(int paramInt) { this.mValue = paramInt; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  /**
   * Scans every constant. An unknown code throws UnsupportedOperationException.
   */
  public static CoreExpirationType fromValue(int paramInt) {
    CoreExpirationType localCoreExpirationType = null;
    for (CoreExpirationType value : values()) { localCoreExpirationType = value;
      if (paramInt == localCoreExpirationType.getValue()) {
        break;
      }
      localCoreExpirationType = null;
    }

    if (localCoreExpirationType != null) {
      return localCoreExpirationType;
    }
    throw new UnsupportedOperationException(
      "Value " + paramInt + " not found in CoreExpirationType.values()");
  }
}
