package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native dynamic entity through mHandle; the handle is released once,
 * by dispose or by the finalizer.
 */
public class CoreDynamicEntity implements CoreGeoElement, CoreInstanceId {

	static {
		// Runs before any native method of this class can be called, so the runtime is initialized
		// before the first native call.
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
	public static CoreDynamicEntity createCoreDynamicEntityFromHandle(long nativeHandle) {
		CoreDynamicEntity dynamicEntity = null;
		if (nativeHandle != 0) {
			dynamicEntity = new CoreDynamicEntity();
			// A freshly built instance always has mHandle 0, so this destroy never runs on this
			// path; it only matters if the constructor sets a handle.
			if (dynamicEntity.mHandle != 0) {
				nativeDestroy(dynamicEntity.mHandle);
			}
			// The wrapper takes ownership of nativeHandle, and disposing it later destroys that
			// native object.
			dynamicEntity.setHandle(nativeHandle);
		}
		return dynamicEntity;
	}

	/**
	 * Base Constructor. This constructor should not be called directly, rather
	 * the factory method createCoreDynamicEntityFromHandle
	 * should be used to return a correctly constructed class.
	 */
	protected CoreDynamicEntity() {
	}

	/**
	 * Gets the 64-bit Java long value of the memory address of the C++ class.
	 *
	 *@return The 64-bit long value of the memory address of the C++ class.
	 */
	public long getHandle() {
		return mHandle;
	}

	@Override public CoreDictionary getAttributes() { return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle())); }
	public long getEntityId() { return nativeGetEntityId(getHandle()); }
	@Override public CoreGeometry getGeometry() { return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle())); }
	/**
	 * A null geometry is passed to native code as handle 0.
	 */
	@Override public void setGeometry(CoreGeometry value) { nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0); }
	/**
	 * The id is cached after the first native call; two threads racing here may both call native
	 * code, but both store a Long for the same entity.
	 */
	@Override public Long getInstanceId() { if (mInstanceId == null) { mInstanceId = new Long(nativeGetInstanceId(getHandle())); } return mInstanceId; }
	private volatile Long mInstanceId;
	@Override public CorePoint computeCalloutLocation(CorePoint clickPoint, CoreMapView mapView) { return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), clickPoint != null ? clickPoint.getHandle() : 0, mapView != null ? mapView.getHandle() : 0)); }
	public CoreDynamicEntityObservation getLatestObservation() { return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetLatestObservation(getHandle())); }
	public CoreArray getObservations(int count) { return CoreArray.createFromHandle(nativeGetObservations(getHandle(), count)); }

	/**
	 * Invoked from native code once a callback is registered. If the listener has been collected
	 * or cleared, the change info is disposed here so its native object is not left waiting for
	 * finalization.
	 */
	protected void onDynamicEntityChangedEvent(long nativeResult) {
		final CoreDynamicEntityChangedInfo result = CoreDynamicEntityChangedInfo.createCoreDynamicEntityChangedInfoFromHandle(nativeResult);
		CoreDynamicEntityChangedCallbackListener listener = null;
		if (mDynamicEntityChangedEventCallbackListener != null) {
			listener = mDynamicEntityChangedEventCallbackListener.get();
		}
		if (listener != null) {
			listener.dynamicEntityChanged(result);
		} else {
			if (result != null) {
				result.dispose();
			}
		}
	}

	/**
	 * Held weakly so that registering a callback does not keep the listener alive; once it is
	 * collected, events are dropped.
	 */
	private WeakReference<CoreDynamicEntityChangedCallbackListener> mDynamicEntityChangedEventCallbackListener;
	private long mDynamicEntityChangedEventCallbackHandle;

	public void setDynamicEntityChangedEventCallback(final CoreDynamicEntityChangedCallbackListener listener) {
		// Any earlier native callback is released first, so repeated calls never leak a native
		// registration.
		disposeDynamicEntityChangedEventCallback();
		if (listener != null) {
			mDynamicEntityChangedEventCallbackListener = new WeakReference<CoreDynamicEntityChangedCallbackListener>(listener);
			// Uses mHandle directly; after dispose this is 0, which native code then receives.
			mDynamicEntityChangedEventCallbackHandle = nativeSetDynamicEntityChangedEventCallback(mHandle, this);
		}
	}

	/**
	 * Called automatically by garbage collector when this object is finalizing.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Exceptions are logged rather than rethrown so a failing native destroy cannot stop
			// super.finalize from running.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntity.\n" + e.getMessage());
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
		// compareAndSet makes dispose and finalize run the teardown exactly once, even if called
		// concurrently or repeatedly.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are destroyed while mHandle is still valid, because the native unregister
			// call needs the entity handle.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes later getters pass 0 to native code instead of a freed
			// pointer.
			setHandle(0);
		}
	}

	/**
	 * Dispose any callback objects for this object.
	 */
	private void disposeCallbacks() {
		disposeDynamicEntityChangedEventCallback();
	}

	/**
	 * Cleans up callback to java to the CoreDynamicEntityChangedEventCallback
	 * callback object.
	 */
	private void disposeDynamicEntityChangedEventCallback() {
		// A zero callback handle means nothing is registered, so repeated disposal is a no-op.
		if (mDynamicEntityChangedEventCallbackHandle != 0) {
			nativeDestroyDynamicEntityDynamicEntityChangedEventCallback(mHandle, mDynamicEntityChangedEventCallbackHandle);
			mDynamicEntityChangedEventCallbackHandle = 0;
			mDynamicEntityChangedEventCallbackListener = null;
		}
	}

	protected static native void nativeDestroy(long nativeHandle);

	private static native long nativeGetAttributes(long nativeHandleHandle);

	private static native long nativeGetEntityId(long nativeHandleHandle);

	private static native long nativeGetGeometry(long nativeHandleHandle);

	private static native void nativeSetGeometry(long nativeHandleHandle, long geometryHandle);

	private static native long nativeGetInstanceId(long nativeHandleHandle);

	private static native long nativeComputeCalloutLocation(long nativeHandleHandle, long clickPointHandle, long mapViewHandle);

	private static native long nativeGetLatestObservation(long nativeHandleHandle);

	private static native long nativeGetObservations(long nativeHandleHandle, int countHandle);

	private static native long nativeSetDynamicEntityChangedEventCallback(long nativeHandle, Object callback);

	private static native void nativeDestroyDynamicEntityDynamicEntityChangedEventCallback(long nativeHandle, long callbackHandle);
}
