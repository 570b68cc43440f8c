package com.esri.arcgisruntime.layers;

/**
	 * Specifies how to handle tiles with no data (that is, tiles that are full
	 * of pixels set to a specified "nodata" value).
	 */
public enum ImageTiledLayer$NoDataTileBehavior {
	/**
		 * Use cached tile from a lower level of detail (LOD).
		 */
		UPSAMPLE,
		/**
		 * Fill with transparent pixels.
		 */
		BLANK,
		/**
		 * The no-value tile will be rendered as is.
		 */
		SHOW,
		/**
		 * Behavior is not yet known.
		 */
		UNKNOWN
	}
