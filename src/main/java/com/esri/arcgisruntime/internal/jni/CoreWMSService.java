/*
 * Wraps a native WMS service handle: the URL constructor creates one, the factory adopts an
 * existing one, and every method forwards to a static native function. Loading is driven by load,
 * retryLoad and cancelLoad, and its outcome is read back through getLoadStatus, getLoadError and
 * getServiceInfo. Three optional listeners (done loading, load status changed, request required)
 * are each stored as a weak reference next to a native registration handle, and the protected on*
 * methods pass events on to them. disposeInner runs once, guarded by mDisposed. It unregisters all
 * three callbacks while the handle is still valid, then destroys the handle and sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSService implements CoreLoadable, CoreRemoteResource {

  static {
    // Initializes the runtime environment when the class is first initialized, before any of its
    // native methods runs.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for 0. Otherwise the new wrapper takes over the given handle, after destroying
   * any handle it already held.
   */
  public static CoreWMSService createCoreWMSServiceFromHandle(long handle) {
    CoreWMSService object = null;

    if (handle != 0) {
      object = new CoreWMSService();

      if (object.mHandle != 0) {
        CoreWMSService.nativeDestroy(object.mHandle);
      }

      object.setHandle(handle);
    }

    return object;
  }

  protected CoreWMSService() {
    super();
  }

  public CoreWMSService(String url) {
    super();

    // Whatever handle native code returns is stored unchecked, so a 0 result leaves the object
    // without a native service.
    long handle = nativeCreateWithURL(url);
    setHandle(handle);
  }

  public long getHandle() {
    return mHandle;
  }

  public String getURL() {
    String value = null;
    byte[] bytes = nativeGetURL(getHandle());
    if (bytes != null) {
      try {
        value = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  public CoreDictionary getCustomParameters() {
    long retValueHandle = nativeGetCustomParameters(getHandle());
    return CoreDictionary.createCoreDictionaryFromHandle(retValueHandle);
  }

  public void setCustomParameters(CoreDictionary customParameters) {
    nativeSetCustomParameters(getHandle(), customParameters == null ? 0 : customParameters.getHandle());
  }

  @Override
  public CoreError getLoadError() {
    long retValueHandle = nativeGetLoadError(getHandle());
    return CoreError.createCoreErrorFromHandle(retValueHandle);
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  /**
   * The service info is wrapped through its own factory from the handle native code returns.
   */
  public CoreWMSServiceInfo getServiceInfo() {
    long retValueHandle = nativeGetServiceInfo(getHandle());
    return CoreWMSServiceInfo.createCoreWMSServiceInfoFromHandle(retValueHandle);
  }

  public CoreWMSVersion getVersion() {
    return CoreWMSVersion.fromValue(nativeGetVersion(getHandle()));
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  private long mDoneLoadingCallbackHandle = 0;

  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Wraps the result handle as a CoreError before looking up the listener. If no live listener
   * exists, that wrapper is disposed right away so that its native object is released rather than
   * left unreferenced.
   */
  protected void onDoneLoading(long result) {
    CoreDoneLoadingCallbackListener listener;
    CoreError listenerResult;

    listenerResult = CoreError.createCoreErrorFromHandle(result);
    listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() :
        null;
    if (listener != null) {
      listener.doneLoading(listenerResult);
    } else {
      if (listenerResult != null) {
        listenerResult.dispose();
      }
    }
  }

  private long mLoadStatusChangedCallbackHandle = 0;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * The int status is converted with CoreLoadStatus.fromValue only when a live listener exists to
   * receive it.
   */
  protected void onLoadStatusChanged(int loadStatus) {
    CoreLoadStatusChangedCallbackListener listener;

    listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() :
        null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  private long mRequestRequiredCallbackHandle = 0;

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Follows the same steps as onDoneLoading: the request is handed to a live listener, and
   * otherwise it is disposed at once.
   */
  protected void onRequestRequired(long request) {
    CoreRequestRequiredCallbackListener listener;
    CoreRequest listenerRequest;

    listenerRequest = CoreRequest.createFromHandle(request);
    listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() :
        null;
    if (listener != null) {
      listener.requestRequired(listenerRequest);
    } else {
      if (listenerRequest != null) {
        listenerRequest.dispose();
      }
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    // Unregisters any previous done-loading callback first, so each kind of callback has at most
    // one native registration; a null listener leaves none registered.
    disposeDoneLoadingCallback();

    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      // This service is passed as the callback object, and the returned registration handle is
      // kept for later removal.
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

  /**
   * Exceptions from disposeInner are only printed, and super.finalize always runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - " + "exception thrown in finalizer of CoreWMSService.\n" + e.getMessage());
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

  /**
   * Callbacks are removed before nativeDestroy because their removal still uses mHandle. The
   * handle is then set to 0 so that later calls pass 0 rather than a destroyed handle.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
      if (getHandle() != 0) {
        CoreWMSService.nativeDestroy(getHandle());
      }
        
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Does nothing when no callback is registered. Otherwise it removes the native registration and
   * clears both fields; the other two dispose helpers work the same way for their callbacks.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyWMSServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyWMSServiceLoadStatusChangedCallback(
          mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyWMSServiceRequestRequiredCallback(
          mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long instance);

  private static native long nativeCreateWithURL(String url);

  protected static native void nativeDestroy(long instance);

  private static native byte[] nativeGetURL(long instance);

  private static native long nativeGetCustomParameters(long instance);

  private static native long nativeGetLoadError(long instance);

  private static native int nativeGetLoadStatus(long instance);

  private static native long nativeGetServiceInfo(long instance);

  private static native int nativeGetVersion(long instance);

  private static native void nativeLoad(long instance);

  private static native void nativeRetryLoad(long instance);

  private static native void nativeSetCustomParameters(long instance, long customParameters);

  private static native long nativeSetDoneLoadingCallback(long instance, Object callback);

  private static native void nativeDestroyWMSServiceDoneLoadingCallback(
      long instance, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long instance, Object callback);

  private static native void nativeDestroyWMSServiceLoadStatusChangedCallback(
      long instance, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long instance, Object callback);

  private static native void nativeDestroyWMSServiceRequestRequiredCallback(
      long instance, long callbackHandle);

}
