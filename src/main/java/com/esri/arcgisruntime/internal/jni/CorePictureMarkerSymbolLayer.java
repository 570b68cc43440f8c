/*
 * Wraps a native picture marker symbol layer, built from an image or a URI or adopted from an
 * existing handle, and forwards image, tint, URI and load calls to static native methods that take
 * that handle. Each event kind follows the same pattern: a setter drops any previous native
 * registration, keeps the listener in a weak reference and registers this object, whose protected
 * on* methods then hand events to the listener. dispose and finalize both route through
 * disposeInner, which removes the registrations only once and then defers to the superclass.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureMarkerSymbolLayer extends CoreMarkerSymbolLayer
        implements CoreLoadable, CoreRemoteResource {

  /**
   * Guards disposeInner so the three callback registrations are torn down only once, whichever of
   * dispose or finalize runs first.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private long mLoadStatusChangedCallbackHandle;
  /**
   * Weak references let listeners be collected while this layer lives; a collected listener simply
   * stops receiving events.
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Returns null for handle 0. The private constructor sets no handle itself, so nativeDestroy
   * runs only if a handle is already present; the given handle is then adopted.
   */
  public static CorePictureMarkerSymbolLayer createCorePictureMarkerSymbolLayerFromHandle(
          long handle) {
    CorePictureMarkerSymbolLayer layer = null;
    if (handle != 0) {
      layer = new CorePictureMarkerSymbolLayer();
      if (layer.mHandle != 0) {
        nativeDestroy(layer.mHandle);
      }
      layer.setHandle(handle);
    }
    return layer;
  }

  /**
   * Private, so outside callers must supply an image or a URI; only the factory uses it.
   */
  private CorePictureMarkerSymbolLayer() {
    // do not allow creating a layer with no args
  }

  public CorePictureMarkerSymbolLayer(CoreImage image) {
    // A null image becomes handle 0 for native code.
    setHandle(nativeCreateWithImage(image != null ? image.getHandle() : 0));
  }

  public CorePictureMarkerSymbolLayer(String url) {
    setHandle(nativeCreateWithURI(url));
  }

  /**
   * Returns null when native code gives no bytes; otherwise they are decoded as UTF-8, and the
   * checked-exception path is wrapped in ArcGISRuntimeException.
   */
  public String getURI() {
    String stringVal = null;

    byte[] encodedVal;
    if ((encodedVal = nativeGetURI(getHandle())) != null) {
      try {
        stringVal = new String(encodedVal, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return stringVal;
  }

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreColor getTintColor() {
    return CoreColor.createFromHandle(nativeGetTintColor(getHandle()));
  }

  public void setTintColor(CoreColor color) {
    // A null color is passed as handle 0.
    nativeSetTintColor(getHandle(), color != null ? color.getHandle() : 0);
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Fired for the setDoneLoadingCallback registration. A live listener takes the error wrapper;
   * otherwise it is disposed here, because no other code holds it.
   */
  protected void onDoneLoading(long errorHandle) {
    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
    CoreDoneLoadingCallbackListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }
    if (listener != null) {
      listener.doneLoading(error);
    } else if (error != null) {
      error.dispose();
    }
  }

  /**
   * Without a live listener the status value is not converted and the event is dropped.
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
   * The request wrapper is handed to a live listener or disposed here, mirroring onDoneLoading.
   */
  protected void onRequestRequired(long requestHandle) {
    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
    CoreRequestRequiredCallbackListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
    if (listener != null) {
      listener.requestRequired(request);
    } else if (request != null) {
      request.dispose();
    }
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * The existing registration is destroyed before a new one is made, so at most one exists per
   * kind; null only unregisters. This object, not the listener, is given to native code.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(
              listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(
              listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are logged to stderr instead of escaping, so super.finalize is still reached.
      disposeInner();
    } catch (Exception ex) {
      System.err.println(
              "Error - exception thrown in finalizer of CorePictureMarkerSymbolLayer.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Stores the handle without destroying an earlier one; the factory does that beforehand.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  @Override
  public void dispose() {
    // Registrations are cleared first; the finally block still runs super.dispose if that teardown
    // throws.
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    // Only dispose once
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
   * No-op for handle 0; otherwise destroys the registration and zeroes both fields so a repeated
   * call does nothing.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerDoneLoadingCallback(mHandle,
              mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerLoadStatusChangedCallback(mHandle,
              mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerRequestRequiredCallback(mHandle,
              mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * The create functions return a new native handle; every other native function takes the wrapped
   * handle as its first argument.
   */
  private static native void nativeCancelLoad(long nativeHandle);

  private static native long nativeCreateWithImage(long imageNativeHandle);

  private static native long nativeCreateWithURI(String str);

  private static native long nativeGetImage(long nativeHandle);

  private static native long nativeGetLoadError(long nativeHandle);

  private static native int nativeGetLoadStatus(long nativeHandle);

  private static native long nativeGetTintColor(long nativeHandle);

  private static native byte[] nativeGetURI(long nativeHandle);

  private static native void nativeLoad(long nativeHandle);

  private static native void nativeRetryLoad(long nativeHandle);

  private static native long nativeSetDoneLoadingCallback(long nativeHandle,
          Object doneLoadingCallback);

  private static native void nativeDestroyPictureMarkerSymbolLayerDoneLoadingCallback(
          long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long nativeHandle,
          Object loadStatusChangedCallback);

  private static native void nativeDestroyPictureMarkerSymbolLayerLoadStatusChangedCallback(
          long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long nativeHandle,
          Object requestRequiredCallback);

  private static native void nativeDestroyPictureMarkerSymbolLayerRequestRequiredCallback(long handle,
          long callbackHandle);

  private static native void nativeSetTintColor(long nativeHandle, long color);

}
