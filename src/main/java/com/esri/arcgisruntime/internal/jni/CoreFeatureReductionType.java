/*
 * Maps native feature reduction type codes to constants; only code 1 is defined, so fromValue(1)
 * returns CLUSTERINGFEATUREREDUCTION and any other value, such as 0, throws
 * UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureReductionType {
   CLUSTERINGFEATUREREDUCTION(1);

   private final int mValue;

   private CoreFeatureReductionType(int value) {
      mValue = value;
   }

   public static CoreFeatureReductionType fromValue(int value) {
      CoreFeatureReductionType ret = null;

      for (CoreFeatureReductionType t : values()) {
         if (value == t.mValue) {
            ret = t;
            break;
         }
      }

      if (ret == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureReductionType.values()");
      }

      return (ret);
   }

   public final int getValue() {
      return (mValue);
   }
}
