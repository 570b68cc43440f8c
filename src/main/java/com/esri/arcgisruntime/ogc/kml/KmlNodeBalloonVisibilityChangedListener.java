package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens to the KML dataset node balloon visibility change event.
 */
public interface KmlNodeBalloonVisibilityChangedListener {

	/**
	 * Called when the KML node balloon visibility changes.
	 *
	 * @param event the node balloon visibility change event details
	 */
	void kmlNodeBalloonVisibilityChanged(KmlNodeBalloonVisibilityChangedEvent event);
}
