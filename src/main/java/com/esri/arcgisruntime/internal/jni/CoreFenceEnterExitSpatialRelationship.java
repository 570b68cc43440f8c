package com.esri.arcgisruntime.internal.jni;

/**
 * * Defines the spatial relationship between geometries representing the location feed and the fence. These determine
 * * how the geometries should interact for an entered state or an exited state.
 */
public enum CoreFenceEnterExitSpatialRelationship {

   /**
    * * The enter relationship is satisfied when the geometry representing the feed intersects
    * * the geometry representing the geofence.
    * * The exit relationship is satisfied when the geometry representing the feed no longer intersects
    * * the geometry representing the geofence.
    */
   ENTERINTERSECTSANDEXITDOESNOTINTERSECT(0),
   /** * The enter relationship is satisfied when the geometry representing the feed is contained
    * * by the geometry representing the geofence.
    * * The exit relationship is satisfied when the geometry representing the feed is no longer
    * * contained by the geometry representing the geofence.
    */
   ENTERCONTAINSANDEXITDOESNOTCONTAIN(1),
   /** * The enter relationship is satisfied when the geometry representing the feed is contained
    * * by the geometry representing the geofence.
    * * The exit relationship is satisfied when the geometry representing the feed no longer intersects
    * * the geometry representing the geofence.
    */
   ENTERCONTAINSANDEXITDOESNOTINTERSECT(2),
   /**
    * Codes 0 to 2 cross the native boundary as plain ints and must stay in step with native code.
    */
   ;

   private final int mValue;

   CoreFenceEnterExitSpatialRelationship(int value)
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
    * An unrecognised code throws UnsupportedOperationException, so getters that pass native values
    * through here can fail if native code adds a relationship.
    */
   public static CoreFenceEnterExitSpatialRelationship fromValue(int value) {
      CoreFenceEnterExitSpatialRelationship result = null;
      for (CoreFenceEnterExitSpatialRelationship item : values())
      {
          if (value == item.mValue)
          {
              result = item;
              break;
          }
      }

      if (result == null)
      {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceEnterExitSpatialRelationship.values()");
      }

      return result;
   }
}
