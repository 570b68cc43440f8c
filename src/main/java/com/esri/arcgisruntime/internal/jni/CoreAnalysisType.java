/*
 * Maps the integer analysis-type codes returned by native code to constants and back. fromValue
 * scans values() in order and returns the match, so 5 gives LOCATIONDISTANCEMEASUREMENT. A code
 * that no constant carries, such as 0, throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAnalysisType
{
  UNKNOWN(-1),  LOCATIONVIEWSHED(1),  LOCATIONLINEOFSIGHT(2),  GEOELEMENTVIEWSHED(3),  GEOELEMENTLINEOFSIGHT(4),  LOCATIONDISTANCEMEASUREMENT(5);

  private CoreAnalysisType(int value) { this.mValue = value; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  public static CoreAnalysisType fromValue(int code) {
    CoreAnalysisType result = null;
    for (CoreAnalysisType value : values()) { result = value;
      if (code == result.getValue()) {
        break;
      }
      result = null;
    }

    if (result != null) {
      return result;
    }
    throw new UnsupportedOperationException(
      "Value " + code + " not found in CoreAnalysisType.values()");
  }
}
