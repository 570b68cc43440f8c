/*
 * Wraps a native indoor positioning definition that reports its data origin, its Bluetooth and
 * Wi-Fi capability, and its positioning table or service geodatabase URL, and that follows the
 * CoreLoadable load cycle. Load, retry and cancel go straight to native code. Up to three
 * listeners receive done-loading, status-change and request-required notifications. Each listener
 * is held weakly next to a native registration handle. Registering a listener replaces the earlier
 * registration, and dispose removes all registrations before destroying the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorPositioningDefinition
  implements CoreLoadable
{
  /**
   * Makes sure teardown runs at most once, whether it is started by dispose or by the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Address of the native definition; zero means no object or one already released.
   */
  protected long mHandle;
  /**
   * Held weakly, so registering a listener does not keep it alive. Once the listener is collected,
   * its notifications are dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Native registration for the done-loading callback; zero means nothing is registered, which is
   * what the matching dispose method checks.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;
  
  /**
   * Adopts a nonzero native handle, which this wrapper later destroys; a zero handle gives null.
   */
  public static CoreIndoorPositioningDefinition createCoreIndoorPositioningDefinitionFromHandle(long handle)
  {
    CoreIndoorPositioningDefinition definition = null;
    if (handle != 0L)
    {
      definition = new CoreIndoorPositioningDefinition();
      if (definition.mHandle != 0L) {
        nativeDestroy(definition.mHandle);
      }
      definition.setHandle(handle);
    }
    return definition;
  }
  
  protected CoreIndoorPositioningDefinition() {}
  
  public long getHandle()
  {
    return this.mHandle;
  }
  
  public CoreIndoorPositioningDataOrigin getDataOrigin()
  {
    return CoreIndoorPositioningDataOrigin.fromValue(nativeGetDataOrigin(getHandle()));
  }
  
  public boolean getIsBluetoothCapable()
  {
    return nativeGetIsBluetoothCapable(getHandle());
  }
  
  public boolean getIsWifiCapable()
  {
    return nativeGetIsWifiCapable(getHandle());
  }
  
  @Override
  public CoreError getLoadError()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  
  @Override
  public CoreLoadStatus getLoadStatus()
  {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  public CoreIndoorPositioningTableInfo getPositioningTableInfo()
  {
    return CoreIndoorPositioningTableInfo.createCoreIndoorPositioningTableInfoFromHandle(nativeGetPositioningTableInfo(getHandle()));
  }
  
  /**
   * Decodes the UTF-8 bytes returned by native code. A null array gives null, and an encoding
   * failure is rethrown as an ArcGISRuntimeException with the common user-defined failure code.
   */
  public String getServiceGeodatabaseURL()
  {
    String url = null;
    
    byte[] bytes = nativeGetServiceGeodatabaseURL(getHandle());
    if (bytes != null) {
      try
      {
        url = new String(bytes, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return url;
  }
  
  @Override
  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }
  
  @Override
  public void load()
  {
    nativeLoad(getHandle());
  }
  
  /**
   * The wrapped error passes to the listener, which then owns it. With no live listener, the error
   * is disposed here so its native object is still released.
   */
  protected void onDoneLoading(long errorHandle)
  {
    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
    
    CoreDoneLoadingCallbackListener listener = null;
    if (this.mDoneLoadingCallbackListener != null) {
      listener = this.mDoneLoadingCallbackListener.get();
    }
    if (listener != null) {
      listener.doneLoading(error);
    } else if (error != null) {
      error.dispose();
    }
  }
  
  /**
   * The raw status is converted with CoreLoadStatus.fromValue only when a listener is alive. An
   * unknown status value is therefore ignored when nobody is listening.
   */
  protected void onLoadStatusChanged(int status)
  {
    CoreLoadStatusChangedCallbackListener listener = null;
    if (this.mLoadStatusChangedCallbackListener != null) {
      listener = this.mLoadStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
    }
  }
  
  /**
   * As with done-loading, the wrapped request goes to a live listener, and otherwise it is
   * disposed here.
   */
  protected void onRequestRequired(long requestHandle)
  {
    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
    
    CoreRequestRequiredCallbackListener listener = null;
    if (this.mRequestRequiredCallbackListener != null) {
      listener = this.mRequestRequiredCallbackListener.get();
    }
    if (listener != null) {
      listener.requestRequired(request);
    } else if (request != null) {
      request.dispose();
    }
  }
  
  @Override
  public void retryLoad()
  {
    nativeRetryLoad(getHandle());
  }
  
  /**
   * Unregisters any earlier callback first, so at most one native registration exists; passing
   * null only unregisters. The definition itself is registered as the callback target, and the
   * listener is reached later through the weak reference.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener)
  {
    disposeDoneLoadingCallback();
    if (listener != null)
    {
      this.mDoneLoadingCallbackListener = new WeakReference(listener);
      this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
    }
  }
  
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener)
  {
    disposeLoadStatusChangedCallback();
    if (listener != null)
    {
      this.mLoadStatusChangedCallbackListener = new WeakReference(listener);
      this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
    }
  }
  
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener)
  {
    disposeRequestRequiredCallback();
    if (listener != null)
    {
      this.mRequestRequiredCallbackListener = new WeakReference(listener);
      this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
    }
  }
  
  @Override
  protected void finalize()
    throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreIndoorPositioningDefinition.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle)
  {
    this.mHandle = handle;
  }
  
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner()
  {
    if (this.mDisposed.compareAndSet(false, true))
    {
      // Callbacks are unregistered first, because their teardown passes the native handle that is
      // destroyed and set to zero next.
      disposeCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }
  
  private void disposeCallbacks()
  {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }
  
  /**
   * Does nothing when no registration exists, so repeated calls, including the unregister step in
   * each setter, have no effect.
   */
  private void disposeDoneLoadingCallback()
  {
    if (this.mDoneLoadingCallbackHandle != 0L)
    {
      nativeDestroyIndoorPositioningDefinitionDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0L;
      this.mDoneLoadingCallbackListener = null;
    }
  }
  
  private void disposeLoadStatusChangedCallback()
  {
    if (this.mLoadStatusChangedCallbackHandle != 0L)
    {
      nativeDestroyIndoorPositioningDefinitionLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0L;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void disposeRequestRequiredCallback()
  {
    if (this.mRequestRequiredCallbackHandle != 0L)
    {
      nativeDestroyIndoorPositioningDefinitionRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0L;
      this.mRequestRequiredCallbackListener = null;
    }
  }
  
  private static native void nativeCancelLoad(long handle);
  
  protected static native void nativeDestroy(long handle);
  
  private static native int nativeGetDataOrigin(long handle);
  
  private static native boolean nativeGetIsBluetoothCapable(long handle);
  
  private static native boolean nativeGetIsWifiCapable(long handle);
  
  private static native long nativeGetLoadError(long handle);
  
  private static native int nativeGetLoadStatus(long handle);
  
  private static native long nativeGetPositioningTableInfo(long handle);
  
  private static native byte[] nativeGetServiceGeodatabaseURL(long handle);
  
  private static native void nativeLoad(long handle);
  
  private static native void nativeRetryLoad(long handle);
  
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
  
  private static native void nativeDestroyIndoorPositioningDefinitionDoneLoadingCallback(long handle, long callbackHandle);
  
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
  
  private static native void nativeDestroyIndoorPositioningDefinitionLoadStatusChangedCallback(long handle, long callbackHandle);
  
  private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
  
  private static native void nativeDestroyIndoorPositioningDefinitionRequestRequiredCallback(long handle, long callbackHandle);
  
  /**
   * Runs at class initialization, before any native method of this class can be called.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
