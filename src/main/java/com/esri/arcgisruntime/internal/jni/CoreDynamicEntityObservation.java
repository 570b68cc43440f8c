package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper for one native observation of a dynamic entity; it owns its handle and frees it
 * when disposed or finalized.
 */
public class CoreDynamicEntityObservation implements CoreGeoElement {

	/**
	 * Returns null for handle 0; otherwise the new wrapper takes over the handle and destroys it
	 * on dispose.
	 */
	public static CoreDynamicEntityObservation createCoreDynamicEntityObservationFromHandle(long internalHandle) {
		CoreDynamicEntityObservation returnCoreDynamicEntityObservation = null;
		if (internalHandle != 0) {
			returnCoreDynamicEntityObservation = new CoreDynamicEntityObservation();
			if (returnCoreDynamicEntityObservation.mHandle != 0) { nativeDestroy(returnCoreDynamicEntityObservation.mHandle); }
			returnCoreDynamicEntityObservation.setHandle(internalHandle);
		}
		return returnCoreDynamicEntityObservation;
	}

	// The handle.
	protected long mHandle;

	// Gets the handle that represents the native counterpart of this object.
	public long getHandle() {
		return mHandle;
	}

	/**
	 * Ensures the native object is destroyed at most once, even if dispose and the finalizer run
	 * on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// The runtime environment must be initialized before any native method of this class is
		// called.
		ArcGISRuntimeEnvironment.initialize();
	}

	// Constructor.
	protected CoreDynamicEntityObservation() {
		super();
	}

	// CoreGeoElement methods

	// Gets the attribute collection.
	public CoreDictionary getAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
	}

	// Gets the associated geometry.
	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	// Sets the associated geometry.
	public void setGeometry(CoreGeometry geometry) {
		nativeSetGeometry(getHandle(), (geometry != null) ? geometry.getHandle() : 0);
	}

	// CoreDynamicEntityObservation methods

	// Returns the unique value of an observation.
	public long getObservationId() {
		return nativeGetObservationId(getHandle());
	}

	/**
	 * Null arguments are passed as handle 0; the result is null when native code returns 0.
	 */
	public CorePoint computeCalloutLocation(CorePoint clickLocation, CoreMapView mapView) {
		return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), (clickLocation != null) ? clickLocation.getHandle() : 0, (mapView != null) ? mapView.getHandle() : 0));
	}

	// The dynamic entity associated with this observation.
	public CoreDynamicEntity getDynamicEntity() {
		return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetDynamicEntity(getHandle()));
	}

	// Finalize.
	@Override
	protected void finalize() throws Throwable {
		try {
			// If dispose already ran, the compare-and-set in disposeInner makes this a no-op.
			disposeInner();
		} catch (Exception exception) {
			// There is no way for SDK clients to trap the finalize call that results from GC, so just log it.
			System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityObservation.\n" + exception.getMessage());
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
			// Clearing the handle makes later calls pass 0 to native code instead of a freed
			// pointer.
			setHandle(0);
		}
	}

	// methods
	private static native long nativeComputeCalloutLocation(long nativeHandle, long clickLocation, long mapViewHandle);
	private static native long nativeGetDynamicEntity(long nativeHandle);

	// fields
	private static native long nativeGetAttributes(long nativeHandle);
	private static native long nativeGetGeometry(long nativeHandle);
	private static native void nativeSetGeometry(long nativeHandle, long geometry);
	private static native long nativeGetObservationId(long nativeHandle);

	// Native implementation.
	protected static native void nativeDestroy(long internalHandle);
}
