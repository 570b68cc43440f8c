/*
 * Pairs each duplicate-removal constant with an integer code from 0 to 4, with NONE last at 4;
 * getValue and fromValue convert in each direction.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelRemoveDuplicatesStrategy {
   AUTOMATIC(0),
   ALL(1),
   FEATURETYPE(2),
   LABELCLASS(3),
   NONE(4),

;

   private final int mValue;

   CoreLabelRemoveDuplicatesStrategy(int value) {
      mValue = value;
   }

   /**
    * Linear scan of values(); fromValue(4) returns NONE and fromValue(0) returns AUTOMATIC, while
    * any other code throws instead of yielding null.
    */
   public static CoreLabelRemoveDuplicatesStrategy fromValue(int value) {
      CoreLabelRemoveDuplicatesStrategy ret = null;
      for (CoreLabelRemoveDuplicatesStrategy item : CoreLabelRemoveDuplicatesStrategy.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelRemoveDuplicatesStrategy.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
