package com.esri.arcgisruntime.internal.jni;

/**
 * Lighting mode.
 */

public enum CoreLightingMode {

  /**
   * (0) No lighting.
   */
  NOLIGHT(0),

  /**
   * (1) Directional lighting.
   */
  LIGHT(1),

  /**
   * (2) Directional lighting with hard shadows.
   */
  LIGHTANDSHADOWS(2);

  /**
   * Native lighting code, 0 to 2.
   */
  private final int mValue;

  private CoreLightingMode(int value){
    mValue = value;
  }

  /**
   * Translates the enumeration value to its corresponding object.
   *
   * @param value - integer with enumeration value
   * @return enumeration object
   */
  public static CoreLightingMode fromValue(int value) {
    CoreLightingMode matchingEnum = null;
    // Matches the stored code, independent of declaration order.
    for(CoreLightingMode enumValue : CoreLightingMode.values()){
      if(value == enumValue.mValue){
        matchingEnum = enumValue;
        break;
      }
    }

    // Out-of-range codes throw instead of returning null.
    if(matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLightingMode.values()");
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
