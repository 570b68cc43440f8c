/*
 * Maps native integer codes 0 to 4 for label deconfliction strategy to Java constants and back;
 * the codes follow declaration order, ending with DYNAMICNEVERREMOVE at 4.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelDeconflictionStrategy {

  AUTOMATIC(0), DYNAMIC(1), NONE(2), STATIC(3), DYNAMICNEVERREMOVE(4);

  private final int mValue;

  public final int getValue() {
    return mValue;
  }

  private CoreLabelDeconflictionStrategy(int value) {
    mValue = value;
    
  }

  /**
   * Linear search over values(); for example 3 gives STATIC, while 5 or -1 throw
   * UnsupportedOperationException.
   */
  public static CoreLabelDeconflictionStrategy fromValue(int value) {
    CoreLabelDeconflictionStrategy enumValue = null;

    for (CoreLabelDeconflictionStrategy strategy : CoreLabelDeconflictionStrategy.values()) {
      if (value == strategy.mValue) {
        enumValue = strategy;
        break;
      }

    }

    if (null == enumValue) {
      throw new UnsupportedOperationException("Value " + value
          + " not found in CoreLabelDeconflictionStrategy.values()");
    }

    return enumValue;
    
  }
}
