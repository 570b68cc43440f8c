/*
 * Wraps a native boolean parameter behind a handle. The constructors create the native object,
 * getValue and setValue read and write it through the handle on every call, and the static factory
 * adopts a handle that already exists.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoprocessingBoolean extends CoreGeoprocessingParameter {

	/**
	 * <p>
	 * Internal use only.
	 * </p>
	 * 
	 * @param nativeHandle the handle to the shared pointer
	 * @return an <b>CoreGeoprocessingBoolean</b>
	 */
	public static CoreGeoprocessingBoolean createCoreGeoprocessingBooleanFromHandle(long nativeHandle) {

		CoreGeoprocessingBoolean coreGeoprocessingBoolean = null;
		// A zero handle yields null instead of a wrapper.
		if (nativeHandle != 0) {
			coreGeoprocessingBoolean = new CoreGeoprocessingBoolean();

			// The no-arg constructor has already created a native object, so it is released here,
			// before setHandle makes the instance hold nativeHandle, instead of being dropped
			// unreleased.
			if (coreGeoprocessingBoolean.mHandle != 0) {
				// release underlying native heap buffer
				nativeDestroy(coreGeoprocessingBoolean.mHandle);
			}
			coreGeoprocessingBoolean.setHandle(nativeHandle);
		}
		return coreGeoprocessingBoolean;
	}

	public CoreGeoprocessingBoolean() {
		this.setHandle(nativeCreate());
	}

	public CoreGeoprocessingBoolean(boolean value) {
		this.setHandle(nativeCreateWithValue(value));
	}

	public boolean getValue() {
		return nativeGetValue(this.getHandle());
	}

	public void setValue(boolean value) {
		nativeSetValue(this.getHandle(), value);
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithValue(boolean value);

	private static native boolean nativeGetValue(long handle);

	private static native void nativeSetValue(long handle, boolean value);

}
