package com.esri.arcgisruntime.internal.jni;

/**
 * Native codes 0..2, numerically the same as the stack break position enum but a distinct type
 * used by the separator.
 */
public enum CoreLabelStackSeparatorBreakPosition {
   AUTOMATIC(0),
   AFTER(1),
   BEFORE(2),

;

   private final int mValue;

   CoreLabelStackSeparatorBreakPosition(int value) {
      mValue = value;
   }

   /**
    * Maps a native code to a constant; unknown codes throw UnsupportedOperationException.
    */
   public static CoreLabelStackSeparatorBreakPosition fromValue(int value) {
      CoreLabelStackSeparatorBreakPosition ret = null;
      for (CoreLabelStackSeparatorBreakPosition item : CoreLabelStackSeparatorBreakPosition.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelStackSeparatorBreakPosition.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
