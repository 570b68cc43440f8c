/*
 * Wraps a native WFS service, built from a URL or adopted from a handle, and drives its loading.
 * load, retryLoad and cancelLoad forward to native, while getLoadStatus, getLoadError and
 * getServiceInfo read the results. Three callback kinds (done loading, load status changed and
 * request required) are each registered by passing this object to native. The Java listener is
 * kept only through a WeakReference, beside the native registration id. The on... methods relay
 * events to whichever listener is still reachable, and disposal unregisters every callback before
 * it destroys the service handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWFSService implements CoreLoadable, CoreRemoteResource {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Held weakly, so registering a listener does not keep it alive; once the listener is
	 * collected, events of this kind reach no one.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * Registration id returned by native. Zero means no callback of this kind is registered, and
	 * that is the value the dispose helpers test.
	 */
	private long mDoneLoadingCallbackHandle;
	
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;
	
	protected long mHandle;
	public long getHandle() {
		return mHandle;
	}
	
	/**
	 * Returns null for a zero handle. Otherwise the new wrapper owns the handle and will destroy
	 * it when it is disposed or finalized.
	 */
	public static CoreWFSService createCoreWFSServiceFromHandle(long handle) {
		CoreWFSService ret = null;
		if (handle != 0) {
			ret = new CoreWFSService();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreWFSService() {
	}	

	/**
	 * Creates the native service for the given URL; the resulting handle is owned by this object.
	 */
	public CoreWFSService(String url) {
		setHandle(nativeCreateWithURL(url));
	}


	public String getURL() {
		String ret = null;
		byte[] data = nativeGetURL(getHandle());
		if (data != null) {
			try {
				ret = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return ret;
	}


	public CoreDictionary getCustomParameters() {
		return CoreDictionary.createCoreDictionaryFromHandle(
				nativeGetCustomParameters(getHandle())
		);
	}


	public void setCustomParameters(CoreDictionary value) {
		// A null dictionary is sent as handle 0.
		nativeSetCustomParameters(getHandle(), value != null ? value.getHandle() : 0);
	}


	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(
				nativeGetLoadError(getHandle())
		);
	}


	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(
				nativeGetLoadStatus(getHandle())
		);
	}


	public CoreWFSServiceInfo getServiceInfo() {
		return CoreWFSServiceInfo.createCoreWFSServiceInfoFromHandle(
				nativeGetServiceInfo(getHandle())
		);
	}


	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}


	public void load() {
		nativeLoad(getHandle());
	}


	protected void onDoneLoading(long errorHandle) {
		// The error is wrapped even when no listener exists, so the else branch can dispose it and
		// its native handle is not left behind.
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener listener = 
			mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(error);
		} else if (error != null) {
			error.dispose();
		}
	}

	protected void onLoadStatusChanged(int newStatus) {
		// A status change carries only an int, so nothing needs releasing when the listener is
		// gone.
		CoreLoadStatusChangedCallbackListener listener = 
			mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(newStatus));
		}
	}

	protected void onRequestRequired(long requestHandle) {
		// Works like onDoneLoading: a request no listener takes is disposed here.
		CoreRequest request = CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener listener = 
			mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request);
		} else if (request != null) {
			request.dispose();
		}
	}

	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}


	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Any earlier registration of this kind is removed first, so at most one native callback
		// per kind is live. Passing null only unregisters.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			// Native keeps this object rather than the listener, and its events come back through
			// onDoneLoading.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(
					mHandle, 
					this
			);
		}
	}
	
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(
					mHandle, 
					this
			);
		}
	}
	
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(
					mHandle, 
					this
			);
		}
	}
	

	/**
	 * Fallback cleanup for services never disposed. It unregisters callbacks and destroys the
	 * handle, and it prints rather than rethrows errors so that super.finalize still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWFSService.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	
	protected void setHandle(long handle) {
		mHandle = handle;
	}
	
	
	public void dispose() {
		disposeInner();
	}
	
	
	private void disposeInner() {
		// compareAndSet makes the whole teardown run only once, even if dispose and the finalizer
		// both reach it.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed first because each native unregister call takes the service
			// handle, which is still valid at this point.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
	
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}
	
	private void disposeDoneLoadingCallback() {
		// A zero id means nothing is registered, so repeated calls do nothing. Clearing both
		// fields lets a later set call start fresh.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyWFSServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyWFSServiceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyWFSServiceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	protected static native void nativeDestroy(long handle);
	private static native long nativeCreateWithURL(String url);
	private static native byte[] nativeGetURL(long handle);
	private static native long nativeGetCustomParameters(long handle);
	private static native void nativeSetCustomParameters(long handle, long value);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native long nativeGetServiceInfo(long handle);
	private static native void nativeCancelLoad(long handle);
	private static native void nativeLoad(long handle);
	private static native void nativeRetryLoad(long handle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyWFSServiceDoneLoadingCallback(long handle, long id);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyWFSServiceLoadStatusChangedCallback(long handle, long id);
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyWFSServiceRequestRequiredCallback(long handle, long id);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}


}
