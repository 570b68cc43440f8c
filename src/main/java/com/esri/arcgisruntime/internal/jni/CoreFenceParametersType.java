package com.esri.arcgisruntime.internal.jni;

/**
 * * The subtype of fence parameters.
 */
public enum CoreFenceParametersType {

   /**
    * * Fence parameters for a single graphic.
    */
   GRAPHICFENCEPARAMETERS(0),
   /**
    * * Fence parameters for features.
    */
   FEATUREFENCEPARAMETERS(1),
   /**
    * * Fence parameters for a graphics overlay.
    */
   GRAPHICSOVERLAYFENCEPARAMETERS(2),
   /**
    * Code values need not follow declaration order; FEATUREFENCEPARAMETERS is 1 although it is
    * listed second. Keep them matched to native code.
    */
   ;

   private final int mValue;

   CoreFenceParametersType(int value)
   {
      this.mValue = value;
   }

   /**
    * * Get the enum wrapper as an int value.
    * @return The int value.
    */
   public final int getValue()
   {
      return mValue;
   }

   /**
    * Throws on unknown codes, which makes createFromHandle fail for new native types.
    */
   public static CoreFenceParametersType fromValue(int value) {
      CoreFenceParametersType result = null;
      for (CoreFenceParametersType item : values())
      {
          if (value == item.mValue)
          {
              result = item;
              break;
          }
      }

      if (result == null)
      {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceParametersType.values()");
      }

      return result;
   }
}
