package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Represents the KML dataset node balloon visibility change event.
 */
public final class KmlNodeBalloonVisibilityChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final KmlDataset mKmlDataset;
	private final KmlNode mKmlNode;
	private final boolean mBalloonVisibility;

	KmlNodeBalloonVisibilityChangedEvent(KmlDataset dataset, KmlNode node, boolean visibility) {
		// The dataset is stored both as the EventObject source and as a typed field that getSource
		// returns without a cast.
		super(dataset);

		mKmlDataset = dataset;
		mKmlNode = node;
		mBalloonVisibility = visibility;
	}

	/**
	 * The source of the event, which is the KML dataset for which the balloon visibility changed.
	 *
	 * @return the KML dataset for which the balloon visibility changed.
	 */
	@Override
	public final KmlDataset getSource(){
		// Overrides getSource with a narrower return type; the value is the dataset given to the
		// constructor.
		return mKmlDataset;
	}
	/**
	 * Gets that KML node for which balloon visibility changed.
	 *
	 * @return the KML node.
	 */
	public final KmlNode getNode() {
		return mKmlNode;
	}

	/**
	 * Gets the balloon visibility.
	 *
	 * @return true, if balloon is visible.
	 */
	public final boolean isBalloonVisible() {
		return mBalloonVisibility;
	}
}
