package com.esri.arcgisruntime.geotriggers;

/**
 * The rule type determines when a notification should fire based on a fence geotrigger's fence evaluation.
 * 
 */
public enum FenceRuleType {

	/** A rule type for enter geofence. */
	ENTER,
	
	/** A rule type for exit geofence. */
	EXIT, 
	
	/** A rule type for enter or exit geofence. */
	ENTER_OR_EXIT

}
