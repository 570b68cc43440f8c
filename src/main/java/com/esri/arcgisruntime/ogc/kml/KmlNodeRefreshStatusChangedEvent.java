package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Represents the KML dataset node refresh status changed event.
 */
public final class KmlNodeRefreshStatusChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final KmlDataset mKmlDataset;
	private final KmlNode mKmlNode;
	private final KmlNode.RefreshStatus mKmlRefreshStatus;

	KmlNodeRefreshStatusChangedEvent(KmlDataset dataset, KmlNode node, KmlNode.RefreshStatus status) {
		// The dataset is stored both as the EventObject source and as a typed field that getSource
		// returns without a cast.
		super(dataset);

		mKmlDataset = dataset;
		mKmlNode = node;
		// The status is captured when the event is made, so it can differ from
		// node.getRefreshStatus() by the time a listener reads it.
		mKmlRefreshStatus = status;
	}

	/**
	 * The source of the event, which is the KML dataset for which the refresh status changed.
	 *
	 * @return the KML dataset for which the refresh status changed.
	 */
	@Override
	public final KmlDataset getSource(){
		return mKmlDataset;
	}

	/**
	 * Gets that KML node for which refresh status changed.
	 *
	 * @return the KML node.
	 */
	public final KmlNode getNode() {
		return mKmlNode;
	}

	/**
	 * Gets the refresh status.
	 *
	 * @return the refresh status
	 */
	public final KmlNode.RefreshStatus getRefreshStatus() {
		return mKmlRefreshStatus;
	}
}
