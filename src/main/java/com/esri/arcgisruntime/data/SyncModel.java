package com.esri.arcgisruntime.data;

/**
 * Controls how updates to a geodatabase are organized for change tracking.
 */
public enum SyncModel {
	/** Updates to this geodatabase not marked for change tracking */
	NONE,
	/** Track all updates to this geodatabase as one set of changes */
	PER_GEODATABASE,
	/** Track updates to each layer in this geodatabase independently */
	PER_LAYER
}
