/*
 * Pairs each line-connection constant with a fixed integer code so the setting can be passed as a
 * plain int; getValue yields the code and fromValue turns a code back into the constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelLineConnection {
   AUTOMATIC(0),
   MINIMIZELABELS(1),
   NONE(2),
   UNAMBIGUOUSLABELS(3),

;

   private final int mValue;

   CoreLabelLineConnection(int value) {
      mValue = value;
   }

   /**
    * Scans values() in order and returns the constant whose code matches; fromValue(3) gives
    * UNAMBIGUOUSLABELS, while fromValue(4) finds nothing and throws.
    */
   public static CoreLabelLineConnection fromValue(int value) {
      CoreLabelLineConnection ret = null;
      for (CoreLabelLineConnection item : CoreLabelLineConnection.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelLineConnection.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
