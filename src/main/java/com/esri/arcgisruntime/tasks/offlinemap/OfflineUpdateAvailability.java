package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * OfflineUpdateAvailability defines the availability of offline map updates with the associated service.
 */
public enum OfflineUpdateAvailability {

	/**
	 * Updates are available.
	 */
	AVAILABLE,

	/**
	 * Updates are not available.
	 */
	NONE,

	/**
	 * Update availability is indeterminate.
	 */
	INDETERMINATE
}
