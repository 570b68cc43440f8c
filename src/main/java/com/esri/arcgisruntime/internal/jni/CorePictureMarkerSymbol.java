/*
 * Wraps a native picture marker symbol behind a long handle, forwarding property, load and
 * comparison calls to static native methods that take that handle. Instances come from the image
 * or URL constructors, or from createCorePictureMarkerSymbolFromHandle, which adopts an existing
 * handle. For each of the done-loading, load-status and request-required events, a setter keeps
 * the listener in a weak reference and stores a native registration handle; the protected on*
 * methods then pass those events on. dispose and finalize both end in disposeInner, which removes
 * the three registrations at most once before the superclass method runs.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureMarkerSymbol extends CoreMarkerSymbol implements CoreLoadable, CoreRemoteResource {

  /**
   * Flipped once by disposeInner so callback teardown runs a single time, even when dispose and
   * finalize both run, possibly on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native registration handle for the load-status callback; 0 means none is registered, and the
   * dispose helpers test this before destroying anything.
   */
  private long mLoadStatusChangedCallbackHandle;
  /**
   * Held weakly so this symbol does not keep the listener alive; once the listener is collected,
   * its events are dropped.
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Returns null for handle 0. Otherwise the no-arg constructor first creates a fresh native
   * symbol, which is destroyed at once so the instance can adopt the given handle in its place.
   */
  public static CorePictureMarkerSymbol createCorePictureMarkerSymbolFromHandle(long handle) {
    CorePictureMarkerSymbol symbol = null;
    if (handle != 0) {
      symbol = new CorePictureMarkerSymbol();
      if (symbol.mHandle != 0) {
        nativeDestroy(symbol.mHandle);
      }
      symbol.setHandle(handle);
    }
    return symbol;
  }

  public CorePictureMarkerSymbol() {
    setHandle(nativeCreate());
  }

  public CorePictureMarkerSymbol(CoreImage image) {
    // A null image is passed to native code as handle 0.
    setHandle(nativeCreateWithImage(image != null ? image.getHandle() : 0));
  }

  public CorePictureMarkerSymbol(String url) {
    setHandle(nativeCreateWithURL(url));
  }

  /**
   * Returns null when native code returns no bytes; otherwise the bytes are decoded as UTF-8.
   */
  public String getURL() {
    String stringVal = null;

    byte[] encodedVal;
    if ((encodedVal = nativeGetURL(getHandle())) != null) {
      try {
        stringVal = new String(encodedVal, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Only reachable through the checked exception of the charset-name String constructor; it
        // is rethrown as an unchecked ArcGISRuntimeException.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return stringVal;
  }

  public float getHeight() {
    return nativeGetHeight(getHandle());
  }

  public void setHeight(float height) {
    nativeSetHeight(getHandle(), height);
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

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float opacity) {
    nativeSetOpacity(getHandle(), opacity);
  }

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setWidth(float width) {
    nativeSetWidth(getHandle(), width);
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Overloads rather than overrides Object.equals(Object), so only callers with this static type
   * reach it; the comparison is made by native code, and a null argument is passed as handle 0.
   */
  public boolean equals(CorePictureMarkerSymbol pictureMarkerSymbol) {
    return nativeEquals(getHandle(), pictureMarkerSymbol != null ? pictureMarkerSymbol.getHandle() : 0);
  }

  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Fired for the registration made by setDoneLoadingCallback. The error wrapper goes to the
   * listener if it is still alive; otherwise it is disposed here, because no other code holds it.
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
   * The int is converted with CoreLoadStatus.fromValue only when a live listener exists; otherwise
   * the event is ignored.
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
   * Same ownership rule as onDoneLoading: the request wrapper goes to a live listener, or is
   * disposed here when there is none.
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
   * Any existing registration is removed first, so there is at most one done-loading registration;
   * passing null just unregisters. Native code is given this object rather than the listener, so
   * events arrive through onDoneLoading.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }
  
  /**
   * Same replace-then-register pattern, with events delivered through onLoadStatusChanged.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }
  
  /**
   * Same replace-then-register pattern, with events delivered through onRequestRequired.
   */
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  public CoreMultilayerPointSymbol toMultilayerSymbol() {
    return CoreMultilayerPointSymbol
            .createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    // Exceptions from disposeInner are printed rather than propagated, so super.finalize still
    // runs in the finally block.
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println(
              "Error - exception thrown in finalizer of CorePictureMarkerSymbol.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Overwrites mHandle without releasing the previous value; the factory destroys the placeholder
   * handle before calling this.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  @Override
  public void dispose() {
    // Callback registrations are removed before super.dispose, and the finally block makes sure
    // super.dispose runs even if a native teardown call throws.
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
   * Does nothing when no registration exists; otherwise destroys it and zeroes both fields, so a
   * repeated call is a no-op.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolDoneLoadingCallback(mHandle,
              mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(mHandle,
              mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolRequestRequiredCallback(mHandle,
              mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * The create functions return a new native handle; every other native function takes the wrapped
   * handle as its first argument.
   */
  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreate();

  private static native long nativeCreateWithImage(long image);

  private static native long nativeCreateWithURL(String str);

  private static native boolean nativeEquals(long handle, long pMSymbol);

  private static native float nativeGetHeight(long handle);

  private static native long nativeGetImage(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native float nativeGetOpacity(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native float nativeGetWidth(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long nativeHandle);

  private static native long nativeSetDoneLoadingCallback(long handle,
          Object doneLoadingCallback);

  private static native void nativeDestroyPictureMarkerSymbolDoneLoadingCallback(long handle, long callbackHandle);

  private static native void nativeSetHeight(long handle, float f);

  private static native long nativeSetLoadStatusChangedCallback(long handle,
          Object loadStatusChangedCallback);

  private static native void nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeSetOpacity(long handle, float f);
  
  private static native long nativeSetRequestRequiredCallback(long handle, 
      Object requestRequiredCallback);
  
  private static native void nativeDestroyPictureMarkerSymbolRequestRequiredCallback(long handle, long callbackHandle);
  
  private static native void nativeSetWidth(long handle, float f);
  
  private static native long nativeToMultilayerSymbol(long handle);

}
