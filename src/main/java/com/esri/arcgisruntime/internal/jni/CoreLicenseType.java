package com.esri.arcgisruntime.internal.jni;

/**
 * Enum describing possible license types for an Esri license.
 */

public enum CoreLicenseType {

  /**
   * (0) The license is based on a developer account rather than a named user or a license key.
   */
  DEVELOPER(0),

  /**
   * (1) The license is based on a named user account.
   */
  NAMEDUSER(1),

  /**
   * (2) The license is based on a ArcGIS Runtime license key.
   */
  LICENSEKEY(2);

  /**
   * Native type code, 0 to 2.
   */
  private final int mValue;

  private CoreLicenseType(int value){
    mValue = value;
  }

  /**
   * Translates the enumeration value to its corresponding object.
   *
   * @param value - integer with enumeration value
   * @return enumeration object
   */
  public static CoreLicenseType fromValue(int value) {
    CoreLicenseType matchingEnum = null;
    // Lookup by code; only three constants, so a linear scan is enough.
    for(CoreLicenseType enumValue : CoreLicenseType.values()){
      if(value == enumValue.mValue){
        matchingEnum = enumValue;
        break;
      }
    }

    // Any other code throws UnsupportedOperationException.
    if(matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseType.values()");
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
