package com.esri.arcgisruntime.internal.jni;

/**
 * * Defines how the feed accuracy will be measured for a fence Geotrigger.
 */
public enum CoreFenceGeotriggerFeedAccuracyMode {

   /**
    * * Use the geometry of the feed.
    */
   USEGEOMETRY(0),
   /**
    * * Use the geometry of the feed together with its accuracy.
    */
   USEGEOMETRYWITHACCURACY(1),
   /**
    * Codes 0 and 1 must match native code.
    */
   ;

   private final int mValue;

   CoreFenceGeotriggerFeedAccuracyMode(int value)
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
    * Throws on any code other than 0 or 1 instead of returning null.
    */
   public static CoreFenceGeotriggerFeedAccuracyMode fromValue(int value) {
      CoreFenceGeotriggerFeedAccuracyMode result = null;
      for (CoreFenceGeotriggerFeedAccuracyMode item : values())
      {
          if (value == item.mValue)
          {
              result = item;
              break;
          }
      }

      if (result == null)
      {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceGeotriggerFeedAccuracyMode.values()");
      }

      return result;
   }
}
