package com.esri.arcgisruntime.mapping.view;

/**
 * Represents the state of a {@link LayerViewState}'s visibility.
 */
public enum LayerViewStatus {

	/**
	 * A value indicating that a {@link Layer}'s view is active, which means the layer is not waiting to initialize or
	 * load remote resources, and the service or local files accessed by the layer is reachable.
	 */
	ACTIVE,
	/** Represents a status on a {@link Layer} that is not visible in the {@link MapView}. */
	NOT_VISIBLE,
	/**
	 * A value indicating that a {@link Layer} is outside the current {@link MapView#getMap() map}'s scale.
	 */
	OUT_OF_SCALE,
	/** A value indicating that a {@link Layer} is in a loading state (that is, it is busy). */
	LOADING,
	/** A value indicating that a {@link Layer} is in an error state. */
	ERROR,
	/** A value indicating that a {@link Layer} has a warning in its current {@link LayerViewState state}. */
	WARNING
}
