package com.esri.arcgisruntime.ogc.kml;

/**
 * Listener for KML tour total duration changed events.
 */
public interface KmlTourTotalDurationChangedListener {

    /**
     * Called whenever the total duration of the tour changes.
     *
     * @param event changed event
     */
    void totalDurationChanged(KmlTourTotalDurationChangedEvent event);

}
