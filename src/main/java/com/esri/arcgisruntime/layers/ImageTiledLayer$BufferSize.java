package com.esri.arcgisruntime.layers;

/**
	 * Specifies how much of the layer drawn in the current view will be
	 * buffered.
	 */
public enum ImageTiledLayer$BufferSize {
	/**
		 * No buffer. It only fetches tiles within the current viewpoint.
		 */
		NONE,
		/**
		 * Small buffer.
		 */
		SMALL,
		/**
		 * Medium buffer.
		 */
		MEDIUM,
		/**
		 * Large buffer.
		 */
		LARGE
	}
