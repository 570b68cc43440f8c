package com.esri.arcgisruntime.mapping;

import java.util.EventObject;

/**
 * Defines an event to be fired when the basemap changes.
 *
 * @see ArcGISScene$BasemapChangedListener
 */
public final class ArcGISScene$BasemapChangedEvent extends EventObject {

   private static final long serialVersionUID = 1L;

   /**
    * Kept typed so getSource can return ArcGISScene without a cast.
    */
   private final ArcGISScene mSource;
   /**
    * May be null when the scene had no basemap before the change.
    */
   private final Basemap mOldBasemap;

   public ArcGISScene$BasemapChangedEvent(ArcGISScene source, Basemap oldBasemap) {
      super(source);
      mSource = source;
      mOldBasemap = oldBasemap;
   }

   @Override
   public ArcGISScene getSource() {
      return mSource;
   }

   /**
    * Returns the basemap that was being used by the scene prior to the basemap changing.
    *
    * @return old basemap
    */
   public Basemap getOldBasemap() {
      return mOldBasemap;
   }
}
