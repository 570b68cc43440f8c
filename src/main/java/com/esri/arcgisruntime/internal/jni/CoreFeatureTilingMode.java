package com.esri.arcgisruntime.internal.jni;

/**
 * * Defines the feature geometry tiling modes.
 */
public enum CoreFeatureTilingMode {

   /** * Geometry tiling will be enabled when the service supports it.
    */
   ENABLEDWHENSUPPORTED(0),
   /** * Geometry tiling will always be disabled. */
   DISABLED(1),
   /** * Geometry tiling will be enabled when the service supports it, but
    * * full-resolution geometries will always be returned.
    */
   ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED(2),
   /**
    * The integer codes must match the values used by native code; reordering constants is
    * harmless, but renumbering them is not.
    */
   ;

   private final int mValue;

   CoreFeatureTilingMode(int value)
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
    * Linear search over three constants; an unknown code throws instead of returning null, so
    * callers never receive a null mode.
    */
   public static CoreFeatureTilingMode fromValue(int value) {
      CoreFeatureTilingMode result = null;
      for (CoreFeatureTilingMode item : values())
      {
          if (value == item.mValue)
          {
              result = item;
              break;
          }
      }

      if (result == null)
      {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTilingMode.values()");
      }

      return result;
   }
}
