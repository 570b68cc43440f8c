/*
 * Wraps a native portal object identified by a long handle and forwards load, cancel, retry,
 * license-fetch and getter calls to static native methods. Four callback kinds share one pattern:
 * a setter keeps the listener in a WeakReference, registers this object natively and stores the
 * returned callback handle, and the native side later calls the matching protected on* method,
 * which looks up the listener and forwards to it. Disposal, whether explicit or from finalize,
 * runs at most once. It unregisters each registered callback while the portal handle is still
 * valid, then destroys the native portal and sets the handle to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortal implements CoreInstanceId, CoreLoadable
{
  /**
   * Native handle of the registered done-loading callback; zero means none is registered, and
   * disposeDoneLoadingCallback checks this before unregistering.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly so registration does not keep the listener reachable; once the listener is
   * collected, onDoneLoading finds null and drops the event.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  private long mPortalInfoRequestCallbackHandle;

  private WeakReference<CoreInfoCallbackListener> mPortalInfoRequestCallbackListener;

  private long mRequestRequiredCallbackHandle;

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Cached after the first getInstanceId call; volatile so a value stored by one thread is visible
   * to others.
   */
  private volatile Long mInstanceId;

  static {
    // Runs the runtime environment initialization when the class is loaded, before any of its
    // native methods can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes the given handle and destroys
   * it on dispose or finalize.
   */
  public static CorePortal createCorePortalFromHandle(long handle)
  {
    CorePortal corePortal = null;
    if (handle != 0x0L) {
      corePortal = new CorePortal();
      if (corePortal.getHandle() != 0x0L) {
        nativeDestroy(corePortal.getHandle());
      }
      corePortal.setHandle(handle);
    }

    return corePortal;
  }

  protected CorePortal()
  {

  }

  public CorePortal(String url)
  {
    // The native portal created for this URL is owned by this object and is destroyed by dispose
    // or finalize.
    setHandle(nativeCreateWithURL(url));
  }

  public long getHandle()
  {
    return mHandle;
  }

  public String getURL()
  {
    String url = null;

    // The URL arrives as UTF-8 bytes; a null array leaves the result null.
    byte[] urlBytes = nativeGetURL(getHandle());
    if (urlBytes != null) {
      try {
        url = new String(urlBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Reached only if UTF-8 decoding is unavailable, which every Java platform is required to
        // support.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return url;
  }

  public Long getInstanceId()
  {
    // Fetched from native code only on first use and reused afterwards.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }

    return mInstanceId;
  }

  public CoreError getLoadError()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus()
  {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CorePortalInfo getPortalInfo()
  {
    return CorePortalInfo.createCorePortalInfoFromHandle(nativeGetPortalInfo(getHandle()));
  }

  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }

  public CoreTask fetchLicenseInfoAsync()
  {
    // The returned task wraps the native handle of the asynchronous license fetch.
    return CoreTask.createCoreTaskFromHandle(nativeFetchLicenseInfoAsync(getHandle()));
  }

  public void load()
  {
    nativeLoad(getHandle());
  }

  /**
   * Called from native code with an error handle. If a live listener exists it receives the error;
   * otherwise the error is disposed here so its native object is released.
   */
  protected void onDoneLoading(long handle)
  {
    CoreError error = CoreError.createCoreErrorFromHandle(handle);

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
   * The raw status integer is converted through CoreLoadStatus.fromValue, and the event is dropped
   * if the listener is gone.
   */
  protected void onLoadStatusChanged(int newStatus)
  {
    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }

    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(newStatus));
    }
  }

  protected void onPortalInfoRequest()
  {
    CoreInfoCallbackListener listener = null;
    if (mPortalInfoRequestCallbackListener != null) {
      listener = mPortalInfoRequestCallbackListener.get();
    }

    if (listener != null) {
      listener.info();
    }
  }

  /**
   * The request wrapper is built before the listener check and is disposed when no live listener
   * can take it.
   */
  protected void onRequestRequired(long requestHandle)
  {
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

  public void retryLoad()
  {
    nativeRetryLoad(getHandle());
  }

  /**
   * Any earlier registration is removed first, so there is at most one native registration of this
   * kind, and passing null only clears it. This object, not the listener, is registered, so native
   * calls arrive at onDoneLoading.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener)
  {
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener)
  {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void setPortalInfoOrError(CorePortalInfo portalInfoOrNull, Object errorOrNull)
  {
    // A null portal info is passed to native code as handle zero.
    nativeSetPortalInfoOrError(getHandle(),portalInfoOrNull != null ? portalInfoOrNull.getHandle(): 0x0L,errorOrNull);
  }

  public void setPortalInfoRequestCallback(CoreInfoCallbackListener listener)
  {
    disposePortalInfoRequestCallback();
    if (listener != null) {
      mPortalInfoRequestCallbackListener = new WeakReference<CoreInfoCallbackListener>(listener);
      mPortalInfoRequestCallbackHandle = nativeSetPortalInfoRequestCallback(mHandle, this);
    }
  }

  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener)
  {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Flipped once by compareAndSet so dispose and finalize release native resources at most once
   * between them.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateWithURL(String url);

  protected static native void nativeDestroy(long handle);

  private static native long nativeFetchLicenseInfoAsync(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetPortalInfo(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native void nativeDestroyPortalDoneLoadingCallback(long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyPortalLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native void nativeSetPortalInfoOrError(long handle, long portalInfoHandle, Object errorOrNull);

  private static native long nativeSetPortalInfoRequestCallback(long handle, Object listener);

  private static native void nativeDestroyPortalPortalInfoRequestCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyPortalRequestRequiredCallback(long handle, long callbackHandle);

  /**
   * Exceptions from disposal are printed rather than rethrown, so super.finalize still runs.
   */
  protected void finalize() throws Throwable
  {
    try {
      disposeInner();
    }

    catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CorePortal.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Native portal handle; zero after disposal, and every native call receives this value.
   */
  protected long mHandle;

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before the portal is destroyed because each unregister call
      // passes mHandle, which is zeroed afterwards.
      disposeCallbacks();
      if (getHandle() != 0x0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0x0L);
    }
  }

  private void disposeCallbacks()
  {
    disposeDoneLoadingCallback();

    disposeLoadStatusChangedCallback();

    disposePortalInfoRequestCallback();

    disposeRequestRequiredCallback();
  }

  /**
   * Acts only when a callback handle is set, and clears both handle and listener, so a second call
   * does nothing.
   */
  private void disposeDoneLoadingCallback()
  {
    if (mDoneLoadingCallbackHandle != 0x0L) {
      nativeDestroyPortalDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0x0L;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback()
  {
    if (mLoadStatusChangedCallbackHandle != 0x0L) {
      nativeDestroyPortalLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0x0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposePortalInfoRequestCallback()
  {
    if (mPortalInfoRequestCallbackHandle != 0x0L) {
      nativeDestroyPortalPortalInfoRequestCallback(mHandle, mPortalInfoRequestCallbackHandle);
      mPortalInfoRequestCallbackHandle = 0x0L;
      mPortalInfoRequestCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0x0L) {
      nativeDestroyPortalRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0x0L;
      mRequestRequiredCallbackListener = null;
    }
  }
}
