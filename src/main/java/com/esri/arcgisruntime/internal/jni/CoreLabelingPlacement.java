/*
 * Pairs each label-placement constant with an integer code. The codes run from -2 for AUTOMATIC
 * through 24 for POLYGONALWAYSHORIZONTAL, and CoreLabelingInfo.getLabelPlacement converts native
 * results through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelingPlacement {
   /**
    * Codes are offset from declaration order: AUTOMATIC has ordinal 0 but code -2, so conversion
    * must use getValue, never ordinal().
    */
   AUTOMATIC(-2),
   UNKNOWN(-1),
   LINEABOVEAFTER(0),
   LINEABOVEALONG(1),
   LINEABOVEBEFORE(2),
   LINEABOVEEND(3),
   LINEABOVESTART(4),
   LINEBELOWAFTER(5),
   LINEBELOWALONG(6),
   LINEBELOWBEFORE(7),
   LINEBELOWEND(8),
   LINEBELOWSTART(9),
   LINECENTERAFTER(10),
   LINECENTERALONG(11),
   LINECENTERBEFORE(12),
   LINECENTEREND(13),
   LINECENTERSTART(14),
   POINTABOVECENTER(15),
   POINTABOVELEFT(16),
   POINTABOVERIGHT(17),
   POINTBELOWCENTER(18),
   POINTBELOWLEFT(19),
   POINTBELOWRIGHT(20),
   POINTCENTERCENTER(21),
   POINTCENTERLEFT(22),
   POINTCENTERRIGHT(23),
   POLYGONALWAYSHORIZONTAL(24),

;

   private final int mValue;

   CoreLabelingPlacement(int value) {
      mValue = value;
   }

   /**
    * Linear scan of all 28 constants; fromValue(-1) gives UNKNOWN, fromValue(21) gives
    * POINTCENTERCENTER, and 25 or -3 throws UnsupportedOperationException.
    */
   public static CoreLabelingPlacement fromValue(int value) {
      CoreLabelingPlacement ret = null;
      for (CoreLabelingPlacement item : CoreLabelingPlacement.values()) {
         if (value == item.getValue()) {
            ret = item;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " +
                  value + " not found in CoreLabelingPlacement.values()");
      }

      return ret;
   }

   public final int getValue() {
      return mValue;
   }
}
