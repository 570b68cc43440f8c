package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A loadable ENC exchange set, created from a collection of paths.
 */
public class CoreENCExchangeSet implements CoreLoadable {
  /**
   * A boolean flag to indicate whether this dispose() has been called and executed.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  static {
    // Loads the runtime before native methods or callbacks are used.
    ArcGISRuntimeEnvironment.initialize();
  }
  // Event listener and joining native listener instance
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly so that registering a listener does not keep it alive; once it is collected,
   * events are dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;                                

  public static CoreENCExchangeSet createCoreENCExchangeSetFromHandle(
      long handle) {
    // Adopts an existing native handle; zero gives null.
    CoreENCExchangeSet result = null;
    if (handle != 0) {
      result = new CoreENCExchangeSet();
      // The protected constructor allocates nothing, so this destroy is normally skipped.
      if (result.getHandle() != 0) {
        nativeDestroy(result.getHandle());
      }
      result.setHandle(handle);
    }
    return result;
  }

  // Event listener and joining native listener instance
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;                                

  // Event listener and joining native listener instance
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;                                

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  private static native long nativeGetDatasets(long handle);

  public CoreArray getDatasets() {
    // The array wraps a native handle of datasets and should be disposed by the caller.
    return CoreArray.createFromHandle(nativeGetDatasets(getHandle()));
  }

  private static native long nativeGetLoadError(long handle);

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    int tmp = nativeGetLoadStatus(getHandle());
    // An unknown native status makes fromValue throw.
    return CoreLoadStatus.fromValue(tmp);
  }

  private static native long nativeGetPaths(long handle);

  public CoreArray getPaths() {
    return CoreArray.createFromHandle(nativeGetPaths(getHandle()));
  }
  
  private static native byte[] nativeGetReadme(long handle);

  public String getReadme() {
    String result = null;
    byte[] strBytes;
    if ((strBytes = nativeGetReadme(getHandle())) != null) {
      try {
        result = new String(strBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    return result;
  }
  
  private static native void nativeCancelLoad(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  private static native void nativeLoad(long handle);

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  protected void onDoneLoading(long errorHandle) {
    // Built before the listener check so the native error is always wrapped and then handed off or
    // disposed.
    CoreError  error = CoreError.createCoreErrorFromHandle(errorHandle);
    
    // Get join to outer listener (may be null if has been garbage collected)
    CoreDoneLoadingCallbackListener outerListener = 
        (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
    
    // Invoke outer listener callback method if not null, otherwise
    // need to dispose of arguments
    if (outerListener != null) {
      // Ownership of the error passes to the listener.
      outerListener.doneLoading(error);
    } else {
      // With no live listener the error is disposed here, or its native object would leak.
      if (error != null) { error.dispose(); }
    }
  }

  protected void onLoadStatusChanged(int loadStatusEnumValue) {
    CoreLoadStatusChangedCallbackListener outerListener = 
        (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;    
    if (outerListener != null) {
      // Converted only when a listener exists; an unknown value throws from fromValue.
      CoreLoadStatus statusEnumObj = CoreLoadStatus.fromValue(loadStatusEnumValue);
      outerListener.loadStatusChanged(statusEnumObj);
    }
  }

  protected void onRequestRequired(long requestHandle) {
    // Wrapped first so it can be disposed when nobody receives it.
    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
    
    CoreRequestRequiredCallbackListener outerListener = 
        (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
        
    if (outerListener != null) {
      outerListener.requestRequired(request);
    } else {
      // The request is released when the listener is gone or was never set.
      if (request != null) { request.dispose(); }
    }
  }

  private static native void nativeRetryLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  private static native long nativeSetDoneLoadingCallback(long handle, Object outerObject);
  private static native void nativeDestroyENCExchangeSetDoneLoadingCallback(long handle, long callbackHandle);
  
  // can be null to clear the listener
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    // Any earlier registration is always torn down first, so at most one native callback is live;
    // passing null just clears it.
    disposeDoneLoadingCallback();
    if (listener != null) {
      // Hold the outer listener weakly
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      // Set up inner (native) callback that will in turn call our listener
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this); 
    }
  }
  
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object outerObject);
  private static native void nativeDestroyENCExchangeSetLoadStatusChangedCallback(long handle, long callbackHandle);
 
  // can be null to clear the listener
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    // Clears the previous registration before installing a new one.
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      // Hold the outer listener weakly
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      // Set up inner (native) callback that will in turn call our listener
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this); 
    }
  }
  
  private static native long nativeSetRequestRequiredCallback(long handle, Object outerObject);
  private static native void nativeDestroyENCExchangeSetRequestRequiredCallback(long handle, long callbackHandle);
  
  // can be null to clear the listener
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    // Clears the previous registration before installing a new one.
    disposeRequestRequiredCallback();
    if (listener != null) {
      // Hold the outer listener weakly
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      // Set up inner (native) callback that will in turn call our listener
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this); 
    }
  }

  /**
   * Releases callbacks and the native object if dispose was never called.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Call private method
      disposeInner();
    } catch(Exception ex) {
      // Log exception but don't let it bubble up here
      System.err.println("Error - exception thrown in finalizer of CoreENCExchangeSet.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithPaths(long pathsHandle);

  public CoreENCExchangeSet(CoreArray paths) {
    // A null paths array is passed as a zero handle.
    setHandle(nativeCreateWithPaths(paths != null ? paths.getHandle() : 0));
  }

  /**
   * Used internally when wrapping an existing native handle.
   */
  protected CoreENCExchangeSet() {}

  /**
   * Sets the handle. This is only used internally.
   * 
   * @param handle
   *          the handle to set
   */
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /**
   * Dispose of the native resources associated with this object. Once disposed, the object cannot be reused.
   */
  public void dispose() {
    disposeInner();
  }

  protected static native void nativeDestroy(long handle);
  /**
   * Checks a flag to ensure that disposal is only performed once per object instance, then releases all
   * callbacks followed by the final destructor for the object.
   */
  private void disposeInner() {
    // Check whether dispose has already been called at least once in this object instance
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed while the handle is still valid, because each removal needs it.
      disposeCallbacks();
      // Call final destructor
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zero marks the object as disposed.
      setHandle(0);
    }
  }  
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }
  private void disposeDoneLoadingCallback() {

    // Check if the native callback is registered for this callback
    if (mDoneLoadingCallbackHandle != 0) {
      // Only registrations with a nonzero handle are destroyed, so repeated calls are harmless.
      nativeDestroyENCExchangeSetDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      // Release outer listener object so that it will also be garbage collected
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {

    // Check if the native callback is registered for this callback
    if (mLoadStatusChangedCallbackHandle != 0) {
      // Skipped when nothing is registered.
      nativeDestroyENCExchangeSetLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      // Release outer listener object so that it will also be garbage collected
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {

    // Check if the native callback is registered for this callback
    if (mRequestRequiredCallbackHandle != 0) {
      // Skipped when nothing is registered.
      nativeDestroyENCExchangeSetRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      // Release outer listener object so that it will also be garbage collected
      mRequestRequiredCallbackListener = null;
    }
  }
}
