/*
 * Wraps a native WMTS service object referenced by a long handle and exposes its URL, custom
 * parameters, service info and load state through static native calls that each take that handle.
 * Instances come from the URL constructor or from createCoreWMTSServiceFromHandle, which adopts an
 * existing handle. Three setters register this object with native code and keep their listeners
 * only through weak references. Native code then calls onDoneLoading, onLoadStatusChanged or
 * onRequestRequired, which forward to the listener if it is still reachable. dispose and the
 * finalizer share disposeInner, which runs once and removes the callbacks before destroying the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSService implements CoreLoadable, CoreRemoteResource {

  /**
   * Guards disposeInner so the callbacks and the native handle are released at most once, even if
   * dispose and the finalizer both run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Held weakly, so registering a listener does not keep it alive; once it is collected, the
   * callback methods see null and skip forwarding.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Registration token returned by nativeSetDoneLoadingCallback; zero means nothing is registered,
   * and disposeDoneLoadingCallback tests exactly that.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;
  /**
   * Native object pointer passed to every native call; it is zero after disposal.
   */
  protected long mHandle;

  static
  {
    // Runs when the class is first loaded, before any of its native methods can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes ownership of the handle and
   * destroys it on dispose or finalization, so the caller must not destroy it separately.
   */
  public static CoreWMTSService createCoreWMTSServiceFromHandle(long handle) {
    CoreWMTSService ret = null;
    if (0L != handle) {
      ret = new CoreWMTSService();
      if (0L != ret.mHandle) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }



  protected CoreWMTSService() {
  }

  /**
   * The handle returned for the URL is owned by this instance and is freed by dispose or the
   * finalizer.
   */
  public CoreWMTSService(String url) {
    long handle = nativeCreateWithURL(url);
    setHandle(handle);
  }

  public long getHandle() {
    return mHandle;
  }

  public String getURL() {
    String ret = null;

    // Native code returns UTF-8 bytes; a null array gives a null result, not an empty string.
    byte[] temp = nativeGetURL(getHandle());

    if (null != temp) {
      try {
        ret = new String(temp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Java platforms are required to support UTF-8, so this wrapping into
        // ArcGISRuntimeException is not expected to occur.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  /**
   * Each call wraps the returned handle in a new CoreDictionary that the caller should dispose; a
   * zero handle yields null.
   */
  public CoreDictionary getCustomParameters() {
    CoreDictionary ret = null;
    long handle = nativeGetCustomParameters(getHandle());
    ret = CoreDictionary.createCoreDictionaryFromHandle(handle);

    return ret;
  }

  public void setCustomParameters(CoreDictionary dictionary) {
    // A null dictionary is sent to native code as a zero handle.
    long dictionaryHandle = (dictionary != null ? dictionary.getHandle() : 0L);
    nativeSetCustomParameters(getHandle(), dictionaryHandle);
  }

  @Override
  public CoreError getLoadError() {
    CoreError ret = null;
    // A zero handle, meaning there is no load error, makes createCoreErrorFromHandle return null.
    long handle = nativeGetLoadError(getHandle());
    ret = CoreError.createCoreErrorFromHandle(handle);

    return ret;
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    CoreLoadStatus ret = null;
    int statusValue = nativeGetLoadStatus(getHandle());
    // Converts the native integer to the enum through CoreLoadStatus.fromValue.
    ret = CoreLoadStatus.fromValue(statusValue);

    return ret;
  }

  public CoreWMTSServiceInfo getServiceInfo() {
    CoreWMTSServiceInfo ret = null;
    long handle = nativeGetServiceInfo(getHandle());
    ret = CoreWMTSServiceInfo.createCoreWMTSServiceInfoFromHandle(handle);

    return ret;
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {
    // Load progress comes back asynchronously through onLoadStatusChanged and onDoneLoading, and
    // only reaches Java listeners registered with the setters below.
    nativeLoad(getHandle());
  }

  /**
   * Called from native code when loading ends; an errorHandle of zero gives a null error. If the
   * listener is still reachable it receives the error and owns it; otherwise the error is disposed
   * here so its native object is released.
   */
  protected void onDoneLoading(long errorHandle) {
    // Get the listener object
    CoreDoneLoadingCallbackListener listener = null;
    if (null != mDoneLoadingCallbackListener) {
      listener = mDoneLoadingCallbackListener.get();

    }

    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
    if (null != listener) {
      listener.doneLoading(error);
    } else {
      if (error != null) {
        error.dispose();
      }
    }
  }

  /**
   * The integer is converted only when a listener is reachable; with no listener the event is
   * dropped.
   */
  protected void onLoadStatusChanged(int statusValue) {
    // Get the listener object
    CoreLoadStatusChangedCallbackListener listener = null;
    if (null != mLoadStatusChangedCallbackListener) {
      listener = mLoadStatusChangedCallbackListener.get();

    }

    if (null != listener) {
      CoreLoadStatus status = CoreLoadStatus.fromValue(statusValue);
      listener.loadStatusChanged(status);
    }
  }

  /**
   * Called from native code with a request; a reachable listener takes ownership of the wrapped
   * CoreRequest, and with no listener the request is disposed here.
   */
  protected void onRequestRequired(long requestHandle) {
    // Get the listener object
    CoreRequestRequiredCallbackListener listener = null;
    if (null != mRequestRequiredCallbackListener) {
      listener = mRequestRequiredCallbackListener.get();

    }

    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
    if (null != listener) {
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
   * The earlier registration is removed first, so at most one done-loading callback exists;
   * passing null only clears it.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callbackListener) {
    // Dispose existing callback if any
    disposeDoneLoadingCallback();

    if(callbackListener != null) {
      // Set listener and handle
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(callbackListener);
      // Native code receives this wrapper, not the listener, and calls back into onDoneLoading;
      // the returned token is kept for later removal.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register order as setDoneLoadingCallback, with events routed to
   * onLoadStatusChanged.
   */
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callbackListener) {
    // Dispose existing callback if any
    disposeLoadStatusChangedCallback();

    if(callbackListener != null) {
      // Set listener and handle
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(callbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register order, with native requests routed to onRequestRequired.
   */
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callbackListener) {
    // Dispose existing callback if any
    disposeRequestRequiredCallback();

    if(callbackListener != null) {
      // Set listener and handle
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(callbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMTSService.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Set the handle
   * @param handle the handle
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Disposes this instance and releases all managed and unmanaged resources.
   */
  public void dispose() {
    disposeInner();
  }

  /**
   * Disposes the internal runtime handle and callbacks.
   */
  private void disposeInner() {
    // compareAndSet lets only the first caller proceed; later calls from dispose or finalize do
    // nothing.
    if(mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed before nativeDestroy because each removal passes mHandle, which is
      // zero afterwards.
      disposeCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }

      setHandle(0L);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // A zero token means nothing is registered, so repeated calls do nothing; clearing the token
    // and listener afterwards keeps a second call from reaching native code again.
    if (mDoneLoadingCallbackHandle != 0L) {

      nativeDestroyWMTSServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0L;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0L) {

      nativeDestroyWMTSServiceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0L) {

      nativeDestroyWMTSServiceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateWithURL(String url);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetCustomParameters(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetServiceInfo(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native void nativeSetCustomParameters(long handle, long dictionaryHandle);

  /**
   * The callback object is this wrapper; the returned long is the token later passed to
   * nativeDestroyWMTSServiceDoneLoadingCallback.
   */
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);

  private static native void nativeDestroyWMTSServiceDoneLoadingCallback(long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);

  private static native void nativeDestroyWMTSServiceLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object callbackObject);

  private static native void nativeDestroyWMTSServiceRequestRequiredCallback(long handle, long callbackHandle);
}
