/*
 * Wraps a native object holding track display settings. These are a maximum duration, a maximum
 * observation count, flags for showing previous observations and the track line, and a renderer
 * for each of those two. Every getter and setter forwards mHandle to a static native method, with
 * no caching on the Java side. The protected constructor leaves the handle at 0, and
 * createCoreTrackDisplayPropertiesFromHandle attaches a real one. Dispose or finalization destroys
 * the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

public class CoreTrackDisplayProperties {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreTrackDisplayProperties createCoreTrackDisplayPropertiesFromHandle(long handle) {
		// A zero handle gives null. Any other handle becomes owned by the new wrapper and is
		// destroyed when that wrapper is disposed or collected.
		CoreTrackDisplayProperties wrapper = null;
		if (handle != 0) {
			wrapper = new CoreTrackDisplayProperties();
			if (wrapper.mHandle != 0) {
				nativeDestroy(wrapper.mHandle);
			}
			wrapper.setHandle(handle);
		}
		return wrapper;
	}

	/**
	 * Zero means no native object, both before setHandle runs and after disposal.
	 */
	protected long mHandle;
	private final java.util.concurrent.atomic.AtomicBoolean mDisposed;

	protected CoreTrackDisplayProperties() {
		mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
	}

	public long getHandle() {
		return mHandle;
	}

	public double getMaximumDuration() {
		return nativeGetMaximumDuration(getHandle());
	}

	public void setMaximumDuration(double value) {
		nativeSetMaximumDuration(getHandle(), value);
	}

	public int getMaximumObservations() {
		return nativeGetMaximumObservations(getHandle());
	}

	public void setMaximumObservations(int value) {
		nativeSetMaximumObservations(getHandle(), value);
	}

	public CoreRenderer getPreviousObservationRenderer() {
		// Each call wraps the returned handle again through CoreRenderer.createFromHandle, so
		// repeated calls give separate Java objects.
		return CoreRenderer.createFromHandle(nativeGetPreviousObservationRenderer(getHandle()));
	}

	public void setPreviousObservationRenderer(CoreRenderer value) {
		// A null renderer is passed to native code as handle 0.
		nativeSetPreviousObservationRenderer(getHandle(), value != null ? value.getHandle() : 0);
	}

	public boolean getShowPreviousObservations() {
		return nativeGetShowPreviousObservations(getHandle());
	}

	public void setShowPreviousObservations(boolean value) {
		nativeSetShowPreviousObservations(getHandle(), value);
	}

	public boolean getShowTrackLine() {
		return nativeGetShowTrackLine(getHandle());
	}

	public void setShowTrackLine(boolean value) {
		nativeSetShowTrackLine(getHandle(), value);
	}

	public CoreRenderer getTrackLineRenderer() {
		return CoreRenderer.createFromHandle(nativeGetTrackLineRenderer(getHandle()));
	}

	public void setTrackLineRenderer(CoreRenderer value) {
		nativeSetTrackLineRenderer(getHandle(), value != null ? value.getHandle() : 0);
	}

	protected void finalize() throws Throwable {
		try {
			// This releases the native object for wrappers that were never disposed. Exceptions
			// are only printed, and super.finalize always runs.
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTrackDisplayProperties.\n" + e.getMessage());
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
		// compareAndSet admits only the first of dispose or finalize, so nativeDestroy runs at
		// most once for this handle.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes every later getter and setter pass 0 instead of the freed
			// pointer.
			setHandle(0);
		}
	}

	// Native c++ pointer methods
	protected static native void nativeDestroy(long handle);
	private static native double nativeGetMaximumDuration(long handle);
	private static native void nativeSetMaximumDuration(long handle, double value);
	private static native int nativeGetMaximumObservations(long handle);
	private static native void nativeSetMaximumObservations(long handle, int value);
	private static native long nativeGetPreviousObservationRenderer(long handle);
	private static native void nativeSetPreviousObservationRenderer(long handle, long value);
	private static native boolean nativeGetShowPreviousObservations(long handle);
	private static native void nativeSetShowPreviousObservations(long handle, boolean value);
	private static native boolean nativeGetShowTrackLine(long handle);
	private static native void nativeSetShowTrackLine(long handle, boolean value);
	private static native long nativeGetTrackLineRenderer(long handle);
	private static native void nativeSetTrackLineRenderer(long handle, long value);
}
