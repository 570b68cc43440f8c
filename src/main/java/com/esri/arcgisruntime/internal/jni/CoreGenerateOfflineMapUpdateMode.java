/*
 * Maps offline-map update modes to the integer codes exchanged with native code, and maps codes
 * back to modes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGenerateOfflineMapUpdateMode {
  SYNCWITHFEATURESERVICES(0),
  NOUPDATES(1);

  private final int mValue;

  CoreGenerateOfflineMapUpdateMode(int value) {
    mValue = value;
  }

  /**
   * Scans every constant for a matching code. For example, fromValue(1) gives NOUPDATES, while an
   * unknown code such as 2 throws UnsupportedOperationException instead of returning null.
   */
  public static CoreGenerateOfflineMapUpdateMode fromValue(int value) {
    CoreGenerateOfflineMapUpdateMode returnValue = null;
    for (CoreGenerateOfflineMapUpdateMode enumValue : CoreGenerateOfflineMapUpdateMode.values()) {
      if (value == enumValue.mValue) {
        returnValue = enumValue;
        break;
      }
    }
    if (returnValue == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateOfflineMapUpdateMode.values()");
    }
    return returnValue;
  }

  public final int getValue() {
    return mValue;
  }
}
