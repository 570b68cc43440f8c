package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens to the KML dataset node refresh status changed event.
 */
public interface KmlNodeRefreshStatusChangedListener {

	/**
	 * Called when the KML node refresh status changes.
	 *
	 * @param event the node refresh status change event details
	 */
	void onKmlNodeRefreshStatusChanged(KmlNodeRefreshStatusChangedEvent event);
}
