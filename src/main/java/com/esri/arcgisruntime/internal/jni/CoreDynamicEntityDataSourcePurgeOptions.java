package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper owning one native purge options object; each getter and setter forwards straight to
 * native code.
 */
public class CoreDynamicEntityDataSourcePurgeOptions {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * The 64-bit Java long value of the memory address of the C++ class cast to
	 * POINTER.
	 */
	protected long mHandle;

	/**
	 * Static factory method to create an instance of this class.
	 *
	 * This method is used so that a null can be returned in the event where a
	 * null pointer is passed in. It also ensure that any prior references (Jave
	 * wrappers around the same native pointer) are cleaned up first. This
	 * prevents a pointer being double deleted.
	 *
	 * @param nativeHandle
	 *            native pointer to a C++ managed object
	 * @return a Java class wrapper around a C++ object, or null if nativeHandle
	 *         is zero.
	 */
	public static CoreDynamicEntityDataSourcePurgeOptions createCoreDynamicEntityDataSourcePurgeOptionsFromHandle(long nativeHandle) {
		CoreDynamicEntityDataSourcePurgeOptions dynamicEntityDataSourcePurgeOptions = null;
		if (nativeHandle != 0) {
			dynamicEntityDataSourcePurgeOptions = new CoreDynamicEntityDataSourcePurgeOptions();
			// Never true for a freshly constructed instance, so nothing is destroyed here.
			if (dynamicEntityDataSourcePurgeOptions.mHandle != 0) {
				nativeDestroy(dynamicEntityDataSourcePurgeOptions.mHandle);
			}
			// The wrapper now owns nativeHandle and frees it on dispose.
			dynamicEntityDataSourcePurgeOptions.setHandle(nativeHandle);
		}
		return dynamicEntityDataSourcePurgeOptions;
	}

	/**
	 * Base Constructor. This constructor should not be called directly, rather
	 * the factory method
	 * createCoreDynamicEntityDataSourcePurgeOptionsFromHandle should be
	 * used to return a correctly constructed class.
	 */
	protected CoreDynamicEntityDataSourcePurgeOptions() {
	}

	/**
	 * Gets the 64-bit Java long value of the memory address of the C++ class.
	 *
	 *@return The 64-bit long value of the memory address of the C++ class.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * Values are neither checked nor clamped in Java; native code receives them unchanged.
	 */
	public double getMaximumDuration() { return nativeGetMaximumDuration(getHandle()); }
	public void setMaximumDuration(double value) { nativeSetMaximumDuration(getHandle(), value); }
	public long getMaximumObservations() { return nativeGetMaximumObservations(getHandle()); }
	/**
	 * A Java long, so the full signed 64-bit range reaches native code.
	 */
	public void setMaximumObservations(long value) { nativeSetMaximumObservations(getHandle(), value); }
	public int getMaximumObservationsPerTrack() { return nativeGetMaximumObservationsPerTrack(getHandle()); }
	/**
	 * An int, narrower than setMaximumObservations, so the per-track limit is capped at
	 * Integer.MAX_VALUE.
	 */
	public void setMaximumObservationsPerTrack(int value) { nativeSetMaximumObservationsPerTrack(getHandle(), value); }

	/**
	 * Called automatically by garbage collector when this object is finalizing.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Errors are printed, not rethrown, so super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSourcePurgeOptions.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Cleanly deletes all resources used by the C++ object. This will cause
	 * this Java object to be unusable. Should use this method when finished
	 * with all references to this object. It may be called safely multiple
	 * times.
	 */
	public void dispose() {
		disposeInner();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Dispose code common to both dispose and finalize.
	 */
	private void disposeInner() {
		// One-shot guard: the native object is destroyed at most once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroed so any later call passes 0 rather than a dangling handle.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long nativeHandle);

	private static native double nativeGetMaximumDuration(long nativeHandleHandle);

	private static native void nativeSetMaximumDuration(long nativeHandleHandle, double valueHandle);

	private static native long nativeGetMaximumObservations(long nativeHandleHandle);

	private static native void nativeSetMaximumObservations(long nativeHandleHandle, long valueHandle);

	private static native int nativeGetMaximumObservationsPerTrack(long nativeHandleHandle);

	private static native void nativeSetMaximumObservationsPerTrack(long nativeHandleHandle, int valueHandle);
}
