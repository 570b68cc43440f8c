/*
 * Pairs each multipart-labeling constant with an integer code from 0 to 4, so the choice can be
 * passed as an int; getValue and fromValue convert each way.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelMultipartStrategy {
   AUTOMATIC(0),
   LABELLARGEST(1),
   LABELPERFEATURE(2),
   LABELPERPART(3),
   LABELPERSEGMENT(4),

;

   private final int mValue;

   CoreLabelMultipartStrategy(int value) {
      mValue = value;
   }

   /**
    * Returns the constant with the matching code, found by a scan of values(); fromValue(4) gives
    * LABELPERSEGMENT, and fromValue(5) throws.
    */
   public static CoreLabelMultipartStrategy fromValue(int value) {
      CoreLabelMultipartStrategy ret = null;
      for (CoreLabelMultipartStrategy item : CoreLabelMultipartStrategy.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelMultipartStrategy.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
