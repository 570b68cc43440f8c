package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A read-only view of a native capabilities object. It has no public constructor and no setters,
 * and instances come only from an existing handle through the factory.
 */
public class CoreSyncCapabilities {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Handle to the native c++ object in memory.
	 */
	protected long mHandle;

	/**
	 * Whether or not this has been disposed.
	 * 
	 * @see #dispose()
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * A handle of 0 yields null. A nonzero handle becomes owned by the returned wrapper and is
	 * destroyed when that wrapper is disposed or finalized.
	 */
	public static CoreSyncCapabilities createCoreSyncCapabilitiesFromHandle(long handle) {
		CoreSyncCapabilities t = null;
		if (handle != 0) {
			t = new CoreSyncCapabilities();
			// delete any native object we have
			if (t.mHandle != 0) {
				CoreSyncCapabilities.nativeDestroy(t.mHandle);
			}
			t.setHandle(handle);
		}
		return t;
	}

	// class instances must be obtained through static factory method
	protected CoreSyncCapabilities() {

	}

	/**
	 * @return The pointer to the native C++ object of the wrapped class, to be used by the JNI layer
	 */
	public long getHandle() {
		// Returns 0 once the wrapper has been disposed.
		return mHandle;
	}

	// getSupportsAnnotations jni
	private static native boolean nativeGetSupportsAnnotations(long ptr);

	/**
	 * Every getter in this class asks native code on each call. Nothing is cached on the Java
	 * side, so results always reflect the native object at the time of the call.
	 */
	public  boolean getSupportsAnnotations() {
		return CoreSyncCapabilities.nativeGetSupportsAnnotations(getHandle());
	}


	// getSupportsAsync jni
	private static native boolean nativeGetSupportsAsync(long ptr);

	public  boolean getSupportsAsync() {
		return CoreSyncCapabilities.nativeGetSupportsAsync(getHandle());
	}


	// getSupportsAttachmentsSyncDirection jni
	private static native boolean nativeGetSupportsAttachmentsSyncDirection(
			long ptr);

	public  boolean getSupportsAttachmentsSyncDirection() {
		return CoreSyncCapabilities
				.nativeGetSupportsAttachmentsSyncDirection(getHandle());
	}


	// getSupportsBranchVersionReconcile jni
	private static native boolean nativeGetSupportsBranchVersionReconcile(
			long ptr);

	public  boolean getSupportsBranchVersionReconcile() {
		return CoreSyncCapabilities
				.nativeGetSupportsBranchVersionReconcile(getHandle());
	}


	// getSupportsContingentValues jni
	private static native boolean nativeGetSupportsContingentValues(long ptr);

	public  boolean getSupportsContingentValues() {
		return CoreSyncCapabilities
				.nativeGetSupportsContingentValues(getHandle());
	}


	// getSupportsDimensions jni
	private static native boolean nativeGetSupportsDimensions(long ptr);

	public  boolean getSupportsDimensions() {
		return CoreSyncCapabilities.nativeGetSupportsDimensions(getHandle());
	}


	// getSupportsRegisteringExistingData jni
	private static native boolean nativeGetSupportsRegisteringExistingData(
			long ptr);

	public  boolean getSupportsRegisteringExistingData() {
		return CoreSyncCapabilities
				.nativeGetSupportsRegisteringExistingData(getHandle());
	}


	// getSupportsRollbackOnFailure jni
	private static native boolean nativeGetSupportsRollbackOnFailure(long ptr);

	public  boolean getSupportsRollbackOnFailure() {
		return CoreSyncCapabilities
				.nativeGetSupportsRollbackOnFailure(getHandle());
	}


	// getSupportsSyncDirectionControl jni
	private static native boolean nativeGetSupportsSyncDirectionControl(long ptr);

	public  boolean getSupportsSyncDirectionControl() {
		return CoreSyncCapabilities
				.nativeGetSupportsSyncDirectionControl(getHandle());
	}


	// getSupportsSyncModelGeodatabase jni
	private static native boolean nativeGetSupportsSyncModelGeodatabase(long ptr);

	public  boolean getSupportsSyncModelGeodatabase() {
		return CoreSyncCapabilities
				.nativeGetSupportsSyncModelGeodatabase(getHandle());
	}


	// getSupportsSyncModelLayer jni
	private static native boolean nativeGetSupportsSyncModelLayer(long ptr);

	public  boolean getSupportsSyncModelLayer() {
		return CoreSyncCapabilities
				.nativeGetSupportsSyncModelLayer(getHandle());
	}


	// getSupportsSyncModelNone jni
	private static native boolean nativeGetSupportsSyncModelNone(long ptr);

	public  boolean getSupportsSyncModelNone() {
		return CoreSyncCapabilities.nativeGetSupportsSyncModelNone(getHandle());
	}


	// getSupportsUtilityNetworkSystem jni
	private static native boolean nativeGetSupportsUtilityNetworkSystem(long ptr);

	public  boolean getSupportsUtilityNetworkSystem() {
		return CoreSyncCapabilities
				.nativeGetSupportsUtilityNetworkSystem(getHandle());
	}


	// getSupportsUtilityNetworkTopology jni
	private static native boolean nativeGetSupportsUtilityNetworkTopology(
			long ptr);

	public  boolean getSupportsUtilityNetworkTopology() {
		return CoreSyncCapabilities
				.nativeGetSupportsUtilityNetworkTopology(getHandle());
	}


	/**
	 * Outside the factory's guard, this is called only from disposeInner, where compareAndSet
	 * limits it to one call per wrapper.
	 */
	protected static native void nativeDestroy(long ptr);

	/**
	 * Finalizer to guarantee that the native object is cleaned up by the
	 * garbage collector.
	 * 
	 * @see Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Exceptions are printed, not rethrown, so cleanup failure stays inside the finalizer,
			// and super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreSyncCapabilities.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Use this to allow subclasses to set the handle at runtime. Must only be
	 * accessed from within the JNI/C++ layer.
	 * 
	 * @param handle
	 *            a C++ pointer as a 64bit unsigned int.
	 */
	protected void setHandle(final long handle) {
		mHandle = handle;
	}

	/**
	 * Allows apps to clean up native object. Doesn't rely on garbage
	 * collection.
	 * 
	 * Apps can call this to clean up or it will be called implicitly just
	 * before collection.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Cleans up native object if we have one.
	 */
	private void disposeInner() {

		// check if we've already disposed
		if (mDisposed.compareAndSet(false, true)) {

			// check whether we have a native object
			if (getHandle() != 0) {

				// destroy the native object
				CoreSyncCapabilities.nativeDestroy(getHandle());
			}
			// Zeroed after destruction, so getHandle returns 0 rather than a freed pointer, and a
			// second dispose finds nothing to destroy.
			setHandle(0);
		}
	}

}
