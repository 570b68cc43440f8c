package com.esri.arcgisruntime.internal.jni;

/**
 * Possible units for ENC soundings. ENC soundings are the depth values found in ENC cell files.
 */
public enum CoreENCDisplayDepthUnits {
  /**
   * The numeric values match those used by native code and are looked up by fromValue, so they
   * must not be renumbered.
   */
  METERS(1),
  FEET(2),
  FATHOMS(3);
    
  private final int mValue;
  
  CoreENCDisplayDepthUnits(int val) {
    this.mValue = val;
  }
  
  /**
   * A linear scan over three constants; an unknown value throws instead of returning null.
   */
  public static CoreENCDisplayDepthUnits fromValue(int val) {
    CoreENCDisplayDepthUnits retVal = null;
    // Find the constant with the given value
    CoreENCDisplayDepthUnits[] arrValues = CoreENCDisplayDepthUnits.values();
    for (CoreENCDisplayDepthUnits value : arrValues) {
      if (val == value.mValue) {
        retVal = value;
        break;
      }
    }
    if (retVal == null) {
      throw new UnsupportedOperationException("Value " + val + " not found in CoreENCDisplayDepthUnits.values()");
    }
    return retVal;
  }
  
  public final int getValue() {
    return this.mValue;
  }
}
