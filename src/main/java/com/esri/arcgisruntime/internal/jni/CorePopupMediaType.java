/*
 * Maps popup media kinds to the int codes exchanged with native code. fromValue scans the
 * constants for a match: for example, 4 gives PIECHART, and a code such as 5 that matches none
 * throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePopupMediaType
{
  UNKNOWN (-1),
  
  IMAGE (0),
  
  BARCHART (1),
  
  COLUMNCHART (2),
  
  LINECHART (3),
  
  PIECHART (4);
  
  private final int mValue;
  
  CorePopupMediaType(int value) {
    mValue = value;
  }
  
  public final int getValue() { return mValue; }
  
  public static CorePopupMediaType fromValue(int value) {
    CorePopupMediaType enumType = null;
    for(CorePopupMediaType e : CorePopupMediaType.values()) {
      if(value == e.getValue()) {
        enumType = e;
        break;
      }
    }
    if(enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupMediaType.values()");
    }
    return enumType;
  }
}
