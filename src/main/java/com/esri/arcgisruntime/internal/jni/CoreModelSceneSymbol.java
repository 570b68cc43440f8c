/*
 * Wraps a native model scene symbol that is created from a URI, with an optional scale, or adopted
 * from an existing handle, and exposes its URI, size units and load lifecycle: load, cancel,
 * retry, status and error. Three native callbacks (done loading, load status changed, request
 * required) can each be registered with this object as the target. The listener for each is held
 * only through a weak reference. The on... methods turn a native handle or int into a wrapper and
 * pass it to the listener if that listener is still reachable. Every registration keeps a native
 * callback handle that is destroyed on re-registration, and once by disposeInner on dispose or
 * finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreModelSceneSymbol extends CoreMarkerSceneSymbol implements CoreLoadable, CoreRemoteResource {

	/**
	 * Nonzero only while a done-loading callback is registered natively; zero means there is
	 * nothing to destroy. The other two callback handle fields follow the same rule.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Weak, so registering does not keep the listener alive; once the listener is collected,
	 * events for it are dropped silently.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Flipped once by disposeInner, so callback teardown runs at most once even if dispose and
	 * finalize both run or race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for handle 0. The private constructor assigns no handle itself, but if one is
	 * already set (for example by the superclass constructor), it is destroyed first so the
	 * adopted handle replaces it without leaking.
	 */
	public static CoreModelSceneSymbol createCoreModelSceneSymbolFromHandle(long handle) {
		CoreModelSceneSymbol coreModelSceneSymbol = null;

		if (handle != 0L) {
			coreModelSceneSymbol = new CoreModelSceneSymbol();

			if (coreModelSceneSymbol.mHandle != 0L) {
				nativeDestroy(coreModelSceneSymbol.mHandle);
			}

			coreModelSceneSymbol.setHandle(handle);
		}

		return coreModelSceneSymbol;
	}

	private CoreModelSceneSymbol() {
	}
	
	public CoreModelSceneSymbol(String uri) {
		setHandle(nativeCreateWithURI(uri));
	}

	/**
	 * The native side returns the URI as UTF-8 bytes, and null bytes give a null result. Every JVM
	 * must support UTF-8, so the catch should not run in practice; if it does, it rethrows as
	 * ArcGISRuntimeException with the common user-defined failure code.
	 */
	public String getURI() {
		byte[] encodedString = nativeGetURI(getHandle());
		String result = null;
		if (encodedString != null) {
			try {
				result = new String(encodedString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return result;
	}

	public CoreModelSceneSymbol(String uri, float scale) {
		setHandle(nativeCreateWithURIScale(uri, scale));
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public CoreSymbolSizeUnits getSymbolSizeUnits() {
		return CoreSymbolSizeUnits.fromValue(nativeGetSymbolSizeUnits(getHandle()));
	}

	/**
	 * units must be non-null, since its int code is read before the native call.
	 */
	public void setSymbolSizeUnits(CoreSymbolSizeUnits units) {
		nativeSetSymbolSizeUnits(getHandle(), units.getValue());
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	@Override
	public void load() {
			nativeLoad(getHandle());
		}

	/**
	 * The null check below allows for no error. A reachable listener receives the error and this
	 * method leaves its disposal to the listener; when no listener is alive, the error is disposed
	 * here so its native object is released.
	 */
	protected void onDoneLoading(long errorHandle) {
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener listener = null;
		if (mDoneLoadingCallbackListener != null) {
			listener = mDoneLoadingCallbackListener.get();
		}
		if (listener != null) {
				listener.doneLoading(error);
		} else {
			if (error != null) {
				error.dispose();
			}
		}
	}

	/**
	 * The int is converted through CoreLoadStatus.fromValue only when a listener is reachable;
	 * otherwise the status change is ignored.
	 */
	protected void onLoadStatusChanged(int loadStatus) {
		CoreLoadStatusChangedCallbackListener listener = null;
		if (mLoadStatusChangedCallbackListener != null) {
			listener = mLoadStatusChangedCallbackListener.get();
		}
		if (listener != null) {
				listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
		}
	}

	/**
	 * Follows the same ownership rule as onDoneLoading: a live listener takes the request, and
	 * otherwise the request is disposed here.
	 */
	protected void onRequestRequired(long requestHandle) {
		CoreRequest request = CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener listener = null;
		if (mRequestRequiredCallbackListener != null) {
			listener = mRequestRequiredCallbackListener.get();
		}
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

	/**
	 * Tears down any earlier registration first, so at most one native done-loading callback
	 * exists per symbol; passing null only unregisters. The two setters below follow the same
	 * steps.
	 */
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		disposeDoneLoadingCallback();

		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();

		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		disposeRequestRequiredCallback();

		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	/**
	 * Covers instances that were never disposed by running the same one-time teardown. Any
	 * exception is logged to stderr rather than thrown, so super.finalize still runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println(
					"Error - exception thrown in finalizer of CoreModelSceneSymbol.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Callbacks are destroyed while this object's handle is still set, and super.dispose runs in
	 * the finally block even if teardown throws.
	 */
	@Override
	public void dispose() {
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * Destroys the registration using both the symbol handle and the callback handle, then zeroes
	 * the callback handle and drops the listener, so a second call does nothing.
	 */
	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0L) {
			nativeDestroyModelSceneSymbolDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0L;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0L) {
			nativeDestroyModelSceneSymbolLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0L;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0L) {
			nativeDestroyModelSceneSymbolRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0L;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeCancelLoad(long handle);

	private static native long nativeCreateWithURI(String uri);

	private static native long nativeCreateWithURIScale(String uri, float scale);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native int nativeGetSymbolSizeUnits(long handle);

	private static native byte[] nativeGetURI(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);

	private static native void nativeDestroyModelSceneSymbolDoneLoadingCallback(long handle, long callbackHandle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

	private static native void nativeDestroyModelSceneSymbolLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

	private static native void nativeDestroyModelSceneSymbolRequestRequiredCallback(long handle, long callbackHandle);

	private static native void nativeSetSymbolSizeUnits(long handle, int units);
}
