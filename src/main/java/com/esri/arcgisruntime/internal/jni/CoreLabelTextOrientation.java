package com.esri.arcgisruntime.internal.jni;

/**
 * Here AUTOMATIC is 0 and DIRECTION is 1, shifted by one from the line orientation enum's codes.
 */
public enum CoreLabelTextOrientation {
   AUTOMATIC(0),
   DIRECTION(1),
   SCREEN(2),

;

   private final int mValue;

   CoreLabelTextOrientation(int value) {
      mValue = value;
   }

   /**
    * Looks up by native code; a value outside 0..2 throws rather than returning null.
    */
   public static CoreLabelTextOrientation fromValue(int value) {
      CoreLabelTextOrientation ret = null;
      for (CoreLabelTextOrientation item : CoreLabelTextOrientation.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelTextOrientation.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
