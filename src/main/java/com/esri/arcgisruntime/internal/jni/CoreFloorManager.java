/*
 * Wraps a native floor manager, the loadable entry point to floor data. It exposes sites,
 * facilities and levels as native arrays, plus the layers that hold each. Loading is driven
 * through load, cancelLoad and retryLoad, and progress is reported through three optional
 * callbacks. Each callback is stored as a weakly held listener plus a native registration handle;
 * the native side gets this wrapper, and the protected on-methods relay events to the listener.
 * Disposal removes all registrations before destroying the native manager handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorManager implements CoreInstanceId, CoreLoadable {
	
	/**
	 * Returns null for handle 0. Otherwise it replaces any handle the constructor made with the
	 * given one.
	 */
	public static CoreFloorManager createCoreFloorManagerFromHandle(long cHandle) {
		if (cHandle != 0l) {
			CoreFloorManager coreFloorManager = new CoreFloorManager();
			if (coreFloorManager.mHandle != 0) {
				nativeDestroy(coreFloorManager.mHandle);
			}
			coreFloorManager.setHandle(cHandle);
			return coreFloorManager;
		}
		return null;
	}

	/**
	 * Native manager address; 0 once disposed.
	 */
	protected long mHandle;
	
	public long getHandle() {
		return mHandle;
	}
	
	public CoreArray getFacilities() {
		return CoreArray.createFromHandle(nativeGetFacilities(getHandle()));
	}

	public CoreLayer getFacilityLayer() {
		return CoreLayer.createFromHandle(nativeGetFacilityLayer(getHandle()));
	}

	@Override
	public Long getInstanceId() {
		// Cached on the first call. Racing first calls may each ask native code; later calls
		// return the cached value.
		if (this.mInstanceId == null) {
			this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
		}
		return this.mInstanceId;
	}

	public CoreLayer getLevelLayer() {
		return CoreLayer.createFromHandle(nativeGetLevelLayer(getHandle()));
	}

	public CoreArray getLevels() {
		return CoreArray.createFromHandle(nativeGetLevels(getHandle()));
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public CoreLoadStatus getLoadStatus() {
		// The native integer status is mapped to the enum on every call.
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public CoreLayer getSiteLayer() {
		return CoreLayer.createFromHandle(nativeGetSiteLayer(getHandle()));
	}

	public CoreArray getSites() {
		return CoreArray.createFromHandle(nativeGetSites(getHandle()));
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	@Override
	public void load() {
		nativeLoad(getHandle());
	}

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Each setter removes the previous registration first. Passing null therefore just clears
		// it, and repeated calls never leave two native registrations.
		disposeDoneLoadingCallback();
		if (listener != null) {
			// The listener is held weakly: if the caller drops it, notifications stop silently.
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
		}
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	
	protected void onDoneLoading(long cError) {
		// The error handle is wrapped first. With a live listener, the listener receives the error
		// and becomes responsible for it. Otherwise a non-null wrapper is disposed here, so the
		// native error is released.
		CoreError request = CoreError.createCoreErrorFromHandle(cError);
		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(request);
		} else if (request != null) {
			request.dispose();
		}
	}

	/**
	 * Only a status conversion happens here and nothing is wrapped, so nothing needs disposing
	 * when no listener is reachable.
	 */
	protected void onLoadStatusChanged(int cLoadStatus) {
		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(cLoadStatus));
		}
	}

	protected void onRequestRequired(long cRequest) {
		// Follows the same ownership rule as onDoneLoading: the listener takes the request, or the
		// request is disposed when no listener is reachable.
		CoreRequest request = CoreRequest.createFromHandle(cRequest);
		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request);
		} else if (request != null) {
			request.dispose();
		}
	}

	protected void setHandle(long cHandle) {
		this.mHandle = cHandle;
	}

	public void dispose() {
		disposeInner();
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Failures are printed to standard error and swallowed, so finalization continues into
			// super.finalize.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFloorManager.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	private void disposeInner() {
		// The atomic flag lets only one of dispose, the finalizer or racing threads run the
		// teardown.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks go first because their removal calls pass this.mHandle, which must still
			// be the live manager handle. After setHandle(0) they would pass 0.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0l);
		}
	}
	
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}
	
	private void disposeDoneLoadingCallback() {
		// Handle 0 means nothing is registered. Clearing both fields makes a repeat call a no-op.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyFloorManagerDoneLoadingCallback(this.mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyFloorManagerLoadStatusChangedCallback(this.mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyFloorManagerRequestRequiredCallback(this.mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	protected CoreFloorManager() {
			super();
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private volatile Long mInstanceId;
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	
	private static native void nativeCancelLoad(long thiz);

	protected static native void nativeDestroy(long cHandle);

	private static native long nativeGetFacilities(long thiz);

	private static native long nativeGetFacilityLayer(long thiz);

	private static native long nativeGetInstanceId(long thiz);

	private static native long nativeGetLevelLayer(long thiz);

	private static native long nativeGetLevels(long thiz);

	private static native long nativeGetLoadError(long thiz);

	private static native int nativeGetLoadStatus(long thiz);

	private static native long nativeGetSiteLayer(long thiz);

	private static native long nativeGetSites(long thiz);

	private static native void nativeLoad(long thiz);

	private static native void nativeRetryLoad(long thiz);

	private static native long nativeSetDoneLoadingCallback(long thiz, Object callbackListener);

	private static native void nativeDestroyFloorManagerDoneLoadingCallback(long thiz, long callbackHandle);
	
	private static native long nativeSetLoadStatusChangedCallback(long thiz, Object callbackListener);

	private static native void nativeDestroyFloorManagerLoadStatusChangedCallback(long thiz, long callbackHandle);
	
	private static native long nativeSetRequestRequiredCallback(long thiz, Object callbackListener);

	private static native void nativeDestroyFloorManagerRequestRequiredCallback(long thiz, long callbackHandle);

	static {
		// Runs on class load, so the runtime is set up before any of these native methods is first
		// called.
		ArcGISRuntimeEnvironment.initialize();
	}

}
