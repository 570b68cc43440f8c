package com.esri.arcgisruntime.mapping.view;

/**
 * Options for space effect.
 */
public enum SpaceEffect {

		/**
		 * The Transparent option will create a transparent background so that the parent layout's background shows through.
		 */
		TRANSPARENT,

		/**
		 * The Stars option will show stars in the background of the SceneView.
		 */
		STARS
}
