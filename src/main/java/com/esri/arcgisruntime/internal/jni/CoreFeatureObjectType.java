/*
 * Maps native feature object type codes to enum constants and back; fromValue scans the constants
 * and throws UnsupportedOperationException for a code that none holds, so fromValue(1) gives
 * FEATURE while fromValue(2) throws.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureObjectType {
   UNKNOWN(-1),
   ARCGISFEATURE(0),
   FEATURE(1);

   private final int mValue;

   private CoreFeatureObjectType(int value) {
      mValue = value;
   }

   public static CoreFeatureObjectType fromValue(int value) {
      CoreFeatureObjectType ret = null;

      for (CoreFeatureObjectType t : values()) {
         if (value == t.mValue) {
            ret = t;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureObjectType.values()");
      }

      return (ret);
   }

   public final int getValue() {
      return (mValue);
   }
}
