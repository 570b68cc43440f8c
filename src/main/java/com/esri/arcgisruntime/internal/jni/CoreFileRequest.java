/*
 * Wraps a native file download request, adding file path, pause state, persistent id and
 * byte-progress accessors to the CoreRequest base. Instances come only from
 * createCoreFileRequestFromHandle, which adopts an existing native handle. Text values arrive from
 * native code as UTF-8 byte arrays and are decoded here. A pause-state listener is registered
 * through setIsPausedChangedCallback and held weakly. Dispose or the finalizer tears that
 * registration down once, and dispose then runs base cleanup.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFileRequest extends CoreRequest {
	
	/**
	 * A zero handle yields null. Otherwise any handle the constructor may have allocated is
	 * destroyed before the given one is adopted, so the wrapper holds exactly cHandle.
	 */
	public static CoreFileRequest createCoreFileRequestFromHandle(long cHandle) {
		if (cHandle != 0l) {
			CoreFileRequest coreFileRequest = new CoreFileRequest();
			if (coreFileRequest.mHandle != 0) {
				nativeDestroy(coreFileRequest.mHandle);
			}
			coreFileRequest.setHandle(cHandle);
			return coreFileRequest;
		}
		return null;
	}

	public String getFilePath() {
		String returnValue = null;
		// A null array from native code leaves the result null rather than an empty string.
		byte[] byteArray = nativeGetFilePath(getHandle());
		if (byteArray != null) {
			try {
				returnValue = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// A decoding failure is rethrown as an unchecked runtime exception that keeps the
				// original cause.
				ArcGISRuntimeException arcgisException = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
				throw arcgisException;
			}
		}
		return returnValue;
	}

	public boolean getIsPaused() {
		return nativeGetIsPaused(getHandle());
	}

	public String getPersistentRequestId() {
		String returnValue = null;
		byte[] byteArray = nativeGetPersistentRequestId(getHandle());
		if (byteArray != null) {
			try {
				returnValue = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				ArcGISRuntimeException arcgisException = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
				throw arcgisException;
			}
		}
		return returnValue;
	}

	public void setPersistentRequestId(String persistentRequestId) {
		nativeSetPersistentRequestId(getHandle(), persistentRequestId);
	}
	
	/**
	 * Forwards a pause-state change to the registered listener. Nothing happens when no listener
	 * was set or it has already been garbage collected.
	 */
	protected void onIsPausedChanged() {
		CoreIsPausedChangedCallbackListener listener = mIsPausedChangedCallbackListener != null ? mIsPausedChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.isPausedChanged();
		}
	}

	public void setCurrentBytesReceived(long value) {
		nativeSetCurrentBytesReceived(getHandle(), value);
	}

	public void setIsPausedChangedCallback(CoreIsPausedChangedCallbackListener listener) {
		// Any earlier registration is released first, so passing a null listener simply clears the
		// callback.
		disposeIsPausedChangedCallback();
		if (listener != null) {
			// The listener is held weakly, so the caller must keep its own reference for
			// notifications to keep arriving. The native side receives this wrapper, not the
			// listener.
			mIsPausedChangedCallbackListener = new WeakReference<>(listener);
			mIsPausedChangedCallbackHandle = nativeSetIsPausedChangedCallback(this.mHandle, this);
		}
	}

	public void setTotalBytesToReceive(long value) {
		nativeSetTotalBytesToReceive(getHandle(), value);
	}


	@Override
	protected void setHandle(long cHandle) {
		this.mHandle = cHandle;
	}

	@Override
	public void dispose() {
		// Base disposal runs in finally, so it still happens if callback teardown throws.
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFileRequest.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	private void disposeInner() {
		// compareAndSet lets only the first of dispose, the finalizer or racing threads remove the
		// callbacks.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}
	
	private void disposeCallbacks() {
		disposeIsPausedChangedCallback();
	}
	
	private void disposeIsPausedChangedCallback() {
		// Zeroing the handle and dropping the listener makes any later call a no-op.
		if (mIsPausedChangedCallbackHandle != 0) {
			nativeDestroyFileRequestIsPausedChangedCallback(this.mHandle, mIsPausedChangedCallbackHandle);
			mIsPausedChangedCallbackHandle = 0;
			mIsPausedChangedCallbackListener = null;
		}
	}

	/**
	 * Private, so instances exist only through the handle factory.
	 */
	private CoreFileRequest() {
			super();
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private long mIsPausedChangedCallbackHandle;
	private WeakReference<CoreIsPausedChangedCallbackListener> mIsPausedChangedCallbackListener;
	
	private static native byte[] nativeGetFilePath(long thiz);

	private static native boolean nativeGetIsPaused(long thiz);

	private static native byte[] nativeGetPersistentRequestId(long thiz);

	private static native void nativeSetCurrentBytesReceived(long thiz, long currentBytesReceived);

	private static native long nativeSetIsPausedChangedCallback(long thiz, Object callbackListener);

	private static native void nativeDestroyFileRequestIsPausedChangedCallback(long thiz, long callbackHandle);
	
	private static native void nativeSetPersistentRequestId(long thiz, String value);

	private static native void nativeSetTotalBytesToReceive(long thiz, long totalBytesToReceive);
}
