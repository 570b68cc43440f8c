package com.esri.arcgisruntime.geotriggers;

/**
 * The fence notification type notifies in what way the fence was evaluated. This is relative to the fence GeoElement.
 * 
 */
public enum FenceNotificationType {

	/** Notification informs the geotrigger user that the location has entered the fence. */
	ENTERED, 
	
	/** Notification informs the geotrigger user that the location has exited the fence. */
	EXITED
}
