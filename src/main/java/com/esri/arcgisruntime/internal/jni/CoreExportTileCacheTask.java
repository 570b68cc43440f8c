/*
 * Wraps a native export tile cache task behind a long handle and forwards each property read, load
 * step and export request to a static native method that takes that handle. Native strings come
 * back as UTF-8 byte arrays and are decoded here, and native object handles are wrapped in their
 * own Core classes. Three callbacks (done loading, load status changed, request required) are
 * registered natively with this object, while each listener is kept only through a weak reference
 * that the matching on-method reads. Disposal or finalization first removes the callback
 * registrations and then destroys the native task, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportTileCacheTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource {

	static {
		// The static block runs when the class is first initialised, so the runtime environment is
		// set up before any native method of this class can be reached.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native task pointer; 0 means there is no native object, either because none was set or
	 * because disposeInner cleared it.
	 */
	protected long mHandle;
	/**
	 * Guards disposeInner so teardown happens once even when dispose and the finalizer both reach
	 * it, possibly on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Adopts an existing native handle instead of creating a task; a handle of 0 yields null
	 * rather than an empty wrapper.
	 */
	public static CoreExportTileCacheTask createCoreExportTileCacheTaskFromHandle(long handle) {
		CoreExportTileCacheTask ret = null;
		if (handle != 0) {
			ret = new CoreExportTileCacheTask();

			// Releases any native object the constructor might have allocated before the given
			// handle overwrites it; with the empty protected constructor mHandle is still 0 here.
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreExportTileCacheTask() {
	}

	public CoreExportTileCacheTask(String url) {
		// The native side builds the task from the URL, and the pointer it returns becomes this
		// wrapper's handle.
		setHandle(nativeCreateWithURL(url));
	}

	public long getHandle() {
		return mHandle;
	}

	@Override
	public String getAPIKey() {
		String ret = null;
		byte[] bytes;
		// A null array from native means there is no key and is returned as null; otherwise the
		// bytes are decoded as UTF-8.
		if ((bytes = nativeGetAPIKey(getHandle())) != null) {
			try {
				ret = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this wrap into ArcGISRuntimeException
				// is not expected to be reached.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}

	@Override
	public void setAPIKey(String apiKey) {
		nativeSetAPIKey(getHandle(), apiKey);
	}

	/**
	 * The export URL, as a string, from which to retrieve a map service tile cache.
	 */
	public String getURL() {
		String ret = null;
		byte[] bytes;
		// Same decoding as getAPIKey: null from native stays null, anything else is read as UTF-8.
		if ((bytes = nativeGetURL(getHandle())) != null) {
			try {
				ret = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}

	/**
	 * The error, if any, that is associated with loading this export tile cache task.
	 */
	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	/**
	 * The status of this export tile cache task's loading operation.
	 */
	@Override
	public CoreLoadStatus getLoadStatus() {
		// The native status code is mapped to the enum through CoreLoadStatus.fromValue.
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	/**
	 * The map service info of the loaded map service.
	 */
	public CoreArcGISMapServiceInfo getMapServiceInfo() {
		return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
	}

	/**
	 * Cancels loading this export tile cache task.
	 */
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	/**
	 * Creates default export cache settings for the specified area and scale.
	 */
	public CoreTask createDefaultExportTileCacheParametersAsync(CoreGeometry areaOfInterest, double minScale, double maxScale) {
		// A null area of interest is sent to native as handle 0; the handle native returns is
		// wrapped as a CoreTask.
		return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultExportTileCacheParametersAsync(getHandle(), (areaOfInterest != null) ? areaOfInterest.getHandle() : 0, minScale, maxScale));
	}

	/**
	 * Get an estimate of the tile download quantity and file size.
	 */
	public CoreEstimateTileCacheSizeJob estimateTileCacheSize(CoreExportTileCacheParameters parameters) {
		// A null parameters object is sent as handle 0, and the returned job handle is wrapped as
		// an estimate job.
		return CoreEstimateTileCacheSizeJob.createCoreEstimateTileCacheSizeJobFromHandle(nativeEstimateTileCacheSize(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
	}

	/**
	 * Export a tile cache from a remote server data source.
	 */
	public CoreExportTileCacheJob exportTileCache(CoreExportTileCacheParameters parameters, String downloadFileName) {
		// Same handle mapping as estimateTileCacheSize, with the download file name passed through
		// as a Java string.
		return CoreExportTileCacheJob.createCoreExportTileCacheJobFromHandle(nativeExportTileCache(getHandle(), (parameters != null) ? parameters.getHandle() : 0, downloadFileName));
	}

	/**
	 * Starts loading this export tile cache task.
	 */
	@Override
	public void load() {
		nativeLoad(getHandle());
	}

	protected void onDoneLoading(long error) {
		// Reading the field once into a local means a concurrent setDoneLoadingCallback cannot
		// swap it between the null check and get().
		WeakReference<CoreDoneLoadingCallbackListener> weakListener = mDoneLoadingCallbackListener;
		CoreDoneLoadingCallbackListener listener = null;
		if (weakListener != null)
			listener = weakListener.get();

		CoreError arg_error = null;
		if (listener != null) {
			arg_error = CoreError.createCoreErrorFromHandle(error);
			listener.doneLoading(arg_error);
		} else if (error != 0) {
			CoreError.createCoreErrorFromHandle(error).dispose();
		}
	}

	/**
	 * Called when the task's load status changes.
	 */
	protected void onLoadStatusChanged(int newLoadStatus) {
		WeakReference<CoreLoadStatusChangedCallbackListener> weakListener = mLoadStatusChangedCallbackListener;
		CoreLoadStatusChangedCallbackListener listener = null;
		if (weakListener != null)
			listener = weakListener.get();

		// Events that arrive after the listener has been collected are dropped.
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(newLoadStatus));
		}
	}

	protected void onRequestRequired(long request) {
		WeakReference<CoreRequestRequiredCallbackListener> weakListener = mRequestRequiredCallbackListener;
		CoreRequestRequiredCallbackListener listener = null;
		if (weakListener != null)
			listener = weakListener.get();

		CoreRequest arg_request = null;
		if (listener != null) {
			arg_request = CoreRequest.createFromHandle(request);
			listener.requestRequired(arg_request);
		} else if (request != 0) {
			CoreRequest.createFromHandle(request).dispose();
		}
	}

	/**
	 * Retries the task's load operation.
	 */
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Removes any earlier registration first, so a task has at most one native callback of
		// this kind; passing null only clears it.
		disposeDoneLoadingCallback();
		if (listener != null) {
			// Only a weak reference is kept, so the caller must hold the listener strongly or
			// events stop once it is collected.
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			// The native side is given this wrapper; the returned registration handle is what
			// disposeDoneLoadingCallback later passes back to remove it.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;

	/**
	 * Sets the listener that receives notifications when this task's load status changes.
	 */
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		// Same replace-then-register order as setDoneLoadingCallback, with the listener again held
		// weakly.
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		// Same replace-then-register order as the other two setters.
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Runs the same guarded teardown as dispose; exceptions are printed instead of thrown
			// so super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheTask.\n" + e.getMessage());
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
		if (mDisposed.compareAndSet(false, true)) {
			// Callback registrations are removed before the task is destroyed because their
			// destroy calls still pass mHandle.
			disposeCallbacks();
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Zeroing the handle lets later getHandle callers see that no native object remains.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// A registration handle of 0 means nothing is registered, which keeps repeated calls from
		// touching native code.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyExportTileCacheTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyExportTileCacheTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyExportTileCacheTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native long nativeCreateWithURL(String url);

	protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetAPIKey(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native long nativeGetMapServiceInfo(long handle);

	private static native void nativeCancelLoad(long handle);

	private static native long nativeCreateDefaultExportTileCacheParametersAsync(long handle, long areaOfInterest, double minScale, double maxScale);

	private static native long nativeEstimateTileCacheSize(long handle, long parameters);

	private static native long nativeExportTileCache(long handle, long parameters, String downloadFileName);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeSetAPIKey(long handle, String newValue);

	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyExportTileCacheTaskDoneLoadingCallback(long handle, long listener);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyExportTileCacheTaskLoadStatusChangedCallback(long handle, long listener);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyExportTileCacheTaskRequestRequiredCallback(long handle, long listener);
}
