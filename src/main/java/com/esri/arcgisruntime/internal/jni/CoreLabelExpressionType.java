/*
 * Maps the int type codes that native label expressions report to constants. fromValue scans
 * values() for a match and throws UnsupportedOperationException when none matches, as it does for
 * 0.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelExpressionType {

  ARCADELABELEXPRESSION(1),
  SIMPLELABELEXPRESSION(2),
  WEBMAPLABELEXPRESSION(3);
  /**
   * The int code exchanged with native methods.
   */
  private final int mValue;

  CoreLabelExpressionType(int val) {
    mValue = val;
  }

  public static CoreLabelExpressionType fromValue(int value) {
    CoreLabelExpressionType ret = null;
    for (CoreLabelExpressionType enumValue : CoreLabelExpressionType.values()) {
      if (value == enumValue.mValue) {
        ret = enumValue;
        break;
      }
    }
    if (ret == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelExpressionType.values()");
    }
    return ret;
  }

  public final int getValue() {
    return mValue;
  }
}
