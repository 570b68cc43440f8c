package com.esri.arcgisruntime.mapping.view;

/**
 * Implementations receive each change as an event; several statuses may be set at once.
 */
public interface LayerViewStateChangedListener {

	/**
	 * Indicates when a layer's view state has changed: Active, NotVisible, OutOfScale, Loading, Error, Warning. Note
	 * that this only tells you the state of the layer in the current view; the layer could be in multiple states, for
	 * example, it could be both out of scale and not visible.
	 * 
	 * @param event
	 */
	public void layerViewStateChanged(LayerViewStateChangedEvent event);

}
