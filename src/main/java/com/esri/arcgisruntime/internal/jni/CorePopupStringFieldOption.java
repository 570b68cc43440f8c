/*
 * Maps popup string field options to the int codes used by native code. fromValue returns the
 * matching constant, so 1 gives MULTILINE and -1 gives UNKNOWN, and it throws
 * UnsupportedOperationException for codes that match nothing, such as 3.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePopupStringFieldOption
{
  UNKNOWN (-1),
  
  SINGLELINE (0),
  
  MULTILINE (1),
  
  RICHTEXT (2);
  
  private final int mValue;
  
  CorePopupStringFieldOption(int value) {
    mValue = value;
  }
  
  public final int getValue() { return mValue; }
  
  public static CorePopupStringFieldOption fromValue(int value) {
    CorePopupStringFieldOption enumType = null;
    for(CorePopupStringFieldOption e : CorePopupStringFieldOption.values()) {
      if(value == e.getValue()) {
        enumType = e;
        break;
      }
    }
    if(enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupStringFieldOption.values()");
    }
    return enumType;
  }
}
