package com.esri.arcgisruntime.ogc.kml;

/**
 * Listener for KML tour current position changed events.
 */
public interface KmlTourCurrentPositionChangedListener {

    /**
     * Called whenever the tour's current position changes.
     *
     * @param event changed event
     */
    void currentPositionChanged(KmlTourCurrentPositionChangedEvent event);

}
