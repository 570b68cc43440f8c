package com.esri.arcgisruntime.internal.jni;

/**
 * The objects of different Popup element types.
 */
public enum CorePopupElementType {
  /**
   * Has no constructor of its own in the native type set; createFromHandle rejects it.
   */
  UNKNOWN(-1),
  
  /**
   * The Text PopupElement type.
   */
  TEXTPOPUPELEMENT(0),
  
  /**
   * The fields PopupElement type.
   */
  FIELDSPOPUPELEMENT(1),
  
  /**
   * The media PopupElement type.
   */
  MEDIAPOPUPELEMENT(2),
  
  /**
   * The attachments PopupElement type.
   */
  ATTACHMENTSPOPUPELEMENT(3),
  
  /**
   * The expression PopupElement type.
   */
  EXPRESSIONPOPUPELEMENT(4),
  
  /**
   * The relationship PopupElement type.
   */
  RELATIONSHIPPOPUPELEMENT(5),
  
  /**
   * An unsupported PopupElement type.
   */
  UNSUPPORTEDPOPUPELEMENT(6);
  
  private final int mValue;
  
  CorePopupElementType(int value) {
    mValue = value;
  }
  
  /**
   * Linear search over the constants; any value outside -1 to 6 throws instead of returning null,
   * so callers never receive null.
   */
  public static CorePopupElementType fromValue(int value) {
    CorePopupElementType result = null;
    
    for (CorePopupElementType e : CorePopupElementType.values()) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupElementType.values()");
    }
    
    return result;
  }
  
  public final int getValue() {
    return mValue;
  }
}
