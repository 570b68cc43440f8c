/*
 * Wraps a native picture fill symbol in a Java object that holds its handle in mHandle and passes
 * each property read and write to a static native method keyed by that handle. Loading is driven
 * through load, cancelLoad and retryLoad, and native code reports progress by calling
 * onDoneLoading, onLoadStatusChanged and onRequestRequired on the registered instance. Each of the
 * three callbacks is stored as a weak listener plus a native registration handle, and the set
 * methods replace any earlier registration. Disposal, whether explicit or from the finalizer,
 * removes the callback registrations once before base-class disposal runs.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureFillSymbol
	extends CoreFillSymbol
	implements CoreLoadable, CoreRemoteResource {

	/**
	 * Native registration handle for the done-loading callback; zero means none is registered, and
	 * the dispose helpers rely on that to skip teardown.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly so the symbol does not keep the listener alive; once the listener is collected,
	 * the callback finds null and drops the event.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Set once by disposeInner so callback teardown runs a single time even when both dispose and
	 * finalize reach it.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// create from existing handle
	public static CorePictureFillSymbol createCorePictureFillSymbolFromHandle(long nativeHandle) {
		CorePictureFillSymbol symbol = null;

		// A zero handle yields null rather than a wrapper around nothing.
		if (nativeHandle != 0) {
			// The no-argument constructor allocates a fresh native symbol, so that throwaway
			// handle is destroyed before the given handle replaces it; otherwise it would be left
			// with no owner.
			symbol = new CorePictureFillSymbol();
			if (symbol.mHandle != 0) {
				nativeDestroy(symbol.mHandle);
			}
			symbol.setHandle(nativeHandle);
		}

		return symbol;
	}

	// default constructor
	public CorePictureFillSymbol() {
		long handle = nativeCreate();
		setHandle(handle);
	}

	// constructor
	public CorePictureFillSymbol(CoreImage image) {
		// A null image is passed to native code as handle 0.
		long handle = nativeCreateWithImage((image == null) ? 0 : image.getHandle());
		setHandle(handle);
	}

	// constructor
	public CorePictureFillSymbol(String url) {
		long handle = nativeCreateWithURL(url);
		setHandle(handle);
	}

	public String getURL() {
        String value = null;
        // Native code returns the URL as UTF-8 bytes; a null array makes this method return null.
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
                try {
                        value = new String(bytes,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch is not expected;
                        // if it is reached, the failure is rethrown as an ArcGISRuntimeException
                        // with the user-defined failure code and the original exception as its
                        // cause.
                        ArcGISRuntimeException exception = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
                        throw (exception);
                }
        }
        return value;
	}

	// getAngle
	public double getAngle() {
		return nativeGetAngle(getHandle());
	}

	// setAngle
	public void setAngle(double angle) {
		nativeSetAngle(getHandle(), angle);
	}

	// getHeight
	public float getHeight() {
		return nativeGetHeight(getHandle());
	}

	// setHeight
	public void setHeight(float height) {
		nativeSetHeight(getHandle(), height);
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
		// The native status arrives as an int and CoreLoadStatus.fromValue maps it to the enum.
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	// getOffsetX
	public double getOffsetX() {
		return nativeGetOffsetX(getHandle());
	}

	// setOffsetX
	public void setOffsetX(double offsetX) {
		nativeSetOffsetX(getHandle(), offsetX);
	}

	// getOffsetY
	public double getOffsetY() {
		return nativeGetOffsetY(getHandle());
	}

	// setOffsetY
	public void setOffsetY(double offsetY) {
		nativeSetOffsetY(getHandle(), offsetY);
	}

	// getOpacity
	public float getOpacity() {
		return nativeGetOpacity(getHandle());
	}

	// setOpacity
	public void setOpacity(float opacity) {
		nativeSetOpacity(getHandle(), opacity);
	}

	// getScaleX
	public double getScaleX() {
		return nativeGetScaleX(getHandle());
	}

	// setScaleX
	public void setScaleX(double value) {
		nativeSetScaleX(getHandle(), value);
	}

	// getScaleY
	public double getScaleY() {
		return nativeGetScaleY(getHandle());
	}

	// setScaleY
	public void setScaleY(double value) {
		nativeSetScaleY(getHandle(), value);
	}

	// getWidth
	public float getWidth() {
		return nativeGetWidth(getHandle());
	}

	// setWidth
	public void setWidth(float width) {
		nativeSetWidth(getHandle(), width);
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	// equals
	public boolean equals(CorePictureFillSymbol other) {
		// This overload is chosen only when the argument's static type is CorePictureFillSymbol; a
		// null other is compared as handle 0, and the native side alone decides equality.
		long otherHandle = (other == null) ? 0 : other.getHandle();
		return nativeEquals(this.getHandle(), otherHandle);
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

		// The error wrapper is built before the listener lookup so that it can either be handed
		// over or disposed; the null check below covers a handle that yields no wrapper.
		CoreError error = CoreError.createCoreErrorFromHandle(handle);

		CoreDoneLoadingCallbackListener listener = null;
		if (mDoneLoadingCallbackListener != null) {
			listener = mDoneLoadingCallbackListener.get();
		}

		// If the listener was never set or has been garbage collected, nobody takes the error, so
		// it is disposed here instead.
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
			// The int goes through the same fromValue mapping as getLoadStatus; with no live
			// listener the change is ignored.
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

		// Ownership of the request passes to the listener; without one, the request is disposed
		// here.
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
		// Clearing first means at most one native registration exists for each callback type, and
		// passing null simply unregisters.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			// The native side receives this symbol, not the listener, and later calls
			// onDoneLoading on it, which then looks up the weak listener.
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

	public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
		long handle = nativeToMultilayerSymbol(getHandle());
		// The native conversion returns a new handle, which is wrapped as a multilayer polygon
		// symbol.
		return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(handle);
	}

	@Override
		protected void finalize() throws Throwable {
			try {
				// Any Exception from teardown is printed to standard error instead of escaping the
				// finalizer; super.finalize runs in either case.
				disposeInner();
			}
			catch (Exception e) {
				System.err.println("Error - exception thrown in finalizer of CorePictureFillSymbol.\n" + e.getMessage());
				e.printStackTrace();
			}
			finally {
				super.finalize();
			}
		}

	/**
	 * Stores the handle with no other side effects; the factory method relies on this to swap in
	 * an adopted handle.
	 */
	@Override
		protected void setHandle(long handle) { this.mHandle = handle; }

	@Override
		public void dispose() {
			try {
				// Callback registrations are removed before mHandle goes through base disposal,
				// and the finally block runs that disposal even if the removal throws.
				disposeInner();
			}
			finally {
				super.dispose();
			}
		}

	private void disposeInner() {
		// only dispose once
		if (mDisposed.compareAndSet(false, true)) {
			// compareAndSet lets exactly one caller win the false-to-true switch and run the
			// teardown, whether the callers are on different threads or are dispose and finalize.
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

		// Zero means nothing is registered, so repeated calls do nothing; after destroying, the
		// handle is zeroed and the listener dropped to keep that rule.
		if(mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	// dispose types loadStatusChanged callback
	private void disposeLoadStatusChangedCallback() {

		if(mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	// dispose types requestRequired callback
	private void disposeRequestRequiredCallback() {

		if(mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithImage(long imageHandle);

	private static native long nativeCreateWithURL(String url);

	private static native byte[] nativeGetURL(long handle);

	private static native double nativeGetAngle(long handle);

	private static native void nativeSetAngle(long handle, double value);

	private static native float nativeGetHeight(long handle);

	private static native void nativeSetHeight(long handle, float value);

	private static native long nativeGetImage(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native double nativeGetOffsetX(long handle);

	private static native void nativeSetOffsetX(long handle, double value);

	private static native double nativeGetOffsetY(long handle);

	private static native void nativeSetOffsetY(long handle, double value);

	private static native float nativeGetOpacity(long handle);

	private static native void nativeSetOpacity(long handle, float value);

	private static native double nativeGetScaleX(long handle);

	private static native void nativeSetScaleX(long handle, double value);

	private static native double nativeGetScaleY(long handle);

	private static native void nativeSetScaleY(long handle, double value);

	private static native float nativeGetWidth(long handle);

	private static native void nativeSetWidth(long handle, float value);

	private static native void nativeCancelLoad(long handle);

	private static native boolean nativeEquals(long handle1, long handle2);

	private static native void nativeLoad(long handle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyPictureFillSymbolDoneLoadingCallback(long handle, long callbackHandle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyPictureFillSymbolLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyPictureFillSymbolRequestRequiredCallback(long handle, long callbackHandle);

	private static native void nativeRetryLoad(long handle);

	private static native long nativeToMultilayerSymbol(long handle);
	}
