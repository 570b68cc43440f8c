/*
 * Lists the MGRS conversion modes, each with the integer code exchanged with native code, and
 * converts between the enum and that code in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreMGRSConversionMode {
  AUTOMATIC(0),
  NEW180INZONE01(1),
  NEW180INZONE60(2),
  OLD180INZONE01(3),
  OLD180INZONE60(4);

  private final int mValue;

  private CoreMGRSConversionMode(int value) {
    this.mValue = value;
  }

  /**
   * Scans values() in declaration order. An int with no matching constant, for example 5, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreMGRSConversionMode fromValue(int value) {
    CoreMGRSConversionMode result = null;
    CoreMGRSConversionMode[] modes;
    int length = (modes = values()).length;

    for(int index = 0; index < length; ++index) {
      CoreMGRSConversionMode mode = modes[index];
      if (value == mode.mValue) {
        result = mode;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSConversionMode.values()");
    } else {
      return result;
    }
  }

  public final int getValue() {
    return this.mValue;
  }
}
