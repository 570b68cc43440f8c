/*
 * Pairs each repeat-strategy constant with an integer code from 0 to 2, so the setting can be
 * passed as an int and rebuilt with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelRepeatStrategy {
   AUTOMATIC(0),
   NONE(1),
   REPEAT(2),

;

   private final int mValue;

   CoreLabelRepeatStrategy(int value) {
      mValue = value;
   }

   /**
    * Returns the constant whose code matches; fromValue(2) gives REPEAT, and a code like 7 throws
    * UnsupportedOperationException.
    */
   public static CoreLabelRepeatStrategy fromValue(int value) {
      CoreLabelRepeatStrategy ret = null;
      for (CoreLabelRepeatStrategy item : CoreLabelRepeatStrategy.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelRepeatStrategy.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
