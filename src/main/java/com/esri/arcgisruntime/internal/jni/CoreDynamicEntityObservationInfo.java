package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper for the native info object passed to the observation received and purged callbacks.
 */
public class CoreDynamicEntityObservationInfo {

	/**
	 * Returns null for handle 0; otherwise the new wrapper owns the handle.
	 */
	public static CoreDynamicEntityObservationInfo createCoreDynamicEntityObservationInfoFromHandle(long internalHandle) {
		CoreDynamicEntityObservationInfo returnCoreDynamicEntityObservationInfo = null;
		if (internalHandle != 0) {
			returnCoreDynamicEntityObservationInfo = new CoreDynamicEntityObservationInfo();
			if (returnCoreDynamicEntityObservationInfo.mHandle != 0) { nativeDestroy(returnCoreDynamicEntityObservationInfo.mHandle); }
			returnCoreDynamicEntityObservationInfo.setHandle(internalHandle);
		}
		return returnCoreDynamicEntityObservationInfo;
	}

	// The handle.
	protected long mHandle;

	// Gets the handle that represents the native counterpart of this object.
	public long getHandle() {
		return mHandle;
	}

	/**
	 * Set once by disposeInner so that the native handle is destroyed at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	// Constructor.
	protected CoreDynamicEntityObservationInfo() {
		super();
	}

	// methods
	public CoreDynamicEntityObservation getObservation() {
		// Each call returns a new observation wrapper, which the caller must dispose separately.
		return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetObservation(getHandle()));
	}

	// Finalize.
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception exception) {
			// There is no way for SDK clients to trap the finalize call that results from GC, so just log it.
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityObservationInfo.\n" + exception.getMessage());
			exception.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	// Sets the handle.
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	// Disposes this resource.
	public void dispose() {
		disposeInner();
	}

	// Disposes this resource (only once).
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			// Destroy and dispose of the native object created by the JNI.
			if (getHandle() != 0) { nativeDestroy(getHandle()); }
			// Clearing the handle after destruction keeps later calls from reusing a freed
			// pointer.
			setHandle(0);
		}
	}

	// fields
	private static native long nativeGetObservation(long nativeHandle);

	// Native implementation.
	protected static native void nativeDestroy(long internalHandle);
}
