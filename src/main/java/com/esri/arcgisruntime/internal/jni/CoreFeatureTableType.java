package com.esri.arcgisruntime.internal.jni;

/**
 * Type of a feature table.
 */
public enum CoreFeatureTableType {
  /**
   * These numbers must match the values native code returns from nativeGetObjectType; changing one
   * breaks the mapping in createFromHandle.
   */
  UNKNOWN(-1),
  FEATURETABLE(0),
  SERVICEFEATURETABLE(1),
  GEODATABASEFEATURETABLE(2),
  FEATURECOLLECTIONTABLE(3),
  SHAPEFILEFEATURETABLE(4),
  GEOPACKAGEFEATURETABLE(5),
  WFSFEATURETABLE(6),
  OGCFEATURECOLLECTIONTABLE(7);

  /**
   * The value of the enumeration constant. Assigned in the constructor and
   * returned from getValue().
   */
  private final int mValue;

  /**
   * Constructor. This method is private.
   *
   * @param value The enumeration value
   */
  private CoreFeatureTableType(int value) {
    mValue = value;
  }

  /**
   * Returns the enumeration constant for the given value.
   *
   * @param value the enumeration value
   * @return CoreFeatureTableType value.
   */
  public static CoreFeatureTableType fromValue(int value) {
    CoreFeatureTableType foundValue = null;
    // Go through enum values to find the value that corresponds
    // to the given value.
    for (CoreFeatureTableType enumValue : CoreFeatureTableType.values()) {
      if (value == enumValue.mValue) {
        foundValue = enumValue;
        break;
      }
    }
    if (foundValue == null) {
      String errorString = "Value " + value + " not found in CoreFeatureTableType.values()";
      // Values outside the defined set throw rather than map to UNKNOWN, which is only returned
      // for -1.
      throw new UnsupportedOperationException(errorString);
    }
    return foundValue;
  }

  /**
   * Returns the value of the enumeration constant.
   *
   * @return CoreFeatureTableType value.
   */
  public final int getValue() {
    return mValue;
  }
}
