/*
 * Wraps a native preplanned map area object referenced by the handle in mHandle. Getters pass that
 * handle to a native function and wrap any returned handle in the matching Core wrapper, while
 * load, cancelLoad and retryLoad forward directly. Each of the three callback kinds pairs a native
 * registration handle with a weakly held listener; native code receives this object and calls the
 * on* methods, which forward to the listener if it is still reachable. dispose and finalize share
 * disposeInner, which unregisters callbacks before destroying the native object and runs at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePreplannedMapArea implements CoreInstanceId, CoreLoadable {
	
	/**
	 * Native pointer for this area; zero means no native object, including after disposal.
	 */
	protected long mHandle;
		
	/**
	 * Flipped once by disposeInner so the native destroy runs at most once, even when dispose and
	 * the finalizer both reach it.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Nonzero only while a done-loading callback is registered natively; the dispose helpers test
	 * it to decide whether to unregister.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly so registration does not keep the listener alive; once it is collected,
	 * callbacks find null and are dropped.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	
	protected static native void nativeDestroy(long handle );
	private static native void nativeCancelLoad(long handle );
	private static native long nativeCreateWithItem(long item );
	private static native long nativeGetAreaOfInterest(long handle );
	private static native long nativeGetInstanceId(long handle );
	private static native long nativeGetLoadError(long handle );
	private static native int nativeGetLoadStatus(long handle );
	private static native long nativeGetPackageItems(long handle );
	private static native int nativeGetPackagingStatus(long handle );
	private static native long nativeGetPortalItem(long handle );
	private static native long nativeGetUpdateCapabilities(long handle );
	private static native void nativeLoad(long handle );
	private static native void nativeRetryLoad(long handle );
	private static native long nativeSetDoneLoadingCallback(long handle, Object doneLoadingCallbackListener);
	private static native void nativeDestroyPreplannedMapAreaDoneLoadingCallback(long handle, long doneLoadingCallbackListener);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object loadStatusChangedCallbackListener);
	private static native void nativeDestroyPreplannedMapAreaLoadStatusChangedCallback(long handle, long loadStatusChangedCallbackListener);
	private static native long nativeSetRequestRequiredCallback(long handle, Object requestRequiredCallbackListener);
	private static native void nativeDestroyPreplannedMapAreaRequestRequiredCallback(long handle, long requestRequiredCallbackListener);
	
	/**
	 * Filled on the first getInstanceId call and reused afterwards, so the native lookup is not
	 * repeated.
	 */
	private volatile Long mInstanceId;
	
	static { ArcGISRuntimeEnvironment.initialize(); }
	
	/**
	 * Returns null for a zero handle; otherwise the new wrapper adopts the handle and will destroy
	 * it on dispose or finalization, so callers must not destroy it separately.
	 */
	public static CorePreplannedMapArea createCorePreplannedMapAreaFromHandle(long handle) {		
		CorePreplannedMapArea result = null;
		if (handle != 0) {
			result = new CorePreplannedMapArea();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}
	
	protected CorePreplannedMapArea() { }

	/**
	 * A null item is passed to native code as handle 0 instead of throwing here.
	 */
	public CorePreplannedMapArea(CorePortalItem item) {
		long nativeHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
		this.setHandle(nativeHandle); 
	}
	
	public long getHandle() {
		return this.mHandle;
	}
	
	/**
	 * Each call builds a new CoreGeometry wrapper from the returned handle.
	 */
	public CoreGeometry getAreaOfInterest() {
		long nativeHandle = nativeGetAreaOfInterest(getHandle());
		return CoreGeometry.createFromHandle(nativeHandle);
	}
	
	@Override
	public Long getInstanceId() {
		// Two threads may both find null and both query native code; both store the same id, so
		// the cached value is unaffected.
		if (this.mInstanceId == null) {
			long nativeHandle = nativeGetInstanceId(getHandle());
			this.mInstanceId = new Long(nativeHandle);
		}
		return this.mInstanceId;
	}
	
	@Override
	public CoreError getLoadError() {
		long nativeHandle = nativeGetLoadError(getHandle());
		return CoreError.createCoreErrorFromHandle(nativeHandle);
	}
	
	@Override
	public CoreLoadStatus getLoadStatus() {
		int value = nativeGetLoadStatus(getHandle());
		return CoreLoadStatus.fromValue(value);
	}
	
	/**
	 * Returns a new observable wrapper on each call.
	 */
	public CoreArrayObservable getPackageItems() {
		long nativeHandle = nativeGetPackageItems(getHandle());
		return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeHandle);
	}
	
	public CorePreplannedPackagingStatus getPackagingStatus() {
		int value = nativeGetPackagingStatus(getHandle());
		return CorePreplannedPackagingStatus.fromValue(value);
	}
	
	public CorePortalItem getPortalItem() {
		long nativeHandle = nativeGetPortalItem(getHandle());
		return CorePortalItem.createCorePortalItemFromHandle(nativeHandle);
	}
	
	public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
		long nativeHandle = nativeGetUpdateCapabilities(getHandle());
		return CoreOfflineMapUpdateCapabilities.createCoreOfflineMapUpdateCapabilitiesFromHandle(nativeHandle);
	}
	
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}
	
	@Override
	public void load() {
		nativeLoad(getHandle());
	}
	
	// Callbacks from native
	protected void onDoneLoading(long error) {
		CoreError errorObj = CoreError.createCoreErrorFromHandle(error);
		CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null);
		if (listener != null) {
			listener.doneLoading(errorObj);
		} else if (errorObj != null) {
			errorObj.dispose();
		}
	}
	
	// Callbacks from native
	protected void onLoadStatusChanged(int status) {
		CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null);
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
		}
	}
	
	// Callbacks from native
	protected void onRequestRequired(long request) {
		CoreRequest requestObj = CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null);
		if (listener != null) {
			listener.requestRequired(requestObj);
		} else if (requestObj != null) {
			requestObj.dispose();
		}
	}
	
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	
	/**
	 * Any earlier registration is removed first; a null listener therefore just clears the
	 * callback. Native code is given this object, not the listener, so events arrive through
	 * onDoneLoading.
	 */
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		disposeDoneLoadingCallback();
		if (listener != null) {
			this.mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
		}
	}
	
	/**
	 * Replaces the previous registration as setDoneLoadingCallback does; events arrive through
	 * onLoadStatusChanged.
	 */
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			this.mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
		}
	}
	
	/**
	 * Replaces the previous registration as setDoneLoadingCallback does; events arrive through
	 * onRequestRequired.
	 */
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		disposeRequestRequiredCallback();
		if (listener != null) {
			this.mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
		}
	}
	
	/**
	 * Exceptions from disposal are printed and swallowed so that super.finalize still runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CorePreplannedMapArea.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}
	
	public void dispose() {
		disposeInner();
	}
	
	/**
	 * Callbacks are unregistered before the destroy because each unregister call still needs the
	 * live mHandle; the handle is then zeroed so later native calls receive 0.
	 */
	private void disposeInner()
	{
		if (this.mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0L);
		}
	}
	
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}
	
	/**
	 * Acts only when registered; zeroing the handle keeps a second call from unregistering twice.
	 */
	private void disposeDoneLoadingCallback() {
		if (this.mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPreplannedMapAreaDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
			this.mDoneLoadingCallbackHandle = 0;
			this.mDoneLoadingCallbackListener = null;
		}
	}
	
	private void disposeLoadStatusChangedCallback() {
		if (this.mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPreplannedMapAreaLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
			this.mLoadStatusChangedCallbackHandle = 0;
			this.mLoadStatusChangedCallbackListener = null;
		}
	}
	
	private void disposeRequestRequiredCallback() {
		if (this.mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPreplannedMapAreaRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
			this.mRequestRequiredCallbackHandle = 0;
			this.mRequestRequiredCallbackListener = null;
		}
	}

}
