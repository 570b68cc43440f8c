package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * The event fired when a KML network link sends a message before a refresh operation is initiated.
 */
public final class KmlNetworkLinkMessageReceivedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final KmlDataset mKmlDataset;
	private final KmlNetworkLink mKmlNetworkLink;
	private final String mMessage;

	KmlNetworkLinkMessageReceivedEvent(KmlDataset dataset, KmlNetworkLink link, String message) {
		// The dataset is passed as the EventObject source and also kept in a typed field, so
		// getSource can return a KmlDataset without a cast.
		super(dataset);

		mKmlDataset = dataset;
		mKmlNetworkLink = link;
		mMessage = message;
	}

	/**
	 * The source of the event, which is the KML dataset that contains the network link.
	 *
	 * @return the KML dataset
	 */
	@Override
	public final KmlDataset getSource() {
		// Narrows the return type of EventObject.getSource; both point to the same dataset given
		// to the constructor.
		return mKmlDataset;
	}

	/**
	 * The network link that sent the message.
	 *
	 * @return a KML network link
	 */
	public final KmlNetworkLink getNetworkLink() {
		return mKmlNetworkLink;
	}

	/**
	 * The message the network link sent.
	 *
	 * @return a string
	 */
	public final String getMessage() {
		return mMessage;
	}
}
