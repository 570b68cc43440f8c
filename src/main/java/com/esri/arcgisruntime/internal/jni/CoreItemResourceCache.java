/*
 * Wraps a native item resource cache, opened from a path, and exposes its loading lifecycle: load,
 * retry, cancel, status and error. Each of three callbacks is kept as a weak reference to the Java
 * listener plus a native registration handle. The native side is given this wrapper, and the
 * protected on… methods look up the listener and forward the event; if the listener is gone, they
 * dispose any object created for it. Disposal, from dispose() or the finalizer, runs once and
 * removes every registration before destroying the native cache.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreItemResourceCache implements CoreLoadable {

  /**
   * Guards disposal so the native cache and its callback registrations are torn down at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Weak, so registering a listener does not keep it alive; once it is collected, events for it
   * are dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Native registration for the done-loading callback; 0 means none is registered.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. Otherwise the new wrapper adopts the handle and destroys it when
   * disposed.
   */
  public static CoreItemResourceCache createCoreItemResourceCacheFromHandle(long coreItemResourceCacheHandle) {
    CoreItemResourceCache coreItemResourceCache = null;

    if (coreItemResourceCacheHandle != 0) {
      coreItemResourceCache = new CoreItemResourceCache();

      if (coreItemResourceCache.mHandle != 0) {
        nativeDestroy(coreItemResourceCache.mHandle);
      }

      coreItemResourceCache.setHandle(coreItemResourceCacheHandle);
    }

    return coreItemResourceCache;
  }

  /**
   * Leaves the handle at 0 for the factory or a subclass to set.
   */
  protected CoreItemResourceCache() {
  }

  /**
   * Creates the native cache for the given path and owns its handle.
   */
  public CoreItemResourceCache(String path) {

    setHandle(nativeCreateWithPath(path));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreLocalItem getItem() {

    return CoreLocalItem.createCoreLocalItemFromHandle(nativeGetItem(getHandle()));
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

    // Returns null when the native side gives no bytes; otherwise the bytes are decoded as UTF-8.
    String returnValue = null;
    byte[] jniValue;
    if ((jniValue = nativeGetPath(getHandle())) != null) {
      try {
        returnValue = new String(jniValue, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is always supported by the JVM, so this branch only wraps the checked exception.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return returnValue;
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
   * When a listener is present it receives the error object. Otherwise the object is disposed here
   * so its native error is released, and a null error is skipped.
   */
  protected void onDoneLoading(long coreErrorHandle) {

    // Convert the Core handle to an error object.
    final CoreError arcGISRuntimeErrorObj = CoreError.createCoreErrorFromHandle(coreErrorHandle);

    CoreDoneLoadingCallbackListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      // get() returns null once the listener has been garbage collected, which is handled the same
      // as having no listener.
      listener = mDoneLoadingCallbackListener.get();
    }

    if (listener != null) {
      listener.doneLoading(arcGISRuntimeErrorObj);
    } else {
      if (arcGISRuntimeErrorObj != null) {
        arcGISRuntimeErrorObj.dispose();
      }
    }
  }

  /**
   * Nothing is created for this event, so with no listener it is simply dropped.
   */
  protected void onLoadStatusChanged(int loadStatus) {

    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }

    if (listener != null) {
      // Convert the Core value to a load status.
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  /**
   * Same pattern as onDoneLoading: the request goes to the listener, or is disposed if no listener
   * is reachable.
   */
  protected void onRequestRequired(long coreRequest) {

    // Convert the Core handle to a request object.
    final CoreRequest request = CoreRequest.createFromHandle(coreRequest);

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
   * Replaces any earlier registration; passing null only removes the old one and leaves none.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // Dispose of the old callback.
    disposeDoneLoadingCallback();

    // Set the new callback.
    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
      // Registers this wrapper, not the listener, with the native side; the returned handle is
      // needed to unregister.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    // Dispose of the old callback.
    disposeLoadStatusChangedCallback();

    // Set the new callback.
    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    // Dispose of the old callback.
    disposeRequestRequiredCallback();

    // Set the new callback.
    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Fallback release when the object is collected without dispose(); exceptions are printed so
   * super.finalize() still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreItemResourceCache.\n" + e.getMessage());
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

      // Callbacks go first because unregistering them passes mHandle, which must still refer to
      // the live native cache.
      disposeCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // From here on, getHandle() returns 0.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Does nothing when no callback is registered. Otherwise it unregisters the callback and clears
   * both fields, so a later call does nothing.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyItemResourceCacheDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyItemResourceCacheLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyItemResourceCacheRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native long nativeCreateWithPath(String path);

  private static native long nativeGetItem(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native byte[] nativeGetPath(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  /**
   * Returns a registration handle that the matching destroy method takes back.
   */
  private static native long nativeSetDoneLoadingCallback(long handle,
      Object doneLoadingCallbackListener);

  private static native void nativeDestroyItemResourceCacheDoneLoadingCallback(long handle,
      long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle,
      Object loadStatusChangedCallbackListener);

  private static native void nativeDestroyItemResourceCacheLoadStatusChangedCallback(long handle,
      long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle,
      Object requestRequiredCallbackListener);

  private static native void nativeDestroyItemResourceCacheRequestRequiredCallback(long handle,
      long callbackHandle);

  protected static native void nativeDestroy(long handle);

  private static native void nativeCancelLoad(long handle);
}
