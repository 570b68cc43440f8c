package com.esri.arcgisruntime.internal.jni;

/**
 * Modes for how curve geometry is returned from a service.
 */
public enum CoreServiceCurveGeometryMode {
  /**
   * Return standard line segment geometry.
   */
  DENSIFYCURVES(0),
  
  /**
   * Return true curve geometry.
   */
  TRUECURVECLIENT(2);
  
  private final int mValue;
  
  CoreServiceCurveGeometryMode(int value){
    mValue = value;
  }
  
  /**
   * Maps a native integer to its constant by linear search. The values are not contiguous, so
   * ordinal() cannot be used: 2 maps to TRUECURVECLIENT, and 1 throws.
   */
  public static CoreServiceCurveGeometryMode fromValue(int value){
    CoreServiceCurveGeometryMode result = null;
    {
      CoreServiceCurveGeometryMode[] __vals = values();
      for(int i = 0, __len__vals = __vals.length; i < __len__vals; ++i){
        CoreServiceCurveGeometryMode val = __vals[i];
        if(value == val.mValue){
          result = val;
          break;
        }
      }
    }
    // Unknown values throw instead of returning null, so callers never get a null mode.
    if(result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceCurveGeometryMode.values()");
    return result;
  }
  
  public final int getValue(){
    return mValue;
  }
}
