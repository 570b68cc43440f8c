/*
 * Pairs the two MGRS grid label units with the integer codes used across the native boundary, and
 * converts between the two.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreMGRSGridLabelUnit {
   KILOMETERSMETERS(0),
   METERS(1);

   private final int mValue;

   private CoreMGRSGridLabelUnit(int value) {
      this.mValue = value;
   }

   /**
    * Linear search over values(): fromValue(1) returns METERS, while any code other than 0 or 1,
    * such as 2, throws UnsupportedOperationException.
    */
   public static CoreMGRSGridLabelUnit fromValue(int value) {
      CoreMGRSGridLabelUnit result = null;
      CoreMGRSGridLabelUnit[] units;
      int length = (units = values()).length;

      for(int index = 0; index < length; ++index) {
         CoreMGRSGridLabelUnit unit = units[index];
         if (value == unit.mValue) {
            result = unit;
            break;
         }
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSGridLabelUnit.values()");
      } else {
         return result;
      }
   }

   public final int getValue() {
      return this.mValue;
   }
}
