/*
 * Wraps a native KML layer built from a CoreKMLDataset or a CoreItem, and exposes its time-aware
 * settings by forwarding the handle to static native methods. It also manages one
 * full-time-extent-changed callback. The listener is held only weakly, while the native
 * registration yields a callback handle that is destroyed before replacement or disposal. Disposal
 * runs this class's cleanup once, guarded by its own flag, and then the superclass's cleanup.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLLayer extends CoreLayer implements CoreTimeAware {
	
	// flag to indicate that this instance has already been disposed
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreKMLLayer createCoreKMLLayerFromHandle(long handle) {

		CoreKMLLayer coreKMLLayer = null;
		if (handle != 0) {
			coreKMLLayer = new CoreKMLLayer();
			if (coreKMLLayer.mHandle != 0) {
				CoreKMLLayer.nativeDestroy(coreKMLLayer.mHandle);
			}
			coreKMLLayer.setHandle(handle);
		}
		return coreKMLLayer;

	}

	private CoreKMLLayer() {
        //Default constructor is private to make sure that only the above create methods can be used.
	}
	
	/**
	 * A null dataset is passed as handle 0; the constructor taking a CoreItem follows the same
	 * rule.
	 */
	public CoreKMLLayer(CoreKMLDataset dataset) {
		setHandle(nativeCreateWithDataset(((dataset != null) ? dataset.getHandle() : 0)));
	}
	
	private static native long nativeCreateWithDataset(long datasetHandle);

	public CoreKMLLayer(CoreItem item) {
		setHandle(nativeCreateWithItem(((item != null) ? item.getHandle() : 0)));
	}
	
	private static native long nativeCreateWithItem(long itemHandle);
	
	public CoreKMLDataset getDataset() {
		return CoreKMLDataset.createCoreKMLDatasetFromHandle(nativeGetDataset(getHandle()));
	}

	private static native long nativeGetDataset(long handle);


	@Override
	public CoreTimeExtent getFullTimeExtent() {
		return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
	}
	
	private static native long nativeGetFullTimeExtent(long handle);


	@Override
	public boolean getIsTimeFilteringEnabled() {
		return nativeGetIsTimeFilteringEnabled(getHandle());
	}
	
	private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

	@Override
	public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
		nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
	}
	
	private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);

	
	@Override
	public boolean getSupportsTimeFiltering() {
		return nativeGetSupportsTimeFiltering(getHandle());
	}
	
	private static native boolean nativeGetSupportsTimeFiltering(long handle);

	@Override
	public CoreTimeValue getTimeInterval() {
		return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
	}
	
	private static native long nativeGetTimeInterval(long handle);
	

	@Override
	public CoreTimeValue getTimeOffset() {
		return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
	}
	
	private static native long nativeGetTimeOffset(long handle);

	/**
	 * A null time value is sent as handle 0.
	 */
	@Override
	public void setTimeOffset(CoreTimeValue coreTimeValue) {
		nativeSetTimeOffset(getHandle(), (coreTimeValue != null) ? coreTimeValue.getHandle() : 0);
	}
	
	private static native void nativeSetTimeOffset(long handle, long coreTimeValueHandle);
	
	/**
	 * The listener is held weakly, so registering it does not keep it reachable; once it is
	 * collected, notifications are dropped silently.
	 */
	private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener = null;
	/**
	 * Native registration token; 0 means no callback is registered, which is the condition
	 * disposeFullTimeExtentChangedCallback checks.
	 */
	private long mFullTimeExtentChangedCallbackHandle;

	/**
	 * Forwards to the listener only while its weak reference still resolves. With no listener set,
	 * or after the listener was collected, nothing happens.
	 */
	protected void onFullTimeExtentChanged() {
		CoreFullTimeExtentChangedCallbackListener coreFullTimeExtentChangedCallbackListener = ((mFullTimeExtentChangedCallbackListener != null)
				? mFullTimeExtentChangedCallbackListener.get()
				: null);
		if (coreFullTimeExtentChangedCallbackListener != null) {
			coreFullTimeExtentChangedCallbackListener.fullTimeExtentChanged();
		}
	}
	@Override
	public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener fullTimeExtentChangedCallbackListener) {
		// Removing the previous registration first keeps at most one native callback per layer, so
		// passing null simply unregisters.
		disposeFullTimeExtentChangedCallback();
		if (fullTimeExtentChangedCallbackListener != null) {
			mFullTimeExtentChangedCallbackListener = new WeakReference<CoreFullTimeExtentChangedCallbackListener>(
					fullTimeExtentChangedCallbackListener);
			// Native code is given this layer, not the listener, so the listener is reached only
			// through the weak reference.
			mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
		}
	}
	private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object listener);
	private static native void nativeDestroyKMLLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);

	@Override
	protected void finalize() throws Throwable {
		// Only the callback registration is released here. Exceptions are printed so the
		// superclass finalizer still runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLLayer.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	@Override
	public void dispose() {
		// The finally ensures the superclass cleanup runs even if the callback cleanup throws.
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	private void disposeInner() {
		// This flag is separate from any flag in the superclass, so dispose and finalize clear the
		// callbacks only once here.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	private void disposeCallbacks() {
		disposeFullTimeExtentChangedCallback();
	}
	
	private void disposeFullTimeExtentChangedCallback() {

		if (mFullTimeExtentChangedCallbackHandle != 0) {
			// Uses the layer handle alongside the callback handle, which is why dispose runs this
			// cleanup before super.dispose.
			nativeDestroyKMLLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
			mFullTimeExtentChangedCallbackHandle = 0;
			// Clearing the listener as well makes onFullTimeExtentChanged a no-op from here on.
			mFullTimeExtentChangedCallbackListener = null;
		}
	}

}
