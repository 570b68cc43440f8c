/*
 * Pairs each overrun-strategy constant with an integer code; NONE is 1 and ALLOW is 2, so codes
 * follow this declaration and not any other enum's order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelOverrunStrategy {
   AUTOMATIC(0),
   NONE(1),
   ALLOW(2),

;

   private final int mValue;

   CoreLabelOverrunStrategy(int value) {
      mValue = value;
   }

   /**
    * Scans values() for the code; fromValue(1) returns NONE, and a code such as 3 throws
    * UnsupportedOperationException.
    */
   public static CoreLabelOverrunStrategy fromValue(int value) {
      CoreLabelOverrunStrategy ret = null;
      for (CoreLabelOverrunStrategy item : CoreLabelOverrunStrategy.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelOverrunStrategy.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
