package com.esri.arcgisruntime.internal.jni;

/**
 * * The rule type for a fence Geotrigger.
 */
public enum CoreFenceRuleType {

   /** * Notify when a Geofence is entered.
    */
   ENTER(0),
   /**
    * * Notify when a Geofence is exited.
    */
   EXIT(1),
   /** * Notify when a Geofence is entered or exited.
    */
   ENTEROREXIT(2),
   /**
    * ENTER 0, EXIT 1, ENTEROREXIT 2; these are passed to native code unchanged.
    */
   ;

   private final int mValue;

   CoreFenceRuleType(int value)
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
    * An unmatched code throws UnsupportedOperationException rather than returning null.
    */
   public static CoreFenceRuleType fromValue(int value) {
      CoreFenceRuleType result = null;
      for (CoreFenceRuleType item : values())
      {
          if (value == item.mValue)
          {
              result = item;
              break;
          }
      }

      if (result == null)
      {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceRuleType.values()");
      }

      return result;
   }
}
