package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper owning one native change record delivered with a dynamic-entity change event; released
 * once by dispose or finalize.
 */
public class CoreDynamicEntityChangedInfo {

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
	public static CoreDynamicEntityChangedInfo createCoreDynamicEntityChangedInfoFromHandle(long nativeHandle) {
		CoreDynamicEntityChangedInfo dynamicEntityChangedInfo = null;
		// Handle 0 yields null rather than a wrapper around no object.
		if (nativeHandle != 0) {
			dynamicEntityChangedInfo = new CoreDynamicEntityChangedInfo();
			// Always 0 for a new instance, so this destroy does not run on this path.
			if (dynamicEntityChangedInfo.mHandle != 0) {
				nativeDestroy(dynamicEntityChangedInfo.mHandle);
			}
			// From here this wrapper owns nativeHandle and destroys it when disposed.
			dynamicEntityChangedInfo.setHandle(nativeHandle);
		}
		return dynamicEntityChangedInfo;
	}

	/**
	 * Base Constructor. This constructor should not be called directly, rather
	 * the factory method createCoreDynamicEntityChangedInfoFromHandle
	 * should be used to return a correctly constructed class.
	 */
	protected CoreDynamicEntityChangedInfo() {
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
	 * Gets a value indicating whether the dynamic entity was purged.
	 */
	public boolean getDynamicEntityPurged() { return nativeGetDynamicEntityPurged(getHandle()); }
	/**
	 * Gets the observation that was purged from the entity.
	 */
	public CoreDynamicEntityObservation getPurgedObservation() { return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetPurgedObservation(getHandle())); }
	/**
	 * Gets the observation that was received for the entity.
	 */
	public CoreDynamicEntityObservation getReceivedObservation() { return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetReceivedObservation(getHandle())); }

	/**
	 * Called automatically by garbage collector when this object is finalizing.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Logged, not rethrown, so super.finalize always runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityChangedInfo.\n" + e.getMessage());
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
		// Guards the native destroy so it runs only once across dispose and finalize, including
		// concurrent calls.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// After disposal getters pass handle 0 to native code.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long nativeHandle);

	private static native boolean nativeGetDynamicEntityPurged(long nativeHandleHandle);

	private static native long nativeGetPurgedObservation(long nativeHandleHandle);

	private static native long nativeGetReceivedObservation(long nativeHandleHandle);
}
