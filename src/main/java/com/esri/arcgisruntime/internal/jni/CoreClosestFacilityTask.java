/*
 * Wraps a native closest-facility solver, held as a long handle, that is created from a
 * transportation network dataset, from a geodatabase path plus network name, or from a service
 * URL. Each public method passes that handle to a static native method. A returned handle is
 * wrapped through the matching createFromHandle factory, and returned bytes are decoded as UTF-8
 * text. load, retryLoad and cancelLoad drive loading. The callback setters register this object
 * with native code and keep each listener only weakly, and the onDoneLoading, onLoadStatusChanged
 * and onRequestRequired methods hand incoming events to those listeners. dispose, or finalization,
 * unregisters the callbacks before releasing the handle, and does so once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task used to solve for one or more closest facilities on a graph
 * representing streets and intersections from a network dataset that
 * resides in an ArcGIS service or locally on a device.
 */
public class CoreClosestFacilityTask implements com.esri.arcgisruntime.internal.jni.CoreAPIKeyResource, com.esri.arcgisruntime.internal.jni.CoreLoadable, com.esri.arcgisruntime.internal.jni.CoreRemoteResource, com.esri.arcgisruntime.internal.jni.CoreResourceable {

	static {
		// Runs ArcGISRuntimeEnvironment.initialize() when the class is first initialized, so the
		// runtime is set up before any native method of this class is invoked.
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Creates an instance of CoreClosestFacilityTask from a native handle.
	 * 
	 * This method can only be used internally to the SDK, since the native handle
	 * will have been created internally.
	 */
	public static CoreClosestFacilityTask createCoreClosestFacilityTaskFromHandle(long handle) {
		CoreClosestFacilityTask result = null;
		// A zero handle produces null rather than a wrapper around nothing. Getters in other
		// classes that build this type from a returned handle therefore yield null when native
		// code returns 0.
		if(handle != 0) {
			result = new CoreClosestFacilityTask();
			if(result.mHandle != 0) {
				CoreClosestFacilityTask.nativeDestroy(result.mHandle);
			}
			
			// The wrapper adopts the given handle as its own, and disposeInner later passes that
			// same value to nativeDestroy.
			result.setHandle(handle);
		}
		
		return result;
	}
	
	/**
	 * Leaves mHandle at 0; the factory above sets the real handle right after construction.
	 */
	protected CoreClosestFacilityTask() { }

	/**
	 * Zero means no native object, either because none was set or because disposeInner has run;
	 * every forwarding method passes this value unchanged.
	 */
	protected long mHandle;

	public long getHandle() {
		return this.mHandle;
	}

	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}
	
	/**
	 * compareAndSet lets the body run at most once, even when dispose is called twice or races
	 * with finalize. Callbacks are torn down first because their destroy calls take mHandle, which
	 * is reset to 0 at the end of this block.
	 */
	private void disposeInner() {
		if(mDisposed.compareAndSet(false, true))
		{
			this.disposeCallbacks();
			
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
      
			setHandle(0);
		}
	}
	
	/**
	 * A fallback for tasks that were never disposed. Exceptions are printed rather than rethrown,
	 * and super.finalize still runs in the finally block.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityTask.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}
	
	/**
	 * Starts false and is flipped to true exactly once by disposeInner.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreClosestFacilityTask(CoreTransportationNetworkDataset networkDataset) {
		// A null dataset is sent to native code as handle 0.
		long handle = CoreClosestFacilityTask.nativeCreateWithDataset(networkDataset != null ? networkDataset.getHandle() : 0);
		this.setHandle(handle);
	}

	public CoreClosestFacilityTask(String databasePath, String networkName) {
		long handle = CoreClosestFacilityTask.nativeCreateWithGeodatabase(databasePath, networkName);
		this.setHandle(handle);
	}

	public CoreClosestFacilityTask(String serviceUrl) {
		long handle = CoreClosestFacilityTask.nativeCreateWithURL(serviceUrl);
		this.setHandle(handle);
	}

	/**
	 * Native code returns the key as a byte array; null bytes give a null String. UTF-8 is a
	 * charset every Java platform must support, so the wrapped UnsupportedEncodingException is not
	 * expected in practice.
	 */
	public String getAPIKey() {
		String result = null;
		byte[] resultBuffer = CoreClosestFacilityTask.nativeGetAPIKey(this.getHandle());
		if(resultBuffer != null) {
			try {
				result = new String(resultBuffer, "UTF-8");
			}
			catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, /*additionInfo=*/null, /*userInfo=*/null, e);
			}
		}

		return result;
	}

	/**
	 * Each call wraps the returned handle in a new CoreClosestFacilityTaskInfo, which owns that
	 * handle and destroys it on dispose. A handle of 0 gives null.
	 */
	public CoreClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
		long handle = CoreClosestFacilityTask.nativeGetClosestFacilityTaskInfo(this.getHandle());
		return CoreClosestFacilityTaskInfo.createCoreClosestFacilityTaskInfoFromHandle(handle);
	}

	public CoreError getLoadError() {
		long handle = CoreClosestFacilityTask.nativeGetLoadError(this.getHandle());
		return CoreError.createCoreErrorFromHandle(handle);
	}

	/**
	 * The native int code is mapped to a CoreLoadStatus constant by fromValue.
	 */
	public CoreLoadStatus getLoadStatus() {
		int loadStatus = CoreClosestFacilityTask.nativeGetLoadStatus(this.getHandle());
		return CoreLoadStatus.fromValue(loadStatus);
	}

	public String getURL() {
		String result = null;
		byte[] resultBuffer = CoreClosestFacilityTask.nativeGetURL(this.getHandle());
		if(resultBuffer != null) {
			try {
				result = new String(resultBuffer, "UTF-8");
			}
			catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, /*additionInfo=*/null, /*userInfo=*/null, e);
			}
		}

		return result;
	}

	public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
		long handle = CoreClosestFacilityTask.nativeGetTransportationNetworkDataset(this.getHandle());
		return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(handle);
	}

	public void cancelLoad() {
		CoreClosestFacilityTask.nativeCancelLoad(this.getHandle());
	}

	/**
	 * Returns a CoreTask wrapping the native asynchronous operation, not a parameters object.
	 */
	public CoreTask createDefaultParametersAsync() {
		long handle = CoreClosestFacilityTask.nativeCreateDefaultParametersAsync(this.getHandle());
		return CoreTask.createCoreTaskFromHandle(handle);
	}

	/**
	 * The outcome can be read through getLoadStatus and getLoadError, or observed through the
	 * done-loading and load-status callbacks set below.
	 */
	public void load() {
		CoreClosestFacilityTask.nativeLoad(this.getHandle());
	}

	public void retryLoad() {
		CoreClosestFacilityTask.nativeRetryLoad(this.getHandle());
	}

	public void setAPIKey(String value) {
		CoreClosestFacilityTask.nativeSetAPIKey(this.getHandle(), value);
	}

	public void setResourceProvider(CoreResourceProvider value) {
		// A null provider is sent as handle 0.
		CoreClosestFacilityTask.nativeSetResourceProvider(this.getHandle(), value != null ? value.getHandle() : 0);
	}

	public CoreTask solveClosestFacilityAsync(CoreClosestFacilityParameters parameters) {
		// Null parameters are sent as handle 0. The returned CoreTask wraps the asynchronous solve
		// and is null when native code returns 0.
		long handle = CoreClosestFacilityTask.nativeSolveClosestFacilityAsync(this.getHandle(), parameters != null ? parameters.getHandle() : 0);
		return CoreTask.createCoreTaskFromHandle(handle);
	}

	private static native long nativeCreateWithDataset(long networkDatasetHandle);
	private static native long nativeCreateWithGeodatabase(String databasePath, String networkName);
	private static native long nativeCreateWithURL(String serviceUrl);
	private static native byte[] nativeGetAPIKey(long handle);
	private static native long nativeGetClosestFacilityTaskInfo(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native byte[] nativeGetURL(long handle);
	private static native long nativeGetTransportationNetworkDataset(long handle);
	private static native void nativeCancelLoad(long handle);
	private static native long nativeCreateDefaultParametersAsync(long handle);
	private static native void nativeLoad(long handle);
	private static native void nativeRetryLoad(long handle);
	private static native void nativeSetAPIKey(long handle, String key);
	private static native void nativeSetResourceProvider(long handle, long resourceProviderHandle);
	private static native long nativeSolveClosestFacilityAsync(long handle, long parametersHandle);

	protected static native void nativeDestroy(long handle); 

	/**
	 * Listeners are held weakly, so this task does not keep them alive. Each paired callback
	 * handle is nonzero only while a native registration exists.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyClosestFacilityTaskDoneLoadingCallback(long handle, long callbackHandle);
	private static native void nativeDestroyClosestFacilityTaskLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native void nativeDestroyClosestFacilityTaskRequestRequiredCallback(long handle, long callbackHandle);
	/**
	 * Wraps the error handle, which gives null for 0. If no live listener remains, this method
	 * disposes the error wrapper itself so its native handle is released. Otherwise the error is
	 * handed to the listener.
	 */
	protected void onDoneLoading(long error) {
		final CoreError coreError = com.esri.arcgisruntime.internal.jni.CoreError.createCoreErrorFromHandle(error);
		CoreDoneLoadingCallbackListener listener = this.mDoneLoadingCallbackListener != null ? this.mDoneLoadingCallbackListener.get() : null;
		if(listener != null) {
			listener.doneLoading(coreError);
		} else {
			if(coreError != null) {
				coreError.dispose();
			}
		}
	}

	/**
	 * Converts the int code to CoreLoadStatus before notifying; a missing or collected listener
	 * simply drops the event.
	 */
	protected void onLoadStatusChanged(int newLoadStatus) {
		CoreLoadStatusChangedCallbackListener listener = this.mLoadStatusChangedCallbackListener != null ? this.mLoadStatusChangedCallbackListener.get() : null;
		if(listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(newLoadStatus));
		}
	}

	/**
	 * Follows the same pattern as onDoneLoading: without a live listener, the request wrapper is
	 * disposed here.
	 */
	protected void onRequestRequired(long request) {
		final CoreRequest coreRequest = com.esri.arcgisruntime.internal.jni.CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener listener = this.mRequestRequiredCallbackListener != null ? this.mRequestRequiredCallbackListener.get() : null;
		if(listener != null) {
			listener.requestRequired(coreRequest);
		} else {
			if(coreRequest != null) {
				coreRequest.dispose();
			}
		}
	}

	/**
	 * Any earlier registration is removed first, so at most one native registration exists;
	 * passing null only clears it. This task object, rather than the listener, is what gets
	 * registered.
	 */
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
		this.disposeDoneLoadingCallback();

		if(callback != null) {
			this.mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(callback);
			this.mDoneLoadingCallbackHandle = CoreClosestFacilityTask.nativeSetDoneLoadingCallback(this.mHandle, this);
		}
	}

	/**
	 * Uses the same replace-then-register pattern as setDoneLoadingCallback.
	 */
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
		this.disposeLoadStatusChangedCallback();

		if(callback != null) {
			this.mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(callback);
			this.mLoadStatusChangedCallbackHandle = CoreClosestFacilityTask.nativeSetLoadStatusChangedCallback(this.mHandle, this);
		}
	}

	/**
	 * Uses the same replace-then-register pattern as setDoneLoadingCallback.
	 */
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callback) {
		this.disposeRequestRequiredCallback();

		if(callback != null) {
			this.mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(callback);
			this.mRequestRequiredCallbackHandle = CoreClosestFacilityTask.nativeSetRequestRequiredCallback(this.mHandle, this);
		}
	}

	/**
	 * Called from disposeInner while mHandle is still valid.
	 */
	private void disposeCallbacks() {
		this.disposeDoneLoadingCallback();
		this.disposeLoadStatusChangedCallback();
		this.disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// The zero check makes repeated calls harmless. Both the handle and the listener are
		// cleared so that a later setter starts fresh.
		if(this.mDoneLoadingCallbackHandle != 0) {
			CoreClosestFacilityTask.nativeDestroyClosestFacilityTaskDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
			this.mDoneLoadingCallbackHandle = 0;
			this.mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if(this.mLoadStatusChangedCallbackHandle != 0) {
			CoreClosestFacilityTask.nativeDestroyClosestFacilityTaskLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
			this.mLoadStatusChangedCallbackHandle = 0;
			this.mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if(this.mRequestRequiredCallbackHandle != 0) {
			CoreClosestFacilityTask.nativeDestroyClosestFacilityTaskRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
			this.mRequestRequiredCallbackHandle = 0;
			this.mRequestRequiredCallbackListener = null;
		}
	}

}
