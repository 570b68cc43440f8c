package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncLayerOption {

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
	 * The no-arg constructor used here calls nativeCreate, so that fresh native object is
	 * destroyed before the given handle is adopted. clone also goes through this path.
	 */
	public static CoreSyncLayerOption createCoreSyncLayerOptionFromHandle(long handle) {
		CoreSyncLayerOption t = null;
		if (handle != 0) {
			t = new CoreSyncLayerOption();
			// delete any native object we have
			if (t.mHandle != 0) {
				CoreSyncLayerOption.nativeDestroy(t.mHandle);
			}
			t.setHandle(handle);
		}
		return t;
	}

	/**
	 * Create an object in the C++ layer which corresponds to the state of this java object.
	 * Call dispose in order to ensure the native memory is released.
	 */
	public CoreSyncLayerOption() {
		setHandle(CoreSyncLayerOption.nativeCreate());
	}

	/**
	 * Create an object in the C++ layer which corresponds to the state of this java object.
	 * Call dispose in order to ensure the native memory is released.
	 */
	public CoreSyncLayerOption( long layerId) {
		// The layer id is passed as given, with no range check on the Java side.
		setHandle(CoreSyncLayerOption.nativeCreateWithLayerId(layerId));
	}

	/**
	 * Create an object in the C++ layer which corresponds to the state of this java object.
	 * Call dispose in order to ensure the native memory is released.
	 */
	public CoreSyncLayerOption( long layerId,
			CoreSyncDirection syncDirection) {
		// A null syncDirection throws NullPointerException before
		// nativeCreateWithLayerIdSyncDirection runs, so no native object is allocated.
		setHandle(CoreSyncLayerOption.nativeCreateWithLayerIdSyncDirection(
				layerId, syncDirection.getValue()));
	}

	/**
	 * @return The pointer to the native C++ object of the wrapped class, to be used by the JNI layer
	 */
	public long getHandle() {
		return mHandle;
	}

	// native create jni
	private static native long nativeCreate();

	// native createWithLayerId jni
	private static native long nativeCreateWithLayerId( long layerId);

	// native createWithLayerIdSyncDirection jni
	private static native long nativeCreateWithLayerIdSyncDirection(
			 long layerId, int syncDirection);



	// getLayerId jni
	private static native long nativeGetLayerId(long ptr);

	public  long getLayerId() {
		return CoreSyncLayerOption.nativeGetLayerId(getHandle());
	}


	// setLayerId jni
	private static native void nativeSetLayerId(long ptr, long layerId);

	public void setLayerId( long layerId) {
		CoreSyncLayerOption.nativeSetLayerId(getHandle(), layerId);
	}


	// getSyncDirection jni
	private static native int nativeGetSyncDirection(long ptr);

	public CoreSyncDirection getSyncDirection() {
		// Throws UnsupportedOperationException if native code returns a value outside 0 to 3.
		return CoreSyncDirection
				.fromValue(CoreSyncLayerOption.nativeGetSyncDirection(getHandle()));
	}


	// setSyncDirection jni
	private static native void nativeSetSyncDirection(long ptr,
			int syncDirection);

	public void setSyncDirection(CoreSyncDirection syncDirection) {
		CoreSyncLayerOption.nativeSetSyncDirection(getHandle(),
				syncDirection.getValue());
	}


	// native clone jni
	private static native long nativeClone(long ownerHandle);

	/**
	 * help java reference model stay aligned with c++ shared pointers.
	 */
	@Override
	public CoreSyncLayerOption clone() {
		// Returns a separate wrapper that owns whatever handle nativeClone returns, or null if
		// that handle is 0. It must be disposed on its own.
		return CoreSyncLayerOption.createCoreSyncLayerOptionFromHandle(CoreSyncLayerOption
			.nativeClone(getHandle()));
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
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreSyncLayerOption.\n"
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
				CoreSyncLayerOption.nativeDestroy(getHandle());
			}
			// Zeroed after destruction, so later getHandle calls return 0 and a repeated dispose
			// destroys nothing.
			setHandle(0);
		}
	}

}
