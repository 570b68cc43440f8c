/*
 * Pairs each stack-alignment constant with an integer code from 0 to 2; getValue yields the code
 * and fromValue rebuilds the constant from it.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelStackAlignment {
   AUTOMATIC(0),
   DYNAMIC(1),
   TEXTSYMBOL(2),

;

   private final int mValue;

   CoreLabelStackAlignment(int value) {
      mValue = value;
   }

   /**
    * Scans values() for the code; fromValue(1) gives DYNAMIC, and any code outside 0 to 2 throws.
    */
   public static CoreLabelStackAlignment fromValue(int value) {
      CoreLabelStackAlignment ret = null;
      for (CoreLabelStackAlignment item : CoreLabelStackAlignment.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelStackAlignment.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
