/*
 * Wraps a native service object created from a URL and exposes its URL, custom parameters, service
 * info and load lifecycle (load, retry, cancel, status, error). Three kinds of native callbacks
 * (done loading, load status changed, request required) are registered with this object as the
 * target. Native code then calls onDoneLoading, onLoadStatusChanged or onRequestRequired, and
 * these forward to listeners held only through weak references. Each set call unregisters the
 * earlier native registration first. disposeInner unregisters all callbacks before it destroys the
 * native service, because those calls still need the live handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handle owner implementing the loadable and remote-resource contracts; the static block
 * initializes the environment before any native call.
 */
public class CoreOGCFeatureService  implements CoreLoadable, CoreRemoteResource {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Ensures callback teardown and native destruction happen once across dispose and finalize.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	/**
	 * Listeners are held weakly, so registering one does not keep it alive; if it is collected,
	 * events go nowhere.
	 */
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	/**
	 * Native registration handle; zero means no callback of this kind is registered.
	 */
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;
	protected void setHandle(long handle) {
		mHandle = handle;
	}			
	public long getHandle() {
		return mHandle;
	}
	public static CoreOGCFeatureService createCoreOGCFeatureServiceFromHandle(long handle) {
		CoreOGCFeatureService result = null;
		// A zero handle produces null.
		if (handle != 0) {
			result = new CoreOGCFeatureService();
			if( result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}protected CoreOGCFeatureService() {
	}
	public CoreOGCFeatureService(String url) {
	// The URL string goes straight to native creation.
	setHandle(nativeCreateWithURL(url));

	}/**
	        Creates a @c CoreOGCFeatureService with the specified URL.
	        @param url URL to the service.
	}*/
	private static native long nativeCreateWithURL(String url);
	public String getURL() {
		String s;
		byte []bytes;

		s = null;			
		// Null bytes from native code mean a null URL.
		if ((bytes = nativeGetURL(getHandle())) != null) {
			try {
				s =  new String(bytes,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME,null,null,e);
			}
		}
		return (s);

	}

	private static native byte [] nativeGetURL(long nativeHandle);
	public CoreDictionary getCustomParameters() {
		CoreDictionary result;

		// Wraps whatever dictionary handle native code returns.
		result = CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
	
		return (result);

	}

	private static native long nativeGetCustomParameters(long nativeHandle);
	public void setCustomParameters(CoreDictionary customParameters) {
		long temp = 0;

			// Passing null clears the parameters by sending handle 0.
			if (customParameters != null) temp = customParameters.getHandle();
		nativeSetCustomParameters(getHandle(), temp);

	}
	private static native void nativeSetCustomParameters(long nativeHandle,long customParameters);
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());

	}
	private static native void nativeCancelLoad(long nativeHandle);
	@Override
	public CoreError getLoadError() {
		CoreError result;

		result = CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	
		return (result);

	}

	private static native long nativeGetLoadError(long nativeHandle);
	@Override
	public CoreLoadStatus getLoadStatus() {
		CoreLoadStatus result;

		// Converts the native status int to the enum.
		result = CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	
		return (result);

	}

	private static native int nativeGetLoadStatus(long nativeHandle);

	/**
	        The service info of this service.
	}*/
	public CoreOGCFeatureServiceInfo getServiceInfo() {
		CoreOGCFeatureServiceInfo result;

		// Each call yields a new info wrapper owning its handle.
		result = CoreOGCFeatureServiceInfo.createCoreOGCFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
	
		return (result);

	}

	private static native long nativeGetServiceInfo(long nativeHandle);
	@Override
	public void load() {
		nativeLoad(getHandle());

	}
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());

	}
	private static native void nativeLoad(long nativeHandle);
	private static native void nativeRetryLoad(long nativeHandle);
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Removing the earlier registration first keeps at most one native done-loading callback;
		// passing null just clears it.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			// Passes this object, not the listener, so native code calls back into onDoneLoading,
			// which looks up the weak listener.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}/**
	        Sets up event propagation for listener.
	        @param listener
	}*/
	private static native long nativeSetDoneLoadingCallback(long nativeInstance, Object listener);
	protected void onDoneLoading(long errorHandle) {
		// The error is wrapped before the listener is checked, so it must be released below if
		// nobody receives it.
		final CoreError internalError = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener listener;
		if (mDoneLoadingCallbackListener != null) {
			listener = mDoneLoadingCallbackListener.get();
		} else {
			listener = null;
		}
		if (listener != null) {
			// The listener receives the error wrapper and becomes responsible for it.
			listener.doneLoading(internalError);
		} else {
			if (internalError != null) {
				// With no live listener, the wrapped error is disposed here to free its native
				// handle.
				internalError.dispose();
			}
		}
	}
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}/**
	        Sets up event propagation for listener.
	        @param listener
	}*/
	private static native long nativeSetLoadStatusChangedCallback(long nativeInstance, Object listener);
	protected void onLoadStatusChanged(int newLoadStatus) {
		CoreLoadStatusChangedCallbackListener listener;
		if (mLoadStatusChangedCallbackListener != null) {
			listener = mLoadStatusChangedCallbackListener.get();
		} else {
			listener = null;
		}
		if (listener != null) {
			// The status is converted only when a listener is still reachable.
			CoreLoadStatus loadStatus = CoreLoadStatus.fromValue(newLoadStatus);
			listener.loadStatusChanged(loadStatus);
		}
	}
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		// Same replace-then-register order as the other callbacks.
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}/**
	        Sets up event propagation for listener.
	        @param listener
	}*/
	private static native long nativeSetRequestRequiredCallback(long nativeInstance, Object listener);
	protected void onRequestRequired(long requestHandle) {
		// The request is wrapped up front and, like the error above, disposed if no listener takes
		// it.
		final CoreRequest request = CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener listener;
		if (mRequestRequiredCallbackListener != null) {
			listener = mRequestRequiredCallbackListener.get();
		} else {
			listener = null;
		}
		if (listener != null) {
			listener.requestRequired(request);
		} else {
			if (request != null) {
				request.dispose();
			}
		}
	}

	/**
		Handle destruction of native resources for the managed areas of this CoreOGCFeatureService.
	}*/
	@Override
	protected void finalize() throws Throwable {
		try {
			// Runs disposal when the object is collected without dispose; failures are printed,
			// and super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureService.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	/**
		Initiates destruction of the native resources owned by this CoreOGCFeatureService.
	}*/
	public void dispose() {
		disposeInner();
	}			
	/**
		Inner method to handle disposal of this CoreOGCFeatureService.
	}*/
	private void disposeInner() {

		// check if this has already been disposed
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are unregistered while mHandle is still valid, since each unregister call
			// passes it to native code.
			disposeCallbacks();
			// destroy the native resources
			if (getHandle() != 0) {
				// NOTE: don't reset mHandle since we use it in nativeDestroy,
				//		 as well as all getters/properties
				nativeDestroy(getHandle());
			}
			// After disposal the handle reads 0 for every later call.
			setHandle(0);
		}
	}
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}
	protected static native void nativeDestroy(long nativeHandle);

	private void disposeDoneLoadingCallback() {
		// The zero check makes repeated teardown a no-op; handle and listener are both cleared so
		// a later set starts fresh.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyOGCFeatureServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}																		
	private static native void nativeDestroyOGCFeatureServiceDoneLoadingCallback(long nativeInstance, long listenerHandle);
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}																		
	private static native void nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(long nativeInstance, long listenerHandle);
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyOGCFeatureServiceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}																		
	private static native void nativeDestroyOGCFeatureServiceRequestRequiredCallback(long nativeInstance, long listenerHandle);

}
