package com.esri.arcgisruntime.ogc.kml;

/**
 * Listener for KML tour status changed events.
 */
public interface KmlTourStatusChangedListener {

    /**
     * Called whenever the tour's status changes.
     *
     * @param event changed event
     */
    void kmlTourStatusChanged(KmlTourStatusChangedEvent event);

}
