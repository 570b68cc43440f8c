package com.esri.arcgisruntime.geotriggers;

/**
 * Specifies how a fence geotrigger's feed uses each location's accuracy when determining if the location is inside a
 * geofence.
 *
 */
public enum FenceGeotriggerFeedAccuracyMode {
	/**
	 * Only use geometry.
	 */
	USE_GEOMETRY,
	
	/**
	 * Use geometry's accuracy.
	 */
	USE_GEOMETRY_WITH_ACCURACY
}
