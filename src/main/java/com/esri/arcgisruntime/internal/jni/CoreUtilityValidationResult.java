/*
 * Wraps a native utility validation result handle and answers two yes-or-no questions about it:
 * whether dirty areas exist and whether errors exist, each through a static native call. The
 * constructor is protected and allocates nothing natively, so outside subclasses and this package,
 * instances come from the static factory. The static block runs runtime initialization when the
 * class loads, and dispose and the finalizer both go through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityValidationResult {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreUtilityValidationResult createCoreUtilityValidationResultFromHandle(long handle) {
		CoreUtilityValidationResult coreUtilityValidationResult = null;
		if (handle != 0) {
			coreUtilityValidationResult = new CoreUtilityValidationResult();
			if (coreUtilityValidationResult.mHandle != 0) {
				nativeDestroy(coreUtilityValidationResult.mHandle);
			}
			coreUtilityValidationResult.setHandle(handle);
		}
		return coreUtilityValidationResult;
	}

	protected CoreUtilityValidationResult() { }

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Calling this after dispose passes handle 0 to the native getter.
	 */
	public boolean getHasDirtyAreas() {
		return nativeGetHasDirtyAreas(getHandle());
	}

	public boolean getHasErrors() {
		return nativeGetHasErrors(getHandle());
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityValidationResult.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * The atomic flag makes the release happen at most once. The handle is zeroed even when it was
	 * already zero.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long arcgisRuntimeUtilityValidationResult);

	private static native boolean nativeGetHasDirtyAreas(long arcgisRuntimeUtilityValidationResult);

	private static native boolean nativeGetHasErrors(long arcgisRuntimeUtilityValidationResult);

}
