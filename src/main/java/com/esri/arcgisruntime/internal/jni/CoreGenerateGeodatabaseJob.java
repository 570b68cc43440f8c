/*
 * Job wrapper that can only be built from an existing native handle, because its constructor is
 * private; getResult wraps the native result handle as a geodatabase object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGenerateGeodatabaseJob extends CoreJob {
	public static CoreGenerateGeodatabaseJob createCoreGenerateGeodatabaseJobFromHandle(long handle) {
		CoreGenerateGeodatabaseJob result = null;

		if (handle != 0) {
			result = new CoreGenerateGeodatabaseJob();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	/**
	 * Makes no nativeCreate call, so a handle is set only through the factory.
	 */
	private CoreGenerateGeodatabaseJob() {
		super();
	}

	public CoreGeodatabase getResult() {
		return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetResult(getHandle()));
	}

	private static native long nativeGetResult(long handle);

}
