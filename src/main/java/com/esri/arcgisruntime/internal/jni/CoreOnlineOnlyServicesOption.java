package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates how offline maps handle layers that are available only online as a service.
 */
public enum CoreOnlineOnlyServicesOption {

  /**
   * Layers that are only available online as a service are excluded from the mobile map package layers.
   */
  EXCLUDE(0),

  /**
   * Layers that are only available online as a service are included in the mobile map package layers.
   */
  INCLUDE(1),

  /**
   * Layer inclusion in the mobile map package is determined by the author.
   */
  USEAUTHOREDSETTINGS(2);

  private final int mValue;

  private CoreOnlineOnlyServicesOption(int value) {
    mValue = value;
  }

  /**
   * Matches on the native integer instead of the ordinal; the values 0, 1 and 2 happen to equal
   * the ordinals but are not bound to them.
   */
  public static CoreOnlineOnlyServicesOption fromValue(int value) {
    CoreOnlineOnlyServicesOption globalValue = null;
    for (CoreOnlineOnlyServicesOption curValue : CoreOnlineOnlyServicesOption.values()) {
      if (value == curValue.mValue) {
        globalValue = curValue;
        break;
      }
    }
    if (globalValue == null) {
      // Any value outside 0 to 2 throws UnsupportedOperationException instead of returning null.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreOnlineOnlyServicesOption.values()");
    }
    return globalValue;
  }

  public final int getValue() {
    return mValue;
  }
}
