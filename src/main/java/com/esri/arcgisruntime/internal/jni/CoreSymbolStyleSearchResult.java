package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native search result by its handle. The wrapper owns that handle: dispose or
 * finalization destroys it once, and the handle is 0 afterwards.
 */
public class CoreSymbolStyleSearchResult implements CoreRequestable {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Handle to the native c++ object in memory.
	 */
	protected long mHandle;

	/**
	 * Token for the registered request-required callback. A value of 0 means none is registered,
	 * and disposeRequestRequiredCallback relies on that to skip native cleanup.
	 */
	private long mRequestRequiredCallbackHandle;

	/**
	 * Held weakly so this object does not keep the listener alive. If the caller drops its
	 * listener, later requests are disposed in onRequestRequired instead of being delivered.
	 */
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	/**
	 * Whether or not this has been disposed.
	 * 
	 * @see #dispose()
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * A handle of 0 yields null rather than an empty wrapper. A nonzero handle is adopted, so it
	 * is destroyed when the returned wrapper is disposed.
	 */
	public static CoreSymbolStyleSearchResult createCoreSymbolStyleSearchResultFromHandle(long handle) {
		CoreSymbolStyleSearchResult t = null;
		if (handle != 0) {
			t = new CoreSymbolStyleSearchResult();
			// delete any native object we have
			if (t.mHandle != 0) {
				CoreSymbolStyleSearchResult.nativeDestroy(t.mHandle);
			}
			t.setHandle(handle);
		}
		return t;
	}

	// class instances must be obtained through static factory method
	protected CoreSymbolStyleSearchResult() {

	}

	/**
	 * @return The pointer to the native C++ object of the wrapped class, to be used by the JNI layer
	 */
	public long getHandle() {
		return mHandle;
	}

	// getCategory jni
	private static native byte[] nativeGetCategory(long ptr);

	public String getCategory() {
		// A null array from native code gives a null string, not an empty one.
		byte[] utf8 = nativeGetCategory(getHandle());
		String utf16 = null;
		if (utf8 != null) {
			try {
				utf16 = new String(utf8, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// The String constructor declares this checked exception. UTF-8 is required on
				// every Java platform, so this branch exists only to satisfy the checked-exception
				// rule.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return utf16;
	}


	// getKey jni
	private static native byte[] nativeGetKey(long ptr);

	public String getKey() {
		byte[] utf8 = nativeGetKey(getHandle());
		String utf16 = null;
		if (utf8 != null) {
			try {
				utf16 = new String(utf8, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return utf16;
	}


	// getName jni
	private static native byte[] nativeGetName(long ptr);

	public String getName() {
		byte[] utf8 = nativeGetName(getHandle());
		String utf16 = null;
		if (utf8 != null) {
			try {
				utf16 = new String(utf8, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return utf16;
	}


	// getSymbol jni
	private static native long nativeGetSymbol(long ptr);

	public CoreSymbol getSymbol() {
		return CoreSymbol.createFromHandle(CoreSymbolStyleSearchResult
			.nativeGetSymbol(getHandle()));
	}


	// getSymbolClass jni
	private static native byte[] nativeGetSymbolClass(long ptr);

	public String getSymbolClass() {
		byte[] utf8 = nativeGetSymbolClass(getHandle());
		String utf16 = null;
		if (utf8 != null) {
			try {
				utf16 = new String(utf8, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return utf16;
	}


	// getTags jni
	private static native long nativeGetTags(long ptr);

	public CoreArray getTags() {
		return CoreArray.createFromHandle(CoreSymbolStyleSearchResult.nativeGetTags(getHandle()));
	}



	// getSymbolAsync jni
	private static native long nativeGetSymbolAsync(long ptr);

	public CoreTask getSymbolAsync() {
		return CoreTask.createCoreTaskFromHandle(CoreSymbolStyleSearchResult
			.nativeGetSymbolAsync(getHandle()));
	}


	/**
	 * Reached from native code, because registration hands this object to
	 * nativeSetRequestRequiredCallback. With no live listener the request is disposed here, since
	 * nothing else receives it.
	 */
	@SuppressWarnings("unused")
	protected void onRequestRequired(long requestHandle) {
		 CoreRequest soAsInterface= CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ?
				mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired( soAsInterface);
		} else if (soAsInterface != null) {
			soAsInterface.dispose();
		}
	}
	@SuppressWarnings("unused")
	private static native long nativeSetRequestRequiredCallback(long ptr, Object callback);


	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		// Clearing first keeps at most one native callback registered. A null listener only
		// unregisters.
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			// The registration is made against the current mHandle.
			mRequestRequiredCallbackHandle = CoreSymbolStyleSearchResult.nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	protected static native void nativeDestroy(long ptr);

	/**
	 * Finalizer to guarantee that the native object is cleaned up by the
	 * garbage collector.
	 * 
	 * @see Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		// Exceptions are printed rather than rethrown, so a failed cleanup does not escape the
		// finalizer, and super.finalize still runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchResult.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Use this to allow subclasses to set the handle at runtime. Must only be
	 * accessed from within the JNI/C++ layer.
	 * 
	 * @param handle
	 *            a C++ pointer as a 64bit unsigned int.
	 */
	protected void setHandle(final long handle) {
		mHandle = handle;
	}

	/**
	 * Allows apps to clean up native object. Doesn't rely on garbage
	 * collection.
	 * 
	 * Apps can call this to clean up or it will be called implicitly just
	 * before collection.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Handles disposing of any callback handles.
	 */
	private void disposeCallbacks() {
			disposeRequestRequiredCallback();
	}

	private void disposeRequestRequiredCallback() {
		// mHandle must still be the live object here. disposeInner calls this before nativeDestroy
		// because the callback is released through its owner's handle.
		if (mRequestRequiredCallbackHandle != 0) {
		CoreSymbolStyleSearchResult.nativeDestroySymbolStyleSearchResultRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}
	private static native void nativeDestroySymbolStyleSearchResultRequestRequiredCallback(long mHandle,
			long handle);

	/**
	 * Cleans up native object if we have one.
	 */
	private void disposeInner() {

		// check if we've already disposed
		if (mDisposed.compareAndSet(false, true)) {

			// clean up any attached callbacks
			disposeCallbacks();

			// check whether we have a native object
			if (getHandle() != 0) {

				// destroy the native object
				CoreSymbolStyleSearchResult.nativeDestroy(getHandle());
			}
			// Only the first caller to win compareAndSet gets here. So dispose and the finalizer
			// together destroy the native object at most once, and the zeroed handle is never
			// destroyed again.
			setHandle(0);
		}
	}

}
