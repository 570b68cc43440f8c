package com.esri.arcgisruntime.internal.jni;

/**
 * Specify the CoreLicense Level required for various levels of functionality.
 */

public enum CoreLicenseLevel {

  /**
   * (0) Level required for application execution.
   */
  DEVELOPER(0),

  /**
   * (1) Level required for accessing services and some offline packaging/sharing.
   */
  LITE(1),

  /**
   * (2) Level required for offline usage and some basic editing capabilities.
   */
  BASIC(2),

  /**
   * (3) Level required for offline editing, analysis, and geoprocessing.
   */
  STANDARD(3),

  /**
   * (4) Level required for advanced analysis, geoprocessing, editing, and data conversion capabilities.
   */
  ADVANCED(4);

  /**
   * Integer code shared with native code; must stay in step with the numbers in the constants.
   */
  private final int mValue;

  private CoreLicenseLevel(int value){
    mValue = value;
  }

  /**
   * Translates the enumeration value to its corresponding object.
   *
   * @param value - integer with enumeration value
   * @return enumeration object
   */
  public static CoreLicenseLevel fromValue(int value) {
    // Linear search over five constants; the codes need not match ordinal().
    CoreLicenseLevel matchingEnum = null;
    for(CoreLicenseLevel enumValue : CoreLicenseLevel.values()){
      if(value == enumValue.mValue){
        matchingEnum = enumValue;
        break;
      }
    }

    // Unknown codes throw instead of returning null, so a native value added without a constant
    // here fails at once.
    if(matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseLevel.values()");
    }
    return matchingEnum;
  }

  /**
   * Returns the integer value of the enumeration.
   *
   * @return the integer value of the enumeration.
   */
  public final int getValue(){
    return mValue;
  }

}
