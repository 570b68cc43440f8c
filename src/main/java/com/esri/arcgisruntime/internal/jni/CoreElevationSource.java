package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native elevation source handle. The handle is released once, by dispose()
 * or the finalizer, and native callbacks are unregistered before that happens.
 */
public class CoreElevationSource implements CoreInstanceId, CoreLoadable {

  /**
   * Factory for creating the correct type of object from the handle. If a handle that does not
   * correspond to an existingly C++ object with one of the known types is passed in then an exception 
   * is thrown. If 0 is passed in then a null object is returned.
   *
   * @param nativeHandle native handle
   * @return object of correct type or null if 0 is passed in.
   */
  public static CoreElevationSource createFromHandle(long nativeHandle) {
    CoreElevationSource result = null;
    if (nativeHandle != 0L) {
      // fromValue throws for an int that has no enum constant. An unmapped native type therefore
      // fails there, before the switch is reached.
      final CoreElevationSourceType nativeType = CoreElevationSourceType.fromValue(nativeGetObjectType(nativeHandle));
      switch (nativeType) {
        case ARCGISTILEDELEVATIONSOURCE:
          result = CoreArcGISTiledElevationSource.createCoreArcGISTiledElevationSourceFromHandle(nativeHandle);
          break;
        case RASTERELEVATIONSOURCE:
          result = CoreRasterElevationSource.createCoreRasterElevationSourceFromHandle(nativeHandle);
          break;
        // UNKNOWN is a real enum constant, so it needs its own rejection here. Other constants
        // added later would also fall into default and throw.
        case UNKNOWN:
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + nativeType.toString());
      }
    }
    return result;
  }
  
  /**
   * Static factory for creating new object wrapping specific native handle.
   * @param nativeHandle native handle
   * @return new Java wrapper object to be used for accessing the object by Java code.
   */
  public static CoreElevationSource createCoreElevationSourceFromHandle(long nativeHandle) {
    CoreElevationSource result = null;
    if (nativeHandle != 0L) {
      result = new CoreElevationSource();
      // A fresh wrapper from the empty constructor still has mHandle 0, so this destroy branch
      // does not run for it.
      if (result.getHandle() != 0) {
        result.nativeDestroy(result.getHandle());
      }
      // From here the wrapper owns nativeHandle, and dispose() or finalization will pass it to
      // nativeDestroy.
      result.setHandle(nativeHandle);
    }
    return result;
  }
  
  static {
    // Runs once per class load, so the runtime is initialised before any native method of this
    // class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }  

  protected CoreElevationSource () {
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  @Override
  public Long getInstanceId() {
    // Fetched once and then cached. After dispose() a cached id is still returned, but a first
    // call made after dispose() passes handle 0 to native.
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
    }
    
    return this.mInstanceId;
  }
  
  public boolean getIsEnabled() {
    return nativeGetIsEnabled(getHandle());
  }

  public void setIsEnabled(boolean enabled) {
    nativeSetIsEnabled(getHandle(), enabled);
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public String getName() {
    String result = null;

    // A null byte array gives a null name, not an empty string.
    byte[] strBytes = nativeGetName(getHandle());
    if (strBytes != null) {
      try {
        result = new String(strBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return result;
  }

  public void setName( String value) {
    nativeSetName(getHandle(), value);
  }

  public CoreElevationSourceType getObjectType() {
    return CoreElevationSourceType.fromValue(nativeGetObjectType(getHandle()));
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
   * Called from native code through the object passed in nativeSetDoneLoadingCallback. The
   * CoreError goes to the listener, or it is disposed here when no listener is reachable, so it is
   * never left unowned.
   */
  protected void onDoneLoading(long error) {
    CoreError nativeObj = CoreError.createCoreErrorFromHandle(error);
    
    CoreDoneLoadingCallbackListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      // The listener is held only weakly. If it has been collected, this behaves as if no listener
      // were set.
      listener = mDoneLoadingCallbackListener.get();
    }
    
    if (listener != null) {
      listener.doneLoading(nativeObj);
    } else if (nativeObj != null) {
      nativeObj.dispose();
    }
  }

  protected void onLoadStatusChanged(int newLoadStatus) {
    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }
    
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(newLoadStatus));
    }
  }

  /**
   * Same hand-off rule as onDoneLoading: the listener receives the CoreRequest, otherwise it is
   * disposed here.
   */
  protected void onRequestRequired(long request) {
    CoreRequest nativeObj = CoreRequest.createFromHandle(request);
    
    CoreRequestRequiredCallbackListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
    
    if (listener != null) {
      listener.requestRequired(nativeObj);
    } else if (nativeObj != null) {
      nativeObj.dispose();
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    // Any previous registration is removed first, so at most one native callback of each kind
    // exists. Passing null only clears.
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      // Native code keeps a reference to this wrapper, not to the listener. Callers must hold
      // their own strong reference to the listener, or callbacks stop once it is collected.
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
   * Releases native resources if not yet released before it is garbage collected.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are logged, not rethrown, and super.finalize() always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreElevationSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /**
   * Disposes associated native resources.
   * Any Java code with a reference to this Object should not call its methods after it has been disposed. 
   */
  public void dispose() {
    // Safe to call repeatedly; only the first call reaches native code.
    disposeInner();
  }
  
  /**
   * The native handle wrapped by this Java object.
   */
  protected long mHandle;

  /**
   * Lazily fetched native instance id.
   */
  private volatile Long mInstanceId;
  
  
  /**
   * Helper for checking if dispose has been called.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * Callback handle used for the done loading callback.
   */
  private long mDoneLoadingCallbackHandle;
  
  /**
   * Listener that gets notified when loading is done. 
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  
  /**
   * Callback handle used for the load status changed callback.
   */
  private long mLoadStatusChangedCallbackHandle;
  
  /**
   * Listener that gets notified when the load status changes. 
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  
  /**
   * Callback handle used for the request required callback.
   */
  private long mRequestRequiredCallbackHandle;
  
  /**
   * Listener that gets notified when a request is required. 
   */
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  
  /**
   * The non-public inner dispose method.
   */
  private void disposeInner() {
    // protect against double disposal:
    if (mDisposed.compareAndSet(false, true )) {
      // Callbacks are removed before nativeDestroy because their removal calls still pass mHandle
      // to native.
      disposeCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      // After this, every method passes handle 0 to native.
      setHandle(0L);
    }
  }
  
  /**
   * Helper method that disposes all currently active callbacks.
   */
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }
  
  private void disposeDoneLoadingCallback() {
    // A callback handle of 0 means nothing is registered. Resetting both fields makes a repeat
    // call a no-op.
    if (mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyElevationSourceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }
  
  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyElevationSourceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyElevationSourceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
  
  private static native void nativeCancelLoad(long nativeHandle);
  protected static native void nativeDestroy(long nativeHandle);
  private static native long nativeGetInstanceId(long nativeHandle);
  private static native boolean nativeGetIsEnabled(long nativeHandle);
  private static native long nativeGetLoadError(long nativeHandle);
  private static native int nativeGetLoadStatus(long nativeHandle);
  private static native byte[] nativeGetName(long nativeHandle);
  private static native int nativeGetObjectType(long nativeHandle);
  private static native void nativeLoad(long nativeHandle);
  private static native void nativeRetryLoad(long nativeHandle);
  private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object nativeObj);
  private static native void nativeDestroyElevationSourceDoneLoadingCallback(long nativeHandle, long callbackHandle);
  private static native void nativeSetIsEnabled(long nativeHandle, boolean isEnabled);
  private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object nativeObj);
  private static native void nativeDestroyElevationSourceLoadStatusChangedCallback(long nativeHandle, long callbackHandle);
  private static native void nativeSetName(long nativeHandle, String name);
  private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object nativeObj);
  private static native void nativeDestroyElevationSourceRequestRequiredCallback(long nativeHandle, long callbackHandle);

}
