/*
 * Pairs each overlap-strategy constant with an integer code from 0 to 3; getValue gives the code
 * and fromValue maps a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelOverlapStrategy {
   AUTOMATIC(0),
   ALLOW(1),
   AVOID(2),
   EXCLUDE(3),

;

   private final int mValue;

   CoreLabelOverlapStrategy(int value) {
      mValue = value;
   }

   /**
    * Searches values() for the matching code; fromValue(2) returns AVOID, and an unlisted code
    * throws rather than returning null.
    */
   public static CoreLabelOverlapStrategy fromValue(int value) {
      CoreLabelOverlapStrategy ret = null;
      for (CoreLabelOverlapStrategy item : CoreLabelOverlapStrategy.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelOverlapStrategy.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
