package com.esri.arcgisruntime.mapping;

/**
 * Defines an event handler to be invoked when the basemap changes.
 *
 * @see ArcGISScene$BasemapChangedEvent
 */
public interface ArcGISScene$BasemapChangedListener {

   /**
    * Called when the basemap changes.
    *
    * @param basemapChangedEvent information about the basemap changed event
    */
   void basemapChanged(ArcGISScene$BasemapChangedEvent basemapChangedEvent);
}
