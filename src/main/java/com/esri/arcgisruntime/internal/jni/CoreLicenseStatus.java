package com.esri.arcgisruntime.internal.jni;

/**
 * Status of a license.
 */

public enum CoreLicenseStatus {

  /**
   * (0) The license is invalid and is not usable for any purpose.
   */
  INVALID(0),

  /**
   * (1) The license has expired and is no longer usable.
   */
  EXPIRED(1),

  /**
   * (2) A user must log in to establish the license level and capabilities.
   */
  LOGINREQUIRED(2),

  /**
   * (3) The license is valid.
   */
  VALID(3);

  /**
   * Native status code; values 0 to 3 must match the native side.
   */
  private final int mValue;

  private CoreLicenseStatus(int value){
    mValue = value;
  }

  /**
   * Translates the enumeration value to its corresponding object.
   *
   * @param value - integer with enumeration value
   * @return enumeration object
   */
  public static CoreLicenseStatus fromValue(int value) {
    CoreLicenseStatus matchingEnum = null;
    // Matches on the stored code, not on ordinal().
    for(CoreLicenseStatus enumValue : CoreLicenseStatus.values()){
      if(value == enumValue.mValue){
        matchingEnum = enumValue;
        break;
      }
    }

    // Unmapped codes raise UnsupportedOperationException rather than yielding null.
    if(matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseStatus.values()");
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
