/*
 * Maps native integer placement codes to enum constants and back through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSurfacePlacement {
  DRAPEDBILLBOARDED (0),
  ABSOLUTE (1),
  RELATIVE (2),
  RELATIVETOSCENE (3),
  DRAPEDFLAT (4);

  private final int mValue;

  CoreSurfacePlacement(int value) {
    mValue = value;
  }

  /**
   * Scans values() in order, so fromValue(3) returns RELATIVETOSCENE, while an unmatched code such
   * as 7 throws UnsupportedOperationException instead of returning null.
   */
  public static CoreSurfacePlacement fromValue(int value) {
    CoreSurfacePlacement result = null;
    for (CoreSurfacePlacement en : CoreSurfacePlacement.values()) {
      if (value == en.mValue) {
        result = en;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSurfacePlacement.values()");
    }
    return result;
  }

  public final int getValue() {
    return mValue;
  }
}
