package com.esri.arcgisruntime.internal.jni;

/**
 * Type of data this expression will return after evaluation.
 */
public enum CorePopupExpressionReturnType {
  /**
   * The value of expression must be formatted as string.
   */
  STRING(0),
  
  /**
   * The value of expression must be formatted as a number.
   */
  NUMBER(1),
  
  /**
   * The value of expression must be formatted as a dictionary.
   */
  DICTIONARY(2);
  
  private final int mValue;
  
  CorePopupExpressionReturnType(int value) {
    mValue = value;
  }
  
  /**
   * Only 0, 1 and 2 map to a constant; any other code from native code throws
   * UnsupportedOperationException.
   */
  public static CorePopupExpressionReturnType fromValue(int value) {
    CorePopupExpressionReturnType result = null;
    
    for (CorePopupExpressionReturnType e : CorePopupExpressionReturnType.values()) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupExpressionReturnType.values()");
    }
    
    return result;
  }
  
  /**
   * This code, not the ordinal, is what crosses the native boundary.
   */
  public final int getValue() {
    return mValue;
  }
}
