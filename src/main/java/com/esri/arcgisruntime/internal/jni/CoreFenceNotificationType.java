package com.esri.arcgisruntime.internal.jni;

/**
 * * The type of Geotrigger notification for a fence Geotrigger.
 */
public enum CoreFenceNotificationType {

   /** * Notification has a Geofence entered state.
    * *
    * * Notification has a Geofence entered state.
    */
   ENTERED(0),
   /** * Notification has a Geofence exited state.
    * *
    * * Notification has a Geofence exited state.
    */
   EXITED(1),
   /**
    * ENTERED is 0 and EXITED is 1; these must stay aligned with native code.
    */
   ;

   private final int mValue;

   CoreFenceNotificationType(int value)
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
    * Any other code throws, so a notification with a new native type cannot be read through this
    * enum.
    */
   public static CoreFenceNotificationType fromValue(int value) {
      CoreFenceNotificationType result = null;
      for (CoreFenceNotificationType item : values())
      {
          if (value == item.mValue)
          {
              result = item;
              break;
          }
      }

      if (result == null)
      {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceNotificationType.values()");
      }

      return result;
   }
}
