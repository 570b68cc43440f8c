package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0..2 match the native stacking options; keep them independent of ordinal().
 */
public enum CoreLabelStackStrategy {
   AUTOMATIC(0),
   NONE(1),
   ALLOW(2),

;

   private final int mValue;

   CoreLabelStackStrategy(int value) {
      mValue = value;
   }

   /**
    * Scans for the matching code and throws when none of 0..2 matches.
    */
   public static CoreLabelStackStrategy fromValue(int value) {
      CoreLabelStackStrategy ret = null;
      for (CoreLabelStackStrategy item : CoreLabelStackStrategy.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelStackStrategy.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
