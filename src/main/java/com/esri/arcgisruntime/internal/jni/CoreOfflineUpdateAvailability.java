package com.esri.arcgisruntime.internal.jni;

/**
 * An enumeration of the different states the offline map update can have.
 */
public enum CoreOfflineUpdateAvailability {

  /**
   * Cannot determine the current state of the offline map update.
   */
  INDETERMINATE(-1),

  /**
   * An update for the offline map is available.
   */
  AVAILABLE(0),

  /**
   * The offline map is already up to date and there are no updates available.
   */
  NONE(1);

  private final int mValue;

  private CoreOfflineUpdateAvailability(int value) {
    mValue = value;
  }

  /**
   * Performs a linear search through the three constants, so INDETERMINATE maps from -1 and not
   * from 0.
   */
  public static CoreOfflineUpdateAvailability fromValue(int value) {
    CoreOfflineUpdateAvailability globalValue = null;
    for (CoreOfflineUpdateAvailability curValue : CoreOfflineUpdateAvailability.values()) {
      if (value == curValue.mValue) {
        globalValue = curValue;
        break;
      }
    }
    if (globalValue == null) {
      // An unknown native value fails loudly instead of returning null.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineUpdateAvailability.values()");
    }
    return globalValue;
  }

  public final int getValue() {
    return mValue;
  }
}
