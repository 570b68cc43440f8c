/*
 * Holds the handle of a native device, created either as an OpenGL device or as a Metal device
 * with a callback. Both static factories pass the returned handle through
 * createCoreDeviceFromHandle. The handle stays in mHandle until dispose destroys the native object
 * and sets the handle to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDevice {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;

	public static CoreDevice createCoreDeviceFromHandle(long handle) {

		CoreDevice result = null;

		// A zero handle from native creation yields null instead of a wrapper.
		if (handle != 0) {

			result = new CoreDevice();
			if (result.mHandle != 0) {

				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	public long getHandle() {

		return mHandle;
	}

	protected CoreDevice() {

		super();
	}

	public static CoreDevice createMetalWithCallback(Object param0, Object param1, Object param2) {

		long _handle = nativeCreateMetalWithCallback(param0, param1, param2);
		return createCoreDeviceFromHandle(_handle);
	}

	public static CoreDevice createOGL() {

		long _handle = nativeCreateOGL();
		return createCoreDeviceFromHandle(_handle);
	}

	protected void setHandle(long handle) {

		mHandle = handle;
	}

	public void dispose() {

		disposeInner();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void disposeInner() {

		// compareAndSet lets only the first dispose call destroy the handle, even when calls come
		// from several threads.
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	private static native long nativeCreateMetalWithCallback(Object param0, Object param1, Object param2);

	private static native long nativeCreateOGL();

	protected static native void nativeDestroy(long handle);
}
