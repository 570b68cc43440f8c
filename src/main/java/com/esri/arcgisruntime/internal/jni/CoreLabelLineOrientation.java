/*
 * Pairs each line-orientation constant with a fixed integer code, 0 through 2, so the setting can
 * travel as an int; getValue and fromValue convert in each direction.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelLineOrientation {
   DIRECTION(0),
   SCREEN(1),
   UNCONSTRAINED(2),

;

   private final int mValue;

   CoreLabelLineOrientation(int value) {
      mValue = value;
   }

   /**
    * Linear search over values(); fromValue(2) returns UNCONSTRAINED, and any code outside 0 to 2,
    * such as -1, throws UnsupportedOperationException.
    */
   public static CoreLabelLineOrientation fromValue(int value) {
      CoreLabelLineOrientation ret = null;
      for (CoreLabelLineOrientation item : CoreLabelLineOrientation.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelLineOrientation.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
