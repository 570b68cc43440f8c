package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0..4 exchanged with native code; FOLLOWFEATURE is 4.
 */
public enum CoreLabelTextLayout {
   AUTOMATIC(0),
   HORIZONTAL(1),
   PERPENDICULAR(2),
   STRAIGHT(3),
   FOLLOWFEATURE(4),

;

   private final int mValue;

   CoreLabelTextLayout(int value) {
      mValue = value;
   }

   /**
    * Returns the constant for a native code or throws UnsupportedOperationException.
    */
   public static CoreLabelTextLayout fromValue(int value) {
      CoreLabelTextLayout ret = null;
      for (CoreLabelTextLayout item : CoreLabelTextLayout.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelTextLayout.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
