/*
 * Wraps a loadable native geotriggers-info object. Callers read its geotriggers, status and error,
 * and drive loading with load, cancelLoad and retryLoad. Three optional listeners (done loading,
 * status changed and request required) are each registered with the native object. The native
 * registration handle is kept next to a weak reference to the listener. Events come in through the
 * protected on… methods, which look up the listener. Disposal unregisters every callback before
 * the native object is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggersInfo implements CoreLoadable {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;
	
	public static CoreGeotriggersInfo createCoreGeotriggersInfoFromHandle(long handle)
	{
		CoreGeotriggersInfo ret = null;
		if (handle != 0)
		{
			ret = new CoreGeotriggersInfo();
			if (ret.mHandle != 0)
			{
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}
	
	protected CoreGeotriggersInfo()
	{
		
	}
	

	public long getHandle()
	{
		return mHandle;
	}

	/**
	 * The geotriggers of this info.
	 *
	 * @return The CoreVector of geotriggers.
	 */
	public CoreVector getGeotriggers()
	{
		long ret = nativeGetGeotriggers(this.getHandle());
		return CoreVector.createCoreVectorFromHandle(ret);
	}

	/**
	 * The last error fetching this object, or NULL if no error occurred.
	 *
	 * @return error information.
	 */
	public CoreError getLoadError()
	{
		long ret = nativeGetLoadError(this.getHandle());
		return CoreError.createCoreErrorFromHandle(ret);
	}

	/**
	 * The current loading status of this object.
	 *
	 * @return load status.
	 */
	public CoreLoadStatus getLoadStatus()
	{
		int ret = nativeGetLoadStatus(this.getHandle());
		return CoreLoadStatus.fromValue(ret);
	}

	/**
	 * Cancel the load of this object.
	 */
	public void cancelLoad()
	{
		nativeCancelLoad(this.getHandle());
	}

	/**
	 * Load this object.
	 */
	public void load()
	{
		nativeLoad(this.getHandle());
	}

	/**
	 * Wraps the error handle first. If the listener is still reachable, it takes the error object.
	 * If not, the error wrapper is disposed here so its native handle is released.
	 */
	protected void onDoneLoading(long error) {
		CoreError errorObj = CoreError.createCoreErrorFromHandle(error);
		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(errorObj);
		} else {
			if (errorObj != null)
				errorObj.dispose();
		}
	}

	/**
	 * A status change with no reachable listener is dropped. Here no object is created, so none
	 * needs to be released.
	 */
	protected void onLoadStatusChanged(int loadStatus) {
		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
		}
	}

	/**
	 * The request wrapper is built through the polymorphic factory. If no listener is reachable,
	 * it is disposed at once so the native request does not leak.
	 */
	protected void onRequestRequired(long request) {
		CoreRequest requestObj = CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(requestObj);
		} else {
			if (requestObj != null)
				requestObj.dispose();
		}
	}

	/**
	 * Retry the load of this object.
	 */
	public void retryLoad()
	{
		nativeRetryLoad(this.getHandle());
	}

	/**
	 * This is a weak reference, so registering does not keep the listener alive. Once the caller
	 * drops the listener, later events are silently ignored.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;

	
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallback)
	{
		// Any earlier registration is removed first, so each callback kind has at most one native
		// registration. Passing null only clears the current one.
		disposeDoneLoadingCallback();
		if (doneLoadingCallback != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallback);
			// The native side is given this wrapper, not the listener. The returned handle is kept
			// so the registration can be destroyed later.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;

	
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallback)
	{
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallback != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallback);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallback)
	{
		disposeRequestRequiredCallback();
		if (requestRequiredCallback != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallback);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}
	
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeotriggersInfo.\n" + e.getMessage());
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

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private void disposeInner() {
        // Guards the whole teardown so that callbacks and the native object are released at most
        // once.
        if (mDisposed.compareAndSet(false, true)) {
				// Callbacks are disposed before the handle is zeroed because each unregister call
				// passes mHandle. Running it after setHandle(0) would send 0 instead of the real
				// object.
				disposeCallbacks();
			if (getHandle() != 0)
			{
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
        }
	}
	
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}
	
	private void disposeDoneLoadingCallback() {
		// A zero registration handle means nothing is registered, so repeated or unneeded calls
		// are harmless. Clearing both fields makes the next set call start fresh.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyGeotriggersInfoDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyGeotriggersInfoLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyGeotriggersInfoRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native long nativeGetGeotriggers(long pHandle);

	private static native long nativeGetLoadError(long pHandle);

	private static native int nativeGetLoadStatus(long pHandle);

	private static native void nativeCancelLoad(long pHandle);

	private static native void nativeLoad(long pHandle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object callbackListener);

	private static native void nativeDestroyGeotriggersInfoDoneLoadingCallback(long handle, long callbackListenerHandle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackListener);

	private static native void nativeDestroyGeotriggersInfoLoadStatusChangedCallback(long handle, long callbackListenerHandle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object callbackListener);

	private static native void nativeDestroyGeotriggersInfoRequestRequiredCallback(long handle, long callbackListenerHandle);

	private static native void nativeRetryLoad(long pHandle);

	protected static native void nativeDestroy(long handle);
}
