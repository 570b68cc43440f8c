package com.esri.arcgisruntime.ogc.kml;

/**
 * Listener for refresh events.
 */
public interface RefreshStatusChangedListener {

    /**
     * Called whenever the refresh status of a KmlNode changes.
     *
     * @param event changed event
     */
    void onRefreshStatusChanged(RefreshStatusChangedEvent event);

}
