package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdatesInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Provides details for available updates for an offline mobile map.
 */
public final class OfflineMapUpdatesInfo {

	private final CoreOfflineMapUpdatesInfo mCoreOfflineMapUpdatesInfo;
	/**
	 * Null until first read; the converted value is then cached for this object.
	 */
	private OfflineUpdateAvailability mDownloadAvailability;
	private OfflineUpdateAvailability mUploadAvailability;

	/**
	 * Returns the availability of downloads from the online service to the offline mobile map package.
	 *
	 * @return the availability of downloads
	 */
	public final OfflineUpdateAvailability getDownloadAvailability() {
		// Converted once; if the conversion gives null the core is asked again on the next call.
		if (mDownloadAvailability == null) {
			mDownloadAvailability = CoreTypeConverterUtil
					.convertToPublic(mCoreOfflineMapUpdatesInfo.getDownloadAvailability());
		}
		return mDownloadAvailability;
	}

	/**
	 * Returns whether the mobile map package must be reopened.
	 *
	 * @return true if the mobile map package must be reopened
	 */
	public final boolean isMobileMapPackageReopenRequired() {
		// Read from the core on every call; only the two availability values are cached.
		return mCoreOfflineMapUpdatesInfo.getIsMobileMapPackageReopenRequired();
	}

	/**
	 * Returns the download size of the scheduled updates.
	 *
	 * @return the download size
	 */
	public final long getScheduledUpdatesDownloadSize() {
		return mCoreOfflineMapUpdatesInfo.getScheduledUpdatesDownloadSize();
	}

	/**
	 * Returns the availability of uploads from the offline mobile map package to the online service.
	 *
	 * @return the availability of uploads
	 */
	public final OfflineUpdateAvailability getUploadAvailability() {
		// Same lazy caching as the download availability.
		if (mUploadAvailability == null) {
			mUploadAvailability = CoreTypeConverterUtil
					.convertToPublic(mCoreOfflineMapUpdatesInfo.getUploadAvailability());
		}
		return mUploadAvailability;
	}

	private OfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo coreOfflineMapUpdatesInfo) {
		mCoreOfflineMapUpdatesInfo = coreOfflineMapUpdatesInfo;
	}

	/**
	 * Returns the wrapped internal implementation instance.
	 *
	 * @return the internal implementation instance
	 */
	public final CoreOfflineMapUpdatesInfo getInternal() {
		return mCoreOfflineMapUpdatesInfo;
	}

	/**
	 * Null in gives null out, so callers must allow for a null result.
	 */
	public static OfflineMapUpdatesInfo createFromInternal(CoreOfflineMapUpdatesInfo coreOfflineMapUpdatesInfo) {
		if (coreOfflineMapUpdatesInfo != null) {
			return new OfflineMapUpdatesInfo(coreOfflineMapUpdatesInfo);
		}
		return null;
	}
}
