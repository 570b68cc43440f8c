package com.esri.arcgisruntime.geotriggers;

/**
 * This enum represents the type of spatial relationship to be evaluated when a location enters or exits a geofence.
 */
public enum FenceEnterExitSpatialRelationship {
	
	/** Entering intersects the fence; exiting does not intersect the fence. */
	ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT,
	
	/** Entering is contained by the fence; exiting is not contained by the fence. */
	ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN,
	
	/** Entering is contained by the fence; exiting does not intersect the fence. */
	ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT

}
