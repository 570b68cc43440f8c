package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A mutable parameter set backed by a native object. Each setter writes straight through to native
 * code, and each getter reads back from it, with no Java-side state.
 */
public class CoreSyncGeodatabaseParameters {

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
	 * The no-arg constructor used here calls nativeCreate, so the new instance already owns a
	 * native object. That object is destroyed before the given handle is adopted; otherwise it
	 * would leak.
	 */
	public static CoreSyncGeodatabaseParameters createCoreSyncGeodatabaseParametersFromHandle(long handle) {
		CoreSyncGeodatabaseParameters t = null;
		if (handle != 0) {
			t = new CoreSyncGeodatabaseParameters();
			// delete any native object we have
			if (t.mHandle != 0) {
				CoreSyncGeodatabaseParameters.nativeDestroy(t.mHandle);
			}
			t.setHandle(handle);
		}
		return t;
	}

	/**
	 * Create an object in the C++ layer which corresponds to the state of this java object.
	 * Call dispose in order to ensure the native memory is released.
	 */
	public CoreSyncGeodatabaseParameters() {
		// Allocates a native object owned by this wrapper. Call dispose to release it without
		// waiting for finalization.
		setHandle(CoreSyncGeodatabaseParameters.nativeCreate());
	}

	/**
	 * @return The pointer to the native C++ object of the wrapped class, to be used by the JNI layer
	 */
	public long getHandle() {
		return mHandle;
	}

	// native create jni
	private static native long nativeCreate();



	// getGeodatabaseSyncDirection jni
	private static native int nativeGetGeodatabaseSyncDirection(long ptr);

	public CoreSyncDirection getGeodatabaseSyncDirection() {
		// Throws UnsupportedOperationException if native code returns a value outside 0 to 3.
		return CoreSyncDirection
				.fromValue(CoreSyncGeodatabaseParameters
					.nativeGetGeodatabaseSyncDirection(getHandle()));
	}


	// setGeodatabaseSyncDirection jni
	private static native void nativeSetGeodatabaseSyncDirection(long ptr,
			int geodatabaseSyncDirection);

	public void setGeodatabaseSyncDirection(
			CoreSyncDirection geodatabaseSyncDirection) {
		// A null direction throws NullPointerException here, before anything reaches native code.
		CoreSyncGeodatabaseParameters.nativeSetGeodatabaseSyncDirection(
				getHandle(), geodatabaseSyncDirection.getValue());
	}


	// getKeepGeodatabaseDeltas jni
	private static native boolean nativeGetKeepGeodatabaseDeltas(long ptr);

	public  boolean getKeepGeodatabaseDeltas() {
		return CoreSyncGeodatabaseParameters
				.nativeGetKeepGeodatabaseDeltas(getHandle());
	}


	// setKeepGeodatabaseDeltas jni
	private static native void nativeSetKeepGeodatabaseDeltas(long ptr,
			boolean keepGeodatabaseDeltas);

	public void setKeepGeodatabaseDeltas( boolean keepGeodatabaseDeltas) {
		CoreSyncGeodatabaseParameters.nativeSetKeepGeodatabaseDeltas(
				getHandle(), keepGeodatabaseDeltas);
	}


	// getLayerOptions jni
	private static native long nativeGetLayerOptions(long ptr);

	public CoreVector getLayerOptions() {
		return CoreVector.createCoreVectorFromHandle(CoreSyncGeodatabaseParameters
			.nativeGetLayerOptions(getHandle()));
	}


	// setLayerOptions jni
	private static native void nativeSetLayerOptions(long ptr, long layerOptions);

	public void setLayerOptions(CoreVector layerOptions) {
		// A null vector is sent as handle 0.
		CoreSyncGeodatabaseParameters.nativeSetLayerOptions(getHandle(), layerOptions == null ? 0 : layerOptions.getHandle());
	}


	// getReconcileBranchVersion jni
	private static native boolean nativeGetReconcileBranchVersion(long ptr);

	public  boolean getReconcileBranchVersion() {
		return CoreSyncGeodatabaseParameters
				.nativeGetReconcileBranchVersion(getHandle());
	}


	// setReconcileBranchVersion jni
	private static native void nativeSetReconcileBranchVersion(long ptr,
			boolean reconcileBranchVersion);

	public void setReconcileBranchVersion(
			 boolean reconcileBranchVersion) {
		CoreSyncGeodatabaseParameters.nativeSetReconcileBranchVersion(
				getHandle(), reconcileBranchVersion);
	}


	// getRollbackOnFailure jni
	private static native boolean nativeGetRollbackOnFailure(long ptr);

	public  boolean getRollbackOnFailure() {
		return CoreSyncGeodatabaseParameters
				.nativeGetRollbackOnFailure(getHandle());
	}


	// setRollbackOnFailure jni
	private static native void nativeSetRollbackOnFailure(long ptr,
			boolean rollbackOnFailure);

	public void setRollbackOnFailure( boolean rollbackOnFailure) {
		CoreSyncGeodatabaseParameters.nativeSetRollbackOnFailure(getHandle(),
				rollbackOnFailure);
	}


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
					.println("Error - exception thrown in finalizer of CoreSyncGeodatabaseParameters.\n"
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
				CoreSyncGeodatabaseParameters.nativeDestroy(getHandle());
			}
			// Zeroed after destruction, so later getHandle calls return 0 and a repeated dispose
			// destroys nothing.
			setHandle(0);
		}
	}

}
