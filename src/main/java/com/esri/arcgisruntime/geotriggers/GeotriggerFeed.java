package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotriggerFeed;

/**
 * Specifies the source of data used by a geotrigger instance.
 * 
 */
public abstract class GeotriggerFeed {

	private final CoreGeotriggerFeed mCoreGeotriggerFeed;

	protected GeotriggerFeed(CoreGeotriggerFeed coreGeotriggerFeed) {
		// The core is fixed for the feed's lifetime and is what geotrigger constructors pass to
		// the core.
		mCoreGeotriggerFeed = coreGeotriggerFeed;
	}
	
	public CoreGeotriggerFeed getInternal() {
		return mCoreGeotriggerFeed;
	}
}
