package com.esri.arcgisruntime.mapping.view;

/** A representation of the possible allowable lighting modes for a scene view. */
public enum LightingMode {

	/** No lighting is calculated and shading is under the map (2D) lighting model. */
	NO_LIGHT,
	/** Only the scene camera light is calculated. Shadows not drawn. */
	LIGHT,
	/** The camera light and shadows are rendered. */
	LIGHT_AND_SHADOWS
}
