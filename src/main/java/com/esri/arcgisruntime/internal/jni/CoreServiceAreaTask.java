/*
 * Wraps a native service area task, addressed by the long handle mHandle, so Java code can create
 * it from a service URL, a geodatabase network or a network dataset, load it, read its task info,
 * and start asynchronous default-parameter and solve operations. Each public operation passes the
 * handle to a static native method and converts what comes back: UTF-8 byte arrays become strings,
 * integer codes become enums, and handles become wrapper objects. Native code reports loading
 * events through the protected on* methods, which look up listeners held weakly by the
 * set*Callback methods. dispose, or the finalizer as a fallback, releases the callbacks and then
 * the native task, once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource, CoreResourceable {
  static {
    // The static initializer runs when the class is initialized, which happens before any
    // constructor or static native method of the class can run, so the runtime environment is set
    // up first.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Zero means there is no native object: either none has been assigned yet, or disposeInner has
   * already released it.
   */
  protected long mHandle;

  /**
   * Guards disposeInner so the native task is destroyed at most once, even if dispose and the
   * finalizer both run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * Wraps a handle obtained elsewhere; a zero handle yields null rather than an empty wrapper, so
   * callers must check for null.
   */
  public static CoreServiceAreaTask createCoreServiceAreaTaskFromHandle(long handle) {
    CoreServiceAreaTask result = null;
    if (handle != 0) {
      result = new CoreServiceAreaTask();
      if(result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }
  
  /**
   * Leaves mHandle at zero; the factory assigns the real handle afterwards through setHandle.
   */
  protected CoreServiceAreaTask() {
  }
  
  /**
   * Constructor for creating an online service area task.
   */
  public CoreServiceAreaTask(String url) {
    setHandle(nativeCreateWithURL(url));
  }
  
  /**
   * Constructor for creating a local service area task.
   * 
   * @param path The path to the local geodatabase containing a transportation network.
   * @param transportationNetworkName The name of the network contained within the geodatabase.
   */
  public CoreServiceAreaTask(String path, String transportationNetworkName) {
    setHandle(nativeCreateWithGeodatabase(path, transportationNetworkName));
  }
  
  /**
   * Constructor for creating a service area task with a custom transportation network dataset.
   * 
   * @param dataset The transportation network dataset.
   */
  public CoreServiceAreaTask(CoreTransportationNetworkDataset dataset) {
    // A null dataset is passed to native code as handle 0.
    setHandle(nativeCreateWithDataset((dataset != null) ? dataset.getHandle() : 0));
  }
  
  public long getHandle() {
    return mHandle;
  }

  @Override
  public String getAPIKey() {
    // A null buffer from native code gives a null result; otherwise the bytes are decoded as
    // UTF-8, and the checked encoding exception is rethrown as an unchecked ArcGISRuntimeException
    // carrying the user-defined-failure error code.
    String result = null;
    byte[] buffer = nativeGetAPIKey(getHandle());
    if (buffer != null) {
      try {
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  
  @Override
  public void setAPIKey(String aPIKey) {
    nativeSetAPIKey(getHandle(), aPIKey);
  }
  
  public String getURL() {
    // Decodes the same way as getAPIKey, so a null buffer gives null.
    String result = null;
    byte[] buffer = nativeGetURL(getHandle());
    if (buffer != null) {
      try {
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  
  /**
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  
  /**
   * --- Returned model value type ---
   */
  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  /**
   * --- Returns the task info for the service area task ---
   */
  public CoreServiceAreaTaskInfo getServiceAreaTaskInfo() {
    // Returns null when native code yields handle 0, because the info factory maps zero to null.
    return CoreServiceAreaTaskInfo
        .createCoreServiceAreaTaskInfoFromHandle(nativeGetServiceAreaTaskInfo(getHandle()));
  }

  /**
   * --- Returns the transportation network dataset used for a local task. ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
    return CoreTransportationNetworkDataset
        .createCoreTransportationNetworkDatasetFromHandle(nativeGetTransportationNetworkDataset(getHandle()));
  }
  
  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  
  /**
   * Creates a set of default parameters provided by the underlying transportation network layer.
   */
  public CoreTask createDefaultParametersAsync() {
    // The result wraps the native asynchronous operation rather than the parameters themselves, so
    // the caller gets the parameters through the returned CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }
  
  /**
   * Native code calls this when loading finishes. If no listener is set, the listener was cleared,
   * or it has been garbage collected, nobody takes the error wrapper, so it is disposed here;
   * otherwise the listener receives it and becomes responsible for it.
   */
  protected void onDoneLoading(long error) {
    CoreError coreError = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener
        .get() : null;
    if (listener == null) {
      if (null != coreError)
        coreError.dispose();
    } else {
      listener.doneLoading(coreError);
    }
  }
  
  /**
   * The status code is converted and delivered only when a live listener exists; otherwise it is
   * dropped.
   */
  protected void onLoadStatusChanged(int loadStatus) {
    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener
        .get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }
  
  /**
   * Follows the same ownership rule as onDoneLoading: without a live listener the request wrapper
   * is disposed, and with one the listener takes it.
   */
  protected void onRequestRequired(long request) {
    CoreRequest coreRequest = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener
        .get() : null;
    if (listener == null) {
      if (null != coreRequest)
        coreRequest.dispose();
    } else {
      listener.requestRequired(coreRequest);
    }
  }
  
  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  
  /**
   * Native registration handle for the done-loading callback; zero means nothing is registered.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly so this task does not keep the listener alive; a collected listener is treated as
   * absent by onDoneLoading.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    // The previous registration is released first, so at most one native callback of this kind
    // exists and passing null just unregisters. Native code receives this object, not the
    // listener, and calls back into onDoneLoading.
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }
  
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener ) {
    // Follows the same replace-then-register pattern as setDoneLoadingCallback, with
    // onLoadStatusChanged as the entry point.
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }
  
  private long mRequestRequiredCallbackHandle;

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    // Follows the same replace-then-register pattern, with onRequestRequired as the entry point.
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }
  
  @Override
  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    // A null provider is passed as handle 0.
    nativeSetResourceProvider(getHandle(), (resourceProvider != null) ? resourceProvider.getHandle() : 0);
  }

  /**
   * Solves a service area task with the provided parameters
   */
  public CoreTask solveServiceAreaAsync(CoreServiceAreaParameters parameters) {
    // Null parameters are passed as handle 0; the returned CoreTask wraps the native solve
    // operation.
    return CoreTask.createCoreTaskFromHandle(nativeSolveServiceAreaAsync(getHandle(),
        (parameters != null) ? parameters.getHandle() : 0));
  }
  
  @Override
  protected void finalize() throws Throwable {
    // A fallback for instances that were never disposed. Exceptions are printed to standard error
    // instead of propagating, and super.finalize runs in every case.
    try {
      disposeInner();
      
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaTask.\n" + e.getMessage());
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
    // compareAndSet lets only the first caller through, so later dispose or finalize calls do
    // nothing.
    if(mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed first because their destroy calls pass mHandle, which is zeroed at
      // the end of this block.
      disposeCallbacks();
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // The zero check lets each dispose*Callback be called when nothing is registered, as every
    // setter does on each call.
    if(mDoneLoadingCallbackHandle != 0) {
      nativeDestroyServiceAreaTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }
  
  private void disposeLoadStatusChangedCallback() {
    if(mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyServiceAreaTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if(mRequestRequiredCallbackHandle != 0) {
      nativeDestroyServiceAreaTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);
  private static native long nativeCreateDefaultParametersAsync(long handle);
  private static native long nativeCreateWithDataset(long dataset);
  private static native long nativeCreateWithGeodatabase(String path, String transportationNetworkName);
  private static native long nativeCreateWithURL(String url);
  /**
   * Protected so the factory and subclasses can reach it.
   */
  protected static native void nativeDestroy(long handle);
  private static native byte[] nativeGetAPIKey(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetServiceAreaTaskInfo(long handle);
  private static native long nativeGetTransportationNetworkDataset(long handle);
  private static native byte[] nativeGetURL(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetAPIKey(long handle, String aPIKey);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyServiceAreaTaskDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyServiceAreaTaskLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetRequestRequiredCallback(long handle, Object callback);
  private static native void nativeDestroyServiceAreaTaskRequestRequiredCallback(long handle, long callbackHandle);
  private static native void nativeSetResourceProvider(long handle, long resourceProvider);
  private static native long nativeSolveServiceAreaAsync(long handle, long parameters);
}
