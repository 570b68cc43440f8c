/*
 * Maps the integer codes used by native code (0, 1 and 2) to data-origin constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreIndoorPositioningDataOrigin
{
  GEODATABASE(0),  POSITIONINGTABLE(1),  SERVICEGEODATABASE(2);
  
  private final int mValue;
  
  private CoreIndoorPositioningDataOrigin(int value)
  {
    this.mValue = value;
  }
  
  public final int getValue()
  {
    return this.mValue;
  }
  
  /**
   * Scans the constants one by one; any other code, such as 3, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreIndoorPositioningDataOrigin fromValue(int value)
  {
    CoreIndoorPositioningDataOrigin result = null;
    for (CoreIndoorPositioningDataOrigin origin : values()) {
      if (value == origin.mValue)
      {
        result = origin;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreIndoorPositioningDataOrigin.values()");
    }
    return result;
  }
}
