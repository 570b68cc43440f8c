package com.esri.arcgisruntime.internal.jni;

/**
 * A callback receiving a tile key.
 */
public interface CoreTileCallbackListener {

	/**
	 * @param inTileKey A key for the tile.
	 */
	void tile(CoreTileKey inTileKey);

}
