/*
 * Pairs each stack break-position constant with an integer code from 0 to 2; it uses the same
 * codes as CoreLabelStackSeparatorBreakPosition but is a separate type.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelStackBreakPosition {
   AUTOMATIC(0),
   AFTER(1),
   BEFORE(2),

;

   private final int mValue;

   CoreLabelStackBreakPosition(int value) {
      mValue = value;
   }

   /**
    * Returns the matching constant from a scan of values(); fromValue(2) gives BEFORE, and an
    * unlisted code throws.
    */
   public static CoreLabelStackBreakPosition fromValue(int value) {
      CoreLabelStackBreakPosition ret = null;
      for (CoreLabelStackBreakPosition item : CoreLabelStackBreakPosition.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelStackBreakPosition.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
