/*
 * Wraps a native sync-geodatabase job behind a long handle: the factory turns a nonzero handle
 * into an instance, and both getters pass that handle to native calls and wrap each returned
 * handle in a Java object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSyncGeodatabaseJob extends CoreJob  {

	public static CoreSyncGeodatabaseJob createCoreSyncGeodatabaseJobFromHandle(long handle) {
		CoreSyncGeodatabaseJob t = null;
		// A zero handle yields null instead of an object wrapping nothing.
		if (handle != 0) {
			t = new CoreSyncGeodatabaseJob();
			// delete any native object we have
			if (t.mHandle != 0) {
				CoreSyncGeodatabaseJob.nativeDestroy(t.mHandle);
			}
			t.setHandle(handle);
		}
		return t;
	}

	// class instances must be obtained through static factory method
	private CoreSyncGeodatabaseJob() {

	}

	// getGeodatabaseDeltaInfo jni
	private static native long nativeGetGeodatabaseDeltaInfo(
			long ptr);

	public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
		return CoreGeodatabaseDeltaInfo
				.createCoreGeodatabaseDeltaInfoFromHandle(CoreSyncGeodatabaseJob
					.nativeGetGeodatabaseDeltaInfo(getHandle()));
	}


	// getResult jni
	private static native long nativeGetResult(long ptr);

	/**
	 * The result comes back as a native handle and is wrapped through CoreArray.createFromHandle.
	 */
	public CoreArray getResult() {
		return CoreArray.createFromHandle(CoreSyncGeodatabaseJob
			.nativeGetResult(getHandle()));
	}




}
