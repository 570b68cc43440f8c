package com.esri.arcgisruntime.layers;

/**
 * A listener for visibility changes.
 */
public interface VisibilityChangedListener {

	/**
	 * This method is invoked when a layer's visibility changes.
	 *
	 * @param visibilityChangedEvent fired when a layer's visibility is changed
	 */
	void visibilityChanged(VisibilityChangedEvent visibilityChangedEvent);
}
