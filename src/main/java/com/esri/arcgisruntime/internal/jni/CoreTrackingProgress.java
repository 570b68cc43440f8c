/*
 * Read-only wrapper over native progress data. It exposes the remaining distance, the remaining
 * time, and the remaining and traversed geometry as polylines. Each object getter wraps a freshly
 * returned handle in a new Java object. The distance goes through
 * CoreTrackingDistance.createCoreTrackingDistanceFromHandle, which gives null for a zero handle.
 * Dispose or finalization destroys this object's own handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

public class CoreTrackingProgress {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreTrackingProgress createCoreTrackingProgressFromHandle(long handle) {
		// Zero gives null. Any other handle is adopted and later destroyed by this wrapper's
		// dispose or finalize.
		CoreTrackingProgress wrapper = null;
		if (handle != 0) {
			wrapper = new CoreTrackingProgress();
			if (wrapper.mHandle != 0) {
				nativeDestroy(wrapper.mHandle);
			}
			wrapper.setHandle(handle);
		}
		return wrapper;
	}

	protected long mHandle;
	private final java.util.concurrent.atomic.AtomicBoolean mDisposed;

	protected CoreTrackingProgress() {
		mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreTrackingDistance getRemainingDistance() {
		// The returned distance owns its own handle, so disposing this progress object does not
		// dispose it.
		return CoreTrackingDistance.createCoreTrackingDistanceFromHandle(nativeGetRemainingDistance(getHandle()));
	}

	public CorePolyline getRemainingGeometry() {
		return CorePolyline.createCorePolylineFromHandle(nativeGetRemainingGeometry(getHandle()));
	}

	public double getRemainingTime() {
		return nativeGetRemainingTime(getHandle());
	}

	public CorePolyline getTraversedGeometry() {
		return CorePolyline.createCorePolylineFromHandle(nativeGetTraversedGeometry(getHandle()));
	}

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTrackingProgress.\n" + e.getMessage());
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
		// compareAndSet keeps nativeDestroy to a single call even when dispose and finalize both
		// run.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	// Native c++ pointer methods
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetRemainingDistance(long handle);
	private static native long nativeGetRemainingGeometry(long handle);
	private static native double nativeGetRemainingTime(long handle);
	private static native long nativeGetTraversedGeometry(long handle);
}
