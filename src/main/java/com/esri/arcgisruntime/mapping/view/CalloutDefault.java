/*
 * Holds the constants Callout uses for the initial values of its styleable properties and for its
 * width limits; CSS or setters override the styling values later.
 */
package com.esri.arcgisruntime.mapping.view;

import javafx.scene.paint.Color;

/**
 * Default style values.
 */
final class CalloutDefault {
	static final Boolean AUTO_ADJUST_WIDTH = Boolean.TRUE;
	/**
	 * White at 90 percent opacity.
	 */
	static final Color BACKGROUND_COLOR = new Color(1.0D, 1.0D, 1.0D, 0.9D);
	/**
	 * Fully transparent, so together with a border width of zero no border shows by default.
	 */
	static final Color BORDER_COLOR = new Color(1.0D, 1.0D, 1.0D, 0.0D);
	static final Color TITLE_COLOR = new Color(0.0D, 0.0D, 0.0D, 1.0D);
	static final Color DETAIL_COLOR = new Color(0.0D, 0.0D, 0.0D, 1.0D);
	static final int BORDER_WIDTH = 0;
	static final int MARGIN_SIZE = 5;
	static final int CORNER_RADIUS = 10;
	static final int LEADER_LENGTH = 15;
	static final int LEADER_WIDTH = 30;
	static final Callout.LeaderPosition LEADER_POSITION;
	/**
	 * Callout uses 300 as both its maximum and preferred width, and 75 as its minimum.
	 */
	static final int MAX_WIDTH = 300;
	static final int MIN_WIDTH = 75;


	private CalloutDefault() {
	}

	static {
		LEADER_POSITION = Callout.LeaderPosition.LEFT;
	}
}
