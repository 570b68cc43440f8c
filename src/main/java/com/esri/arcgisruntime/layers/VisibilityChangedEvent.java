package com.esri.arcgisruntime.layers;

import java.util.EventObject;

/**
 * An event containing the source layer object for which the visibility property has changed.
 *
 * @see VisibilityChangedListener#visibilityChanged(VisibilityChangedEvent)
 */
public final class VisibilityChangedEvent extends EventObject {

	/**
	 * @param source the layer object for which the visibility property has changed
	 */
	VisibilityChangedEvent(Layer source) {
		super(source);
	}

	/**
	 * Gets the layer object for which the visibility property has changed.
	 *
	 * @return the layer object for which the visibility property has changed
	 */
	@Override
	public final Layer getSource() {
		// The cast holds because the only constructor takes a Layer.
		return (Layer) super.getSource();
	}
}
