/*
 * Wraps a native picture fill symbol layer, built from an image or a URI, and passes image, URI
 * and tint color access to static native methods keyed by mHandle. Loading goes to native code
 * through load, cancelLoad and retryLoad, and native code reports back by calling onDoneLoading,
 * onLoadStatusChanged and onRequestRequired on this instance. Each callback is kept as a weak
 * listener plus a native registration handle; the set methods replace it, and disposeInner removes
 * it once before base disposal. The factory method adopts an existing handle through a private
 * constructor.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureFillSymbolLayer
	extends CoreFillSymbolLayer
	implements CoreLoadable, CoreRemoteResource {

	/**
	 * Zero means no done-loading registration exists; the dispose helpers check this before
	 * calling native teardown.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly so the layer does not keep the listener reachable; once the listener is
	 * collected, the callbacks drop the event.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Guards disposeInner so callback teardown happens once across dispose, finalize and threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// create from existing handle
	public static CorePictureFillSymbolLayer createCorePictureFillSymbolLayerFromHandle(long nativeHandle) {
		CorePictureFillSymbolLayer symbol = null;

		// A zero handle yields null instead of a wrapper.
		if (nativeHandle != 0) {
			symbol = new CorePictureFillSymbolLayer();
			// The private constructor body allocates nothing; if mHandle is still nonzero, that
			// handle is destroyed before the given one is adopted.
			if (symbol.mHandle != 0) {
				nativeDestroy(symbol.mHandle);
			}
			symbol.setHandle(nativeHandle);
		}

		return symbol;
	}

	// constructor
	private CorePictureFillSymbolLayer() {
	}

	// constructor
	public CorePictureFillSymbolLayer(CoreImage image) {
		// A null image is passed to native code as handle 0.
		long handle = nativeCreateWithImage((image == null) ? 0 : image.getHandle());
		setHandle(handle);
	}

	public CorePictureFillSymbolLayer(String uri) {
		long handle = nativeCreateWithURI(uri);
		setHandle(handle);
	}

	public String getURI() {
        String value = null;
        // The URI comes back as UTF-8 bytes; a null array gives a null result.
        byte[] bytes = nativeGetURI(getHandle());
        if (bytes != null) {
                try {
                        value = new String(bytes,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this path is not expected; if
                        // it is reached, it rethrows as an ArcGISRuntimeException with the
                        // user-defined failure code.
                        ArcGISRuntimeException exception = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
                        throw (exception);
                }
        }
        return value;
	}

	// getImage
	public CoreImage getImage() {
		return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	// getTintColor
	public CoreColor getTintColor() {
		// CoreColor.createFromHandle wraps the native color handle.
		return CoreColor.createFromHandle(nativeGetTintColor(getHandle()));
	}

	// setTintColor
	public void setTintColor(CoreColor tintColor) {
		// A null color is passed to native code as handle 0.
		nativeSetTintColor(getHandle(), ((tintColor == null) ? 0 : tintColor.getHandle()));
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
	 * Called from native code in order to communicate status to the listener
	 *
	 * @param handle
	 */
	protected void onDoneLoading(long handle) {

		// The wrapper is created first so that it can be handed to a live listener or else
		// disposed.
		CoreError error = CoreError.createCoreErrorFromHandle(handle);

		CoreDoneLoadingCallbackListener listener = null;
		if (mDoneLoadingCallbackListener != null) {
			listener = mDoneLoadingCallbackListener.get();
		}

		// If no listener was set or the listener has been collected, the error is disposed here
		// because nobody else receives it.
		if (listener != null) {
			listener.doneLoading(error);
		} else if (error != null) {
			error.dispose();
		}
	}

	/**
	 * Called from native code in order to communicate status to the listener
	 *
	 * @param value
	 */
	protected void onLoadStatusChanged(int value) {

		CoreLoadStatusChangedCallbackListener listener = null;
		if (mLoadStatusChangedCallbackListener != null) {
			listener = mLoadStatusChangedCallbackListener.get();
		}

		if (listener != null) {
			// The status arrives as an int and CoreLoadStatus.fromValue maps it; without a live
			// listener it is dropped.
			listener.loadStatusChanged(CoreLoadStatus.fromValue(value));
		}
	}

	/**
	 * Called from native code in order to communicate status to the listener
	 *
	 * @param handle
	 */
	protected void onRequestRequired(long handle) {

		CoreRequest request = CoreRequest.createFromHandle(handle);

		CoreRequestRequiredCallbackListener listener = null;
		if (mRequestRequiredCallbackListener != null) {
			listener = mRequestRequiredCallbackListener.get();
		}

		// The listener takes ownership of the request; without one, the request is disposed here.
		if (listener != null) {
			listener.requestRequired(request);
		} else if (request != null) {
			request.dispose();
		}
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Any earlier registration is removed first, so one native registration exists for each
		// type, and null simply unregisters.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			// Native code holds this layer, not the listener, and calls onDoneLoading on it.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	@Override
		protected void finalize() throws Throwable {
			try {
				// Teardown exceptions are printed to standard error rather than escaping the
				// finalizer; super.finalize runs regardless.
				disposeInner();
			}
			catch (Exception e) {
				System.err.println("Error - exception thrown in finalizer of CorePictureFillSymbolLayer.\n" + e.getMessage());
				e.printStackTrace();
			}
			finally {
				super.finalize();
			}
		}

	/**
	 * A plain assignment, which the factory uses to adopt a handle.
	 */
	@Override
		protected void setHandle(long handle) { this.mHandle = handle; }

	@Override
		public void dispose() {
			try {
				// Callbacks are unregistered before base disposal, and the finally block runs that
				// disposal even if unregistering throws.
				disposeInner();
			}
			finally {
				super.dispose();
			}
		}

	private void disposeInner() {
		// only dispose once
		if (mDisposed.compareAndSet(false, true)) {
			// Only the caller that switches mDisposed from false to true runs this.
			disposeCallbacks();
		}
	}

	// dispose callbacks
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	// dispose type doneLoading callback
	private void disposeDoneLoadingCallback() {

		// Zero means there is nothing to destroy; zeroing the handle afterwards makes repeated
		// calls do nothing.
		if(mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolLayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	// dispose types loadStatusChanged callback
	private void disposeLoadStatusChangedCallback() {

		if(mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolLayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	// dispose types requestRequired callback
	private void disposeRequestRequiredCallback() {

		if(mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolLayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native long nativeCreateWithImage(long imageHandle);

	private static native long nativeCreateWithURI(String uri);

	private static native byte[] nativeGetURI(long handle);

	private static native long nativeGetImage(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native long nativeGetTintColor(long handle);

	private static native void nativeSetTintColor(long handle, long value);

	private static native void nativeCancelLoad(long handle);

	private static native void nativeLoad(long handle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyPictureFillSymbolLayerDoneLoadingCallback(long handle, long callbackHandle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyPictureFillSymbolLayerLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyPictureFillSymbolLayerRequestRequiredCallback(long handle, long callbackHandle);

	private static native void nativeRetryLoad(long handle);
	}
