package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for KML network link message received events.
 */
public interface KmlNetworkLinkMessageReceivedListener {

	/**
	 * Called when a KML network link sends a message before a refresh operation is initiated.
	 *
	 * @param event The network link message received event details.
	 */
	void onKmlNetworkLinkMessageReceived(KmlNetworkLinkMessageReceivedEvent event);
}
