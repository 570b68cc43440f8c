/*
 * Wraps a native ENC cell handle and implements loading: load, cancelLoad and retryLoad pass
 * straight to native calls, and the load status and error are read back on demand. Each of three
 * callbacks is registered by handing this object to native code, which returns a callback handle.
 * That handle is stored next to a weak reference to the Java listener, which the on-prefixed entry
 * points look up. Disposal runs at most once, from either dispose or the finalizer. It unregisters
 * every callback before it destroys the native cell and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCCell implements CoreLoadable {

	/**
	 * Returns null for a 0 handle. Otherwise it adopts the handle through the protected
	 * constructor, which assigns none, so the destroy step runs only if a handle was already set.
	 */
	public static CoreENCCell createCoreENCCellFromHandle(long internalHandle) {
		CoreENCCell returnCoreENCCell = null;
		if (internalHandle != 0) {
			returnCoreENCCell = new CoreENCCell();
			if (returnCoreENCCell.mHandle != 0) { nativeDestroy(returnCoreENCCell.mHandle); }
			returnCoreENCCell.setHandle(internalHandle);
		}
		return returnCoreENCCell;
	}

	// The handle.
	protected long mHandle;

	// Gets the handle that represents the native counterpart of this object.
	public long getHandle() {
		return mHandle;
	}

	/**
	 * compareAndSet on this flag lets only the first of dispose() and finalize() run the teardown,
	 * even when they are called from different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// Done loading callback handles.
	private long mDoneLoadingCallbackHandle;
	// Load status changed callback handles.
	private long mLoadStatusChangedCallbackHandle;
	// Request required callback handles.
	private long mRequestRequiredCallbackHandle;

	// Done loading callback listener, held weakly.
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	// Load status changed callback listener, held weakly.
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	// Request required callback listener, held weakly.
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	// JNI entry point for doneLoading callback.
	protected void onDoneLoading(long errorHandle) {
		// The error is wrapped before the listener check. If no listener is alive, because it was
		// never set or has since been collected, the wrapper is disposed here. When a listener
		// exists, the error is handed over and not disposed here.
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(error);
		} else if (error != null) { error.dispose(); }
	}

	// JNI entry point for loadStatusChanged callback.
	protected void onLoadStatusChanged(int loadStatus) {
		// The raw int becomes an enum through CoreLoadStatus.fromValue, which throws on an unknown
		// code. With no live listener, the status change is simply dropped.
		CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
		}
	}

	// JNI entry point for requestRequired callback.
	protected void onRequestRequired(long requestHandle) {
		// Follows the same pattern as onDoneLoading. An unclaimed request wrapper is disposed at
		// once if no listener is alive.
		CoreRequest request = CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request);
		} else if (request != null) { request.dispose(); }
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	// Constructor.
	protected CoreENCCell() {
		super();
	}

	// constructor
	public CoreENCCell(CoreENCDataset dataset) {
		super();
		// A null dataset is sent as handle 0.
		long retVal = nativeCreateWithDataset((dataset != null) ? dataset.getHandle() : 0);
		setHandle(retVal);
	}

	// constructor
	public CoreENCCell(String path) {
		super();
		// The path is sent as a Java String, but getPath reads it back as a UTF-8 byte array.
		long retVal = nativeCreateWithPath(path);
		setHandle(retVal);
	}

	// methods
	public CoreENCDataset getDataset() {
		return CoreENCDataset.createCoreENCDatasetFromHandle(nativeGetDataset(getHandle()));
	}
	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}
	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}
	public String getPath() {
		// A null byte array from native code yields a null path and not an empty string.
		byte[] byteArray = nativeGetPath(getHandle());
		String retVal = null;
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Java requires every runtime to support UTF-8, so this branch is not expected to
				// run. If it did, it would surface as an ArcGISRuntimeException with the
				// user-defined failure code.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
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
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Any existing registration is torn down first, so that replacing a listener never leaves
		// two native callbacks. Passing null just unregisters.
		disposeDoneLoadingCallback();
		if (listener != null) {
			// The listener is held only weakly, so the caller must keep its own strong reference.
			// If it is collected, callbacks silently stop reaching it.
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			// The native layer gets this object and not the listener. It returns a handle that is
			// needed later to unregister.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		// Follows the same replace-then-register order as setDoneLoadingCallback.
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		// Follows the same replace-then-register order as setDoneLoadingCallback.
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	// Finalize.
	@Override
	protected void finalize() throws Throwable {
		try {
			// Runs the same once-only teardown as dispose(). Exceptions are logged and swallowed,
			// and super.finalize still runs.
			disposeInner();
		} catch (Exception exception) {
			// There is no way for SDK clients to trap the finalize call that results from GC, so just log it.
			System.err.println("Error - exception thrown in finalizer of CoreENCCell.\n" + exception.getMessage());
			exception.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	// Sets the handle.
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	// Disposes this resource.
	public void dispose() {
		disposeInner();
	}

	// Disposes this resource (only once). Disposes any callbacks first.
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks go first because their native destroy calls take mHandle, which is zeroed
			// below.
			disposeCallbacks();
			// Destroy and dispose of the native object created by the JNI.
			if (getHandle() != 0) { nativeDestroy(getHandle()); }
			// The handle is zeroed even when it was already 0. Afterwards getHandle returns 0, and
			// a second teardown is skipped by the flag.
			setHandle(0);
		}
	}

	// Disposes all the callbacks for this object.
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	// Disposes the done loading callback.
	private void disposeDoneLoadingCallback() {
		// A 0 callback handle means nothing is registered. Calling this twice, or before any
		// setter, therefore does nothing.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyENCCellDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	// Disposes the load status changed callback.
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyENCCellLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	// Disposes the request required callback.
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyENCCellRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	// Native methods.
	private static native long nativeCreateWithDataset(long dataset);
	/**
	 * Takes the path as a String, whereas nativeGetPath returns raw bytes.
	 */
	private static native long nativeCreateWithPath(String filePath);
	private static native long nativeGetDataset(long nativeHandle);
	private static native long nativeGetLoadError(long nativeHandle);
	private static native int nativeGetLoadStatus(long nativeHandle);
	private static native byte[] nativeGetPath(long nativeHandle);
	private static native void nativeCancelLoad(long nativeHandle);
	private static native void nativeLoad(long nativeHandle);
	private static native void nativeRetryLoad(long nativeHandle);
	private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object objectToNotify);
	private static native void nativeDestroyENCCellDoneLoadingCallback(long nativeHandle, long callbackHandle);
	private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object objectToNotify);
	private static native void nativeDestroyENCCellLoadStatusChangedCallback(long nativeHandle, long callbackHandle);
	private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object objectToNotify);
	private static native void nativeDestroyENCCellRequestRequiredCallback(long nativeHandle, long callbackHandle);

	// Native implementation.
	protected static native void nativeDestroy(long internalHandle);
}
