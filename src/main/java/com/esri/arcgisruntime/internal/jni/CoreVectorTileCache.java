/*
 * Wraps a native vector tile cache opened from a path, and reads its load state, path, source info
 * and thumbnail by passing the stored handle to native calls. Loading is started with load,
 * retried with retryLoad and stopped with cancelLoad. Each register method tears down any earlier
 * native callback, passes this object as the callback target and keeps the returned id. The
 * protected on... methods then forward events to listeners held through weak references. Disposal,
 * explicit or from the finalizer, runs once: it unregisters the callbacks, then destroys the
 * handle and sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorTileCache implements CoreInstanceId, CoreLoadable{

  static {
    // The static block runs when the class is first loaded, so the runtime environment is
    // initialized before any native method here is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts a handle returned by the native side; a zero handle gives null, so callers must check
   * the result.
   */
  public static CoreVectorTileCache createCoreVectorTileCacheFromHandle(long handle) {
    CoreVectorTileCache obj = null;
    if (handle != 0) {
      obj = new CoreVectorTileCache();
      if (obj.mHandle != 0) {
        nativeDestroy(obj.mHandle);
      }
      obj.setHandle(handle);
    }
    return obj;
  }
  protected CoreVectorTileCache() {
  }

  public CoreVectorTileCache(String path) {
    setHandle(nativeCreateWithPath(path));
  }

  protected long mHandle;
  public long getHandle() { return mHandle; }

  /**
   * Filled lazily: the first call asks the native side for the id and boxes it, and later calls
   * return the cached Long without a native call. Volatile makes the stored value visible to other
   * threads.
   */
  private volatile Long mInstanceId;
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  private static native long nativeGetInstanceId(long handle);

  //C++ Function: CancelLoad
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);
  //C++ Function: CreateWithPath
  private static native long nativeCreateWithPath(String path);
  //C++ Function: Destroy
  protected static native void nativeDestroy(long handle);

  //C++ Function: GetLoadError
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  //C++ Function: GetLoadStatus
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  //C++ Function: GetPath
  public String getPath() {
    String result = null;
    // The native side returns the path as bytes; null bytes give a null string, and other bytes
    // are decoded as UTF-8. The JVM must support UTF-8, so the catch only wraps the checked
    // exception in the runtime's own exception type.
    byte[] dirBuf = nativeGetPath(getHandle());
    if (dirBuf != null) {
      try {
        result = new String(dirBuf, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  private static native byte[] nativeGetPath(long handle);

  //C++ Function: GetSourceInfo
  public CoreVectorTileSourceInfo getSourceInfo() {
    return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetSourceInfo(getHandle()));
  }
  private static native long nativeGetSourceInfo(long handle);

  //C++ Function: GetThumbnail
  public CoreImage getThumbnail() {
    return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
  }
  private static native long nativeGetThumbnail(long handle);

  //C++ Function: Load
  public void load() {
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  /**
   * Held weakly so registering a listener does not keep it alive; once it is collected, events for
   * it are dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Id returned by the native registration, or 0 when no callback is registered;
   * disposeDoneLoadingCallback acts only when this is non-zero.
   */
  private long mDoneLoadingCallbackHandle;

  //C++ Function: onDoneLoading
  protected void onDoneLoading(long error) {
    CoreDoneLoadingCallbackListener listener = null;
    // The error is wrapped before the listener is looked up, so if no listener is left the wrapper
    // can be disposed here. When a live listener receives it, this method does not dispose it. The
    // null check shows the wrapper can be absent.
    CoreError errorObj = CoreError.createCoreErrorFromHandle(error);
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }
    if (listener != null) {
      listener.doneLoading(errorObj);
    } else {
      if (errorObj != null) {
        errorObj.dispose();
      }
    }
  }

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;

  //C++ Function: onLoadStatusChanged
  protected void onLoadStatusChanged(int status) {
    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
    }
  }

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  //C++ Function: onRequestRequired
  protected void onRequestRequired(long request) {
    CoreRequestRequiredCallbackListener listener = null;
    // Same pattern as onDoneLoading: the request is wrapped first and disposed here only when no
    // live listener is left to receive it.
    CoreRequest requestObj = CoreRequest.createFromHandle(request);
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
    if (listener != null) {
      listener.requestRequired(requestObj);
    } else {
      if (requestObj != null) {
        requestObj.dispose();
      }
    }
  }

  //C++ Function: RetryLoad
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  //C++ Function: SetDoneLoadingCallback
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callbackListener) {
    // Unregistering first keeps at most one native done-loading callback per object; passing null
    // therefore only removes the current one.
    disposeDoneLoadingCallback();
    if (callbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(callbackListener);
      // Passes this object as the callback target and stores the returned id so the callback can
      // be unregistered later with the same handle.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTo);

  //C++ Function: DestroyDoneLoadingCallback
  private static native void nativeDestroyVectorTileCacheDoneLoadingCallback(long handle, long callbackID);

  //C++ Function: SetLoadStatusChangedCallback
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callbackListener) {
    // Same replace-then-register order as setDoneLoadingCallback, for load status changes.
    disposeLoadStatusChangedCallback();
    if (callbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(callbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTo);

  //C++ Function: DestroyLoadStatusChangedCallback
  private static native void nativeDestroyVectorTileCacheLoadStatusChangedCallback(long handle, long callbackID);

  //C++ Function: SetRequestRequiredCallback
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callbackListener) {
    // Same replace-then-register order as setDoneLoadingCallback, for request-required events.
    disposeRequestRequiredCallback();
    if (callbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(callbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }
  private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTo);

  //C++ Function: DestroyRequestRequiredCallback
  private static native void nativeDestroyVectorTileCacheRequestRequiredCallback(long handle, long callbackID);

  /**
   * Last-chance cleanup when dispose was never called; exceptions are printed rather than thrown
   * so super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVectorTileCache.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() { disposeInner(); }

  /**
   * compareAndSet lets only the first caller proceed, so the native destroy runs at most once even
   * if dispose and the finalizer both run or several threads call dispose.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before the handle is destroyed because each unregister call
      // still passes mHandle to the native side.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0, and the register methods would pass 0 as the handle.
      setHandle(0);
    }
  }

  /**
   * Covers all three callback kinds; each step is a no-op when its id is already 0.
   */
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Unregisters natively and then clears both the id and the listener, so a second call finds id 0
   * and does nothing.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyVectorTileCacheDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyVectorTileCacheLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyVectorTileCacheRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
}
