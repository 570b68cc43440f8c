/*
 * Wraps a native export-vector-tiles task held as a long handle, and most members forward to a
 * static native method that takes that handle. String results come back as UTF-8 byte arrays and
 * are decoded here, while object results are wrapped by each type's FromHandle factory. Four
 * callbacks are registered by passing this wrapper to native code, which later calls the protected
 * on... methods. Listeners are held only weakly, and error or request objects that arrive with no
 * live listener are disposed. dispose() or the finalizer first removes the registered callbacks
 * and then destroys the native object, once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each interface method (API key, load, remote resource) is forwarded to the native object rather
 * than implemented in Java.
 */
public class CoreExportVectorTilesTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource {

	static {
		// Runs when the class is initialized, so the runtime environment is set up before any
		// native method of this class is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Flips to true on the first dispose or finalize, after which disposeInner does nothing.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// Handle to the underlying native object
	protected long mHandle;

	/**
	 * Held weakly so this wrapper does not keep the listener alive, and a cleared reference is
	 * treated as no listener.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * Native registration token for the done-loading callback; zero means nothing is registered,
	 * and disposeDoneLoadingCallback then skips teardown.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * The other three callbacks follow the same pattern of a weak listener plus a registration
	 * token that is zero when unregistered.
	 */
	private WeakReference<CoreEnsurePortalItemHasRequestHandlerCallbackListener> mEnsurePortalItemHasRequestHandlerCallbackListener;
	private long mEnsurePortalItemHasRequestHandlerCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	// Java code should use createCoreExportVectorTilesTaskFromHandle to wrap
	// an existing native handle (handling null too).
	protected CoreExportVectorTilesTask() {
	}

	public CoreExportVectorTilesTask(CorePortalItem item) {
		// A null item reaches native code as handle 0.
		setHandle(nativeCreateWithPortalItem(item != null ? item.getHandle() : 0));
	}

	private static native long nativeCreateWithPortalItem(long itemHandle);

	public CoreExportVectorTilesTask(String path) {
		// The path is passed as a Java String, while getURL reads its value back as UTF-8 bytes.
		setHandle(nativeCreateWithURL(path));
	}

	public long getHandle() {
		return mHandle;
	}

	@Override
	public String getAPIKey() {
		String result = null;
		// A null byte array stays a null result rather than becoming an empty string.
		byte[] bytes = nativeGetAPIKey(getHandle());
		if (bytes != null) {
			try {
				result = new String(bytes, "UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch only wraps the checked
				// exception that the String constructor declares.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	private static native byte[] nativeGetAPIKey(long handle);

	@Override
	public void setAPIKey(String apiKey) {
		nativeSetAPIKey(getHandle(), apiKey);
	}

	private static native void nativeSetAPIKey(long handle, String apiKey);

	public String getURL() {
		String result = null;
		byte[] bytes = nativeGetURL(getHandle());
		if (bytes != null) {
			try {
				result = new String(bytes, "UTF-8"); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	private static native byte[] nativeGetURL(long handle);

	private static native long nativeCreateWithURL(String path);

	public boolean getHasStyleResources() {
		return nativeGetHasStyleResources(getHandle());
	}

	private static native boolean nativeGetHasStyleResources(long handle);

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	private static native long nativeGetLoadError(long handle);

	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	private static native int nativeGetLoadStatus(long handle);

	public CorePortalItem getPortalItem() {
		return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
	}

	private static native long nativeGetPortalItem(long handle);

	public CoreVectorTileSourceInfo getVectorTileSourceInfo() {
		return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetVectorTileSourceInfo(getHandle()));
	}

	private static native long nativeGetVectorTileSourceInfo(long handle);

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	private static native void nativeCancelLoad(long handle);

	public CoreTask createDefaultExportVectorTilesParametersAsync(CoreGeometry areaOfInterest, double maxScale) {
		// A null areaOfInterest is sent as handle 0, and maxScale is passed unchanged; the
		// returned CoreTask wraps the native asynchronous work.
		return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultExportVectorTilesParametersAsync(getHandle(), areaOfInterest != null ? areaOfInterest.getHandle() : 0, maxScale));
	}

	private static native long nativeCreateDefaultExportVectorTilesParametersAsync(long handle, long areaOfInterestHandle, double maxScale);

	public CoreExportVectorTilesJob exportStyleResourceCache(String destinationPath) {
		// Returns a job wrapper built from the native job handle rather than doing the export in
		// this call.
		return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportStyleResourceCache(getHandle(), destinationPath));
	}

	private static native long nativeExportStyleResourceCache(long handle, String destinationPath);

	public CoreExportVectorTilesJob exportVectorTiles(CoreExportVectorTilesParameters parameters, String downloadFilePath) {
		// A null parameters object is sent as handle 0.
		return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportVectorTiles(getHandle(), parameters != null ? parameters.getHandle() : 0, downloadFilePath));
	}

	private static native long nativeExportVectorTiles(long handle, long parametersHandle, String downloadFilePath);

	public CoreExportVectorTilesJob exportVectorTilesWithItemResourceCache(CoreExportVectorTilesParameters parameters, String downloadFilePath, String destinationPath) {
		// Both paths go to one native call, which yields a single job covering both outputs.
		return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportVectorTilesWithItemResourceCache(getHandle(), parameters != null ? parameters.getHandle() : 0, downloadFilePath, destinationPath));
	}

	private static native long nativeExportVectorTilesWithItemResourceCache(long handle, long parametersHandle, String downloadFilePath, String destinationPath);

	@Override
	public void load() {
		// Returns nothing; the outcome is read through getLoadStatus and getLoadError or the
		// registered callbacks.
		nativeLoad(getHandle());
	}

	private static native void nativeLoad(long handle);

	/**
	 * Called from native code once setDoneLoadingCallback has registered this wrapper. The error
	 * is wrapped before the listener check, so that when there is no listener it can be disposed
	 * and its native object released.
	 */
	protected void onDoneLoading(long errorHandle) {
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		// The weak reference may already be cleared, and in that case the error is disposed below.
		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(error);
		} else {
			if (error != null) {
				error.dispose();
			}
		}
	}

	/**
	 * This callback carries no payload, so nothing needs releasing when the listener is gone.
	 */
	protected void onEnsurePortalItemHasRequestHandler() {
		CoreEnsurePortalItemHasRequestHandlerCallbackListener listener = mEnsurePortalItemHasRequestHandlerCallbackListener != null ? mEnsurePortalItemHasRequestHandlerCallbackListener.get() : null;
		if (listener != null) {
			listener.ensurePortalItemHasRequestHandler();
		}
	}

	protected void onLoadStatusChanged(int status) {
		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
		}
	}

	protected void onRequestRequired(long requestHandle) {
		// Wrapped before the listener check for the same reason as in onDoneLoading. When a
		// listener exists it receives the request, and this method does not dispose it.
		CoreRequest request = CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request);
		} else {
			if (request != null) {
				request.dispose();
			}
		}
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	private static native void nativeRetryLoad(long handle);

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Removing any earlier registration first keeps at most one native registration per
		// callback. Setting listener A and then B destroys A's token before B is registered, and
		// passing null only unregisters.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			// Native code receives this wrapper, not the listener, and calls onDoneLoading on it.
			// mHandle is read directly, so registering after dispose passes handle 0.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	private static native long nativeSetDoneLoadingCallback(long handle, Object javaEventHandler);

	/**
	 * Same replace-then-register sequence as setDoneLoadingCallback.
	 */
	public void setEnsurePortalItemHasRequestHandlerCallback(CoreEnsurePortalItemHasRequestHandlerCallbackListener listener) {
		disposeEnsurePortalItemHasRequestHandlerCallback();
		if (listener != null) {
			mEnsurePortalItemHasRequestHandlerCallbackListener = new WeakReference<>(listener);
			mEnsurePortalItemHasRequestHandlerCallbackHandle = nativeSetEnsurePortalItemHasRequestHandlerCallback(mHandle, this);
		}
	}

	private static native long nativeSetEnsurePortalItemHasRequestHandlerCallback(long handle, Object javaEventHandler);

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		// Same replace-then-register sequence; native code calls onLoadStatusChanged with an int
		// status.
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object javaEventHandler);

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		// Same replace-then-register sequence; native code calls onRequestRequired with a request
		// handle.
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	private static native long nativeSetRequestRequiredCallback(long handle, Object javaEventHandler);

	// Dispose method for the native object
	protected static native void nativeDestroy(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			// After an explicit dispose the mDisposed flag is already set, so this call does
			// nothing.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesTask.\n" + e.getMessage()); //$NON-NLS-1$
			e.printStackTrace();
		} finally {
			// In the finally block, so the superclass finalizer runs even if disposal throws.
			super.finalize();
		}
	}

	/**
	 * Only replaces the field and does not destroy any native object previously held.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		// Only the first call has an effect.
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet makes sure the native object is destroyed only once,
		// even if dispose() and the finalizer run on different threads.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed before nativeDestroy and setHandle(0) because each removal
			// passes mHandle, which must still refer to the live native object.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Later calls on this wrapper pass handle 0 to native code.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeEnsurePortalItemHasRequestHandlerCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// A zero token means nothing is registered. Clearing both fields afterwards makes a second
		// call a no-op.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyExportVectorTilesTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private static native void nativeDestroyExportVectorTilesTaskDoneLoadingCallback(long nativeHandle, long eventHandle);

	private void disposeEnsurePortalItemHasRequestHandlerCallback() {
		if (mEnsurePortalItemHasRequestHandlerCallbackHandle != 0) {
			nativeDestroyExportVectorTilesTaskEnsurePortalItemHasRequestHandlerCallback(mHandle, mEnsurePortalItemHasRequestHandlerCallbackHandle);
			mEnsurePortalItemHasRequestHandlerCallbackHandle = 0;
			mEnsurePortalItemHasRequestHandlerCallbackListener = null;
		}
	}

	private static native void nativeDestroyExportVectorTilesTaskEnsurePortalItemHasRequestHandlerCallback(long nativeHandle, long eventHandle);

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyExportVectorTilesTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private static native void nativeDestroyExportVectorTilesTaskLoadStatusChangedCallback(long nativeHandle, long eventHandle);

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyExportVectorTilesTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeDestroyExportVectorTilesTaskRequestRequiredCallback(long nativeHandle, long eventHandle);

	// Returns a CoreExportVectorTilesTask if the handle is not zero, otherwise null
	public static CoreExportVectorTilesTask createCoreExportVectorTilesTaskFromHandle(long handle) {
		CoreExportVectorTilesTask coreExportVectorTilesTask = null;
		// A zero handle, such as a native getter reporting no object, gives null.
		if (handle != 0) {
			// The protected constructor leaves mHandle at 0, so nativeDestroy is skipped and the
			// given handle is adopted. The wrapper then destroys it on dispose or finalization.
			coreExportVectorTilesTask = new CoreExportVectorTilesTask();

			if (coreExportVectorTilesTask.mHandle != 0) {
				CoreExportVectorTilesTask.nativeDestroy(coreExportVectorTilesTask.mHandle);
			}
			coreExportVectorTilesTask.setHandle(handle);
		}
		return coreExportVectorTilesTask;
	}
}
