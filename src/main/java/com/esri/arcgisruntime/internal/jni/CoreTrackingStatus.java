/*
 * Wraps a native route-tracking status. It exposes maneuver and destination indexes and counts,
 * route flags, two locations, three progress objects, the route result and stop indexes. Every
 * getter except getInstanceId calls native code on each use. The progress getters return new
 * CoreTrackingProgress wrappers that own their handles, with null for a zero handle. Dispose or
 * finalization destroys this object's handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

public class CoreTrackingStatus implements CoreInstanceId {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreTrackingStatus createCoreTrackingStatusFromHandle(long handle) {
		// A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on
		// dispose or finalization.
		CoreTrackingStatus wrapper = null;
		if (handle != 0) {
			wrapper = new CoreTrackingStatus();
			if (wrapper.mHandle != 0) {
				nativeDestroy(wrapper.mHandle);
			}
			wrapper.setHandle(handle);
		}
		return wrapper;
	}

	protected long mHandle;
	private final java.util.concurrent.atomic.AtomicBoolean mDisposed;
	/**
	 * Cache for getInstanceId. Being volatile, a value stored by one thread is visible to others.
	 */
	private volatile Long mInstanceId;

	protected CoreTrackingStatus() {
		mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
	}

	public long getHandle() {
		return mHandle;
	}

	public boolean getApproachingFinalDestination() {
		return nativeGetApproachingFinalDestination(getHandle());
	}

	public int getCurrentManeuverIndex() {
		return nativeGetCurrentManeuverIndex(getHandle());
	}

	public CoreTrackingProgress getDestinationProgress() {
		// Disposing this status does not dispose the progress object returned here, because that
		// object holds a separate handle.
		return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetDestinationProgress(getHandle()));
	}

	public CoreDestinationStatus getDestinationStatus() {
		// Native code returns an int code, which CoreDestinationStatus.fromValue maps to the enum.
		return CoreDestinationStatus.fromValue(nativeGetDestinationStatus(getHandle()));
	}

	public CoreLocation getDisplayLocation() {
		return CoreLocation.createFromHandle(nativeGetDisplayLocation(getHandle()));
	}

	public Long getInstanceId() {
		// The first call fetches the id and caches it, and later calls return the cache, even
		// after dispose. Two threads can both see null here and both call native code; the last
		// write is kept. A first call made after dispose passes handle 0.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	public boolean getIsOnRoute() {
		return nativeGetIsOnRoute(getHandle());
	}

	public boolean getIsRouteCalculating() {
		return nativeGetIsRouteCalculating(getHandle());
	}

	public CoreLocation getLocationOnRoute() {
		return CoreLocation.createFromHandle(nativeGetLocationOnRoute(getHandle()));
	}

	public CoreTrackingProgress getManeuverProgress() {
		return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetManeuverProgress(getHandle()));
	}

	public int getRemainingDestinationCount() {
		return nativeGetRemainingDestinationCount(getHandle());
	}

	public CoreTrackingProgress getRouteProgress() {
		return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetRouteProgress(getHandle()));
	}

	public CoreRouteResult getRouteResult() {
		return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetRouteResult(getHandle()));
	}

	public CoreArray getStopIndexesAtNextDestination() {
		return CoreArray.createFromHandle(nativeGetStopIndexesAtNextDestination(getHandle()));
	}

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTrackingStatus.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	* Disposes the current object. Calling dispose means that this object can not be used anymore.
	*/
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first of dispose or finalize gets past compareAndSet, so the handle is
		// destroyed at most once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	// Native c++ pointer methods
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeGetApproachingFinalDestination(long handle);
	private static native int nativeGetCurrentManeuverIndex(long handle);
	private static native long nativeGetDestinationProgress(long handle);
	private static native int nativeGetDestinationStatus(long handle);
	private static native long nativeGetDisplayLocation(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native boolean nativeGetIsOnRoute(long handle);
	private static native boolean nativeGetIsRouteCalculating(long handle);
	private static native long nativeGetLocationOnRoute(long handle);
	private static native long nativeGetManeuverProgress(long handle);
	private static native int nativeGetRemainingDestinationCount(long handle);
	private static native long nativeGetRouteProgress(long handle);
	private static native long nativeGetRouteResult(long handle);
	private static native long nativeGetStopIndexesAtNextDestination(long handle);
}
