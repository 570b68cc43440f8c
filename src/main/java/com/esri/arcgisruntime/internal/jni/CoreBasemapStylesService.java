/*
 * Wraps a native basemap styles service handle that holds an API key, a load lifecycle (load,
 * cancelLoad, retryLoad, getLoadStatus, getLoadError) and the service info. Three callback kinds,
 * done loading, load status changed and request required, are each registered by handing this
 * object to native code and keeping the registration handle that comes back. The listener itself
 * is held only by a WeakReference. The protected on* methods take the native arguments, wrap them,
 * and forward them to the listener while it is still reachable. Disposal releases every callback
 * registration before destroying the native object, and it does so at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A REST service that can be used to fetch basemap styles and various basemap style related information
 */
public class CoreBasemapStylesService implements com.esri.arcgisruntime.internal.jni.CoreAPIKeyResource, com.esri.arcgisruntime.internal.jni.CoreLoadable, com.esri.arcgisruntime.internal.jni.CoreRemoteResource {
  
  protected long mHandle;

  /**
   * Ensures that the callback release and nativeDestroy in disposeInner happen only once across
   * dispose() and finalize().
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Held weakly, so a registration does not keep the listener alive; once the listener is
   * collected, the callbacks find null and clean up instead.
   */
  private WeakReference<com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Registration handle from nativeSetDoneLoadingCallback, where 0 means no callback is
   * registered; the two pairs below follow the same rule.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;


  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. The public constructor creates a native service first, so that
   * object is destroyed before nativeHandle is adopted, and the wrapper owns only the given
   * handle.
   */
  public static CoreBasemapStylesService createCoreBasemapStylesServiceFromHandle(long nativeHandle) {
    CoreBasemapStylesService object = null;
    
    if (nativeHandle != 0) {
      object = new CoreBasemapStylesService();
      if (object.mHandle != 0) {
        nativeDestroy(object.mHandle);
      }
      object.setHandle(nativeHandle);
    }
    
    return object;
  }

  public CoreBasemapStylesService() {
    long nativeHandle = nativeCreate();
    this.setHandle(nativeHandle);
  }

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * Indicates the API key used for accessing the REST resource
   */
  public String getAPIKey() {
    // Null bytes mean there is no key and give null. Other bytes are decoded as UTF-8, and an
    // encoding failure is rethrown as an ArcGISRuntimeException carrying the
    // COMMONUSERDEFINEDFAILURE code.
    byte[] bytes = nativeGetAPIKey(getHandle());
    String ret = null;
    try {
      if (bytes != null) {
        ret = new String(bytes, "UTF-8");
      }
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;
  }
  
  public void setAPIKey(String apiKey) {
    
    nativeSetAPIKey(getHandle(), apiKey);
  }
  
  /**
   * Returns the basemap styles service information
   */
  public CoreBasemapStylesServiceInfo getInfo() {
    // Wraps the info handle that native code returns for this service in a new
    // CoreBasemapStylesServiceInfo.
    return CoreBasemapStylesServiceInfo.createCoreBasemapStylesServiceInfoFromHandle(nativeGetInfo(getHandle()));
  }
  
  /**
   * Indicates the error identified during a load operation
   */
  public com.esri.arcgisruntime.internal.jni.CoreError getLoadError() {
    return com.esri.arcgisruntime.internal.jni.CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  /**
   * Indicates the status of the load operation
   */
  public com.esri.arcgisruntime.internal.jni.CoreLoadStatus getLoadStatus() {
    return com.esri.arcgisruntime.internal.jni.CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  /**
   * Cancels the load operation
   */
  public void cancelLoad() {
    
    nativeCancelLoad(getHandle());
  }
  
  /**
   * Starts a basemap styles service load operation
   */
  public void load() {
    
    nativeLoad(getHandle());
  }
   
  /**
   * Wraps resultHandle as a CoreError and hands it to the listener, which then owns it. With no
   * live listener, the error is disposed here so that its native object is not left behind.
   */
  protected void onDoneLoading(long resultHandle) {
    com.esri.arcgisruntime.internal.jni.CoreError result = com.esri.arcgisruntime.internal.jni.CoreError.createCoreErrorFromHandle(resultHandle);
    
    com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(result);
    } else {
      if (result != null) {
        result.dispose();
      }
    }
  }
  
  /**
   * The status arrives as an int code and reaches the listener as a CoreLoadStatus; with no live
   * listener it is dropped.
   */
  protected void onLoadStatusChanged(int status) {
    
    com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(com.esri.arcgisruntime.internal.jni.CoreLoadStatus.fromValue(status));
    }
  }
  
  /**
   * Follows the same ownership rule as onDoneLoading: the wrapped CoreRequest goes to the
   * listener, or it is disposed when the weak reference is unset or cleared.
   */
  protected void onRequestRequired(long requestHandle) {
    com.esri.arcgisruntime.internal.jni.CoreRequest request = CoreRequest.createFromHandle(requestHandle);

    com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request);
    } else {
      if (request != null) {
        request.dispose();
      }
    }
  }
   
  public void retryLoad() {
    
    nativeRetryLoad(getHandle());
  }
  
  /**
   * Any earlier registration is released first, so at most one done-loading callback exists, and
   * passing null just unregisters. Native code receives this object, not the listener.
   */
  public void setDoneLoadingCallback(com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener listener) {
    this.disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Uses the same replace-then-register pattern as setDoneLoadingCallback.
   */
  public void setLoadStatusChangedCallback(com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener listener) {
    this.disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }
 
  /**
   * Uses the same replace-then-register pattern, here for request-required callbacks.
   */
  public void setRequestRequiredCallback(com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener listener) {
    this.disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }
   
  /**
   * Falls back to the same once-only disposal. Any exception is printed to stderr instead of being
   * propagated, and super.finalize() still runs.
   */
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBasemapStylesService.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
      disposeInner();
  }

  /**
   * Callbacks are released before nativeDestroy because each release passes mHandle, which is
   * still the live handle at that point and is zeroed only afterwards.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
       disposeCallbacks();
       if (this.getHandle() != 0) {
         nativeDestroy(this.getHandle());
       }
       setHandle(0);
    }
  }

  private void disposeCallbacks() {
    this.disposeDoneLoadingCallback();
    this.disposeLoadStatusChangedCallback();
    this.disposeRequestRequiredCallback();    
  }
  
  /**
   * Does nothing when no callback is registered. Otherwise it releases the native registration and
   * clears both the handle and the listener reference, so a later set call starts fresh.
   */
  private void disposeDoneLoadingCallback() {
    if(mDoneLoadingCallbackHandle != 0) {
      nativeDestroyBasemapStylesServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }
 
  /**
   * Mirrors disposeDoneLoadingCallback for the load-status registration.
   */
  private void disposeLoadStatusChangedCallback() {
    if(mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyBasemapStylesServiceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }
 
  private void disposeRequestRequiredCallback() {
    if(mRequestRequiredCallbackHandle != 0) {
      nativeDestroyBasemapStylesServiceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
 
  private static native void nativeCancelLoad(long objectHandle);
  
  private static native long nativeCreate();
  
  protected static native void nativeDestroy(long handle);
  
  private static native byte[] nativeGetAPIKey(long objectHandle);
  
  private static native long nativeGetInfo(long objectHandle);

  private static native long nativeGetLoadError(long objectHandle);

  private static native int nativeGetLoadStatus(long objectHandle);

  private static native void nativeLoad(long objectHandle);

  private static native void nativeRetryLoad(long objectHandle);
   
  private static native void nativeSetAPIKey(long objectHandle, String apiKey);
  
  private static native long nativeSetDoneLoadingCallback(long objectHandle, Object listener);
    
  private static native void nativeDestroyBasemapStylesServiceDoneLoadingCallback(long objectHandle, long listenerHandle);

  private static native long nativeSetLoadStatusChangedCallback(long objectHandle, Object listener);

  private static native void nativeDestroyBasemapStylesServiceLoadStatusChangedCallback(long objectHandle, long listenerHandle);
 
  private static native long nativeSetRequestRequiredCallback(long objectHandle, Object listener);

  private static native void nativeDestroyBasemapStylesServiceRequestRequiredCallback(long objectHandle, long listenerHandle);
 
}
