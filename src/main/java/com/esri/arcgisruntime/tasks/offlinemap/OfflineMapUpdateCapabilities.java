package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;

/**
 * Provides details on which kinds of updates an offline map supports.
 */
public final class OfflineMapUpdateCapabilities {

	/**
	 * Only field; each getter asks the core for its value on every call, with nothing cached.
	 */
	private final CoreOfflineMapUpdateCapabilities mCoreOfflineMapUpdateCapabilities;

	/**
	 * Returns true if scheduled updates are supported for features.
	 *
	 * @return true if scheduled updates is supported
	 */
	public final boolean isSupportsScheduledUpdatesForFeatures() {
		return mCoreOfflineMapUpdateCapabilities.getSupportsScheduledUpdatesForFeatures();
	}

	/**
	 * Returns true if synchronization with feature services is supported.
	 *
	 * @return true if synchronization is supported
	 */
	public final boolean isSupportsSyncWithFeatureServices() {
		return mCoreOfflineMapUpdateCapabilities.getSupportsSyncWithFeatureServices();
	}

	/**
	 * Private so instances come only through createFromInternal, which never wraps null.
	 */
	private OfflineMapUpdateCapabilities(CoreOfflineMapUpdateCapabilities coreOfflineMapUpdateCapabilities) {
		mCoreOfflineMapUpdateCapabilities = coreOfflineMapUpdateCapabilities;
	}

	/**
	 * Returns the wrapped internal implementation instance.
	 *
	 * @return the internal implementation instance
	 */
	public final CoreOfflineMapUpdateCapabilities getInternal() {
		return mCoreOfflineMapUpdateCapabilities;
	}

	/**
	 * Null in gives null out, so an absent core object gives no wrapper.
	 */
	public static OfflineMapUpdateCapabilities createFromInternal(CoreOfflineMapUpdateCapabilities coreOfflineMapUpdateCapabilities) {
		if (coreOfflineMapUpdateCapabilities != null) {
			return new OfflineMapUpdateCapabilities(coreOfflineMapUpdateCapabilities);
		}
		return null;
	}
}
