/*
 * Wraps a native geodatabase sync task, reached through a long handle, and forwards every
 * operation to static native methods with that handle. The caller loads it with load, cancelLoad
 * or retryLoad and reads the outcome through getLoadStatus and getLoadError. Generating, syncing,
 * registering and unregistering geodatabases return task or job wrappers built from the handles
 * the native calls give back. Three optional listeners are registered with native code, held only
 * weakly, and called through the protected on* methods. dispose or finalize removes those
 * registrations and then destroys the native object, once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Besides the load and remote-resource contracts, it exposes the API key as a readable and
 * writable string.
 */
public class CoreGeodatabaseSyncTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource
{
  /**
   * Set by the first disposeInner call so that the native object and callbacks are released once,
   * even if dispose and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
  /**
   * Zero means there is no native object, after disposal or when the protected constructor was
   * used; every native call receives this value as its first argument.
   */
  protected long mHandle;
  
  /**
   * Held weakly, so registering a listener does not keep it alive; once it is collected, the
   * matching on* method finds null and skips the call.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * A nonzero value means a native registration exists that disposeDoneLoadingCallback must
   * destroy; the same rule holds for the other two callback handles.
   */
  private long mDoneLoadingCallbackHandle;
  
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;
  
  static
  {
    // Runs once, when the class is initialised, so the runtime environment is set up before any
    // native method here can be called.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for a zero handle; otherwise the new wrapper owns the handle, and dispose or
   * finalization destroys it.
   */
  public static CoreGeodatabaseSyncTask createCoreGeodatabaseSyncTaskFromHandle(long handle) {
    CoreGeodatabaseSyncTask result = null;
    if (handle != 0) {
      result = new CoreGeodatabaseSyncTask();
      // release any native object the constructor may have made before adopting the given handle
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Makes no native object and leaves mHandle at 0, so createCoreGeodatabaseSyncTaskFromHandle can
   * supply one.
   */
  protected CoreGeodatabaseSyncTask()
  {
  }
  
  public CoreGeodatabaseSyncTask(String path)
  {
    // The new wrapper owns the native task created for this service path.
    setHandle(nativeCreateWithURL(path));
  }
  
  public long getHandle()
  {
    return mHandle;
  }
  
  public String getAPIKey()
  {
	// Native code returns the key as UTF-8 bytes; a null byte array gives a null result rather
	// than an empty string.
	String apiKeyVal = null;
    byte[] retVal;

    retVal = nativeGetAPIKey(getHandle());
    if (retVal != null) {
      try {
        apiKeyVal = new String(retVal, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is a charset every Java platform must support, but the checked exception is still
        // wrapped as an ArcGISRuntimeException with the user-defined failure code.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return apiKeyVal;
  }

  public void setAPIKey(String apiKey)
  {
    nativeSetAPIKey(getHandle(), apiKey);
  }
  
  public String getURL()
  {
	String serviceUrlVal = null;
    byte[] retVal;

    retVal = nativeGetURL(getHandle());
    if (retVal != null) {
      try {
    	serviceUrlVal = new String(retVal, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return serviceUrlVal;
  }
  
  public CoreArcGISFeatureServiceInfo getFeatureServiceInfo()
  {
    // Native code creates the service info, which is then wrapped through that type's handle
    // factory.
    return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetFeatureServiceInfo(getHandle()));
  }
  
  public CoreError getLoadError()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  
  public CoreLoadStatus getLoadStatus()
  {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }
  
  public CoreTask createDefaultGenerateGeodatabaseParametersAsync(CoreGeometry extent)
  {
    // A null extent is passed to native code as handle 0. The returned CoreTask wraps the native
    // asynchronous operation's handle.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateGeodatabaseParametersAsync(getHandle(), extent != null ? extent.getHandle() : 0));
  }
  
  public CoreTask createDefaultSyncGeodatabaseParametersAsync(CoreGeodatabase geodatabase)
  {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
  }
  
  public CoreTask createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(CoreGeodatabase geodatabase, CoreSyncDirection syncDirection)
  {
    // syncDirection must not be null, because getValue is called on it; a null geodatabase becomes
    // handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0, syncDirection.getValue()));
  }
  
  /**
   * Static because it needs only the geodatabase and the export path, not a sync task handle;
   * importDeltaAsync works the same way.
   */
  public static CoreTask exportDeltaAsync(CoreGeodatabase geodatabase, String exportPath)
  {
    return CoreTask.createCoreTaskFromHandle(nativeExportDeltaAsync(geodatabase != null ? geodatabase.getHandle() : 0, exportPath));
  }
  
  public CoreGenerateGeodatabaseJob generateGeodatabase(CoreGenerateGeodatabaseParameters parameters, String localDatabasePath)
  {
    // Returns a job wrapper and not a CoreTask; null parameters are sent as handle 0.
    return CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(nativeGenerateGeodatabase(getHandle(), parameters != null ? parameters.getHandle() : 0, localDatabasePath));
  }
  
  public static CoreTask importDeltaAsync(CoreGeodatabase geodatabase, String importPath)
  {
    return CoreTask.createCoreTaskFromHandle(nativeImportDeltaAsync(geodatabase != null ? geodatabase.getHandle() : 0, importPath));
  }
  
  public void load()
  {
    nativeLoad(getHandle());
  }
  
  /**
   * Handles the done-loading callback registered in setDoneLoadingCallback. The error wrapper is
   * created first so that it can be handed over or released. With a live listener, the listener
   * takes the error; otherwise the error is disposed here so the native error is not left unowned.
   */
  protected void onDoneLoading(long error)
  {
    CoreError nativeError = CoreError.createCoreErrorFromHandle(error);
    
    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null)
      listener.doneLoading(nativeError);
    else if (nativeError != null)
      nativeError.dispose();
  }
  
  protected void onLoadStatusChanged(int loadStatus)
  {
    // The load status arrives as an int and is mapped with CoreLoadStatus.fromValue; no native
    // object is created, so there is nothing to release if no listener remains.
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null)
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
  }
  
  protected void onRequestRequired(long nativeRequest)
  {
    // The request is disposed here when no listener remains, in the same way onDoneLoading handles
    // its error.
    CoreRequest request = CoreRequest.createFromHandle(nativeRequest);
    
    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null)
      listener.requestRequired(request);
    else if (request != null)
      request.dispose();
  }
  
  public CoreTask registerSyncEnabledGeodatabaseAsync(CoreGeodatabase geodatabase)
  {
    return CoreTask.createCoreTaskFromHandle(nativeRegisterSyncEnabledGeodatabaseAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
  }
  
  public void retryLoad()
  {
    nativeRetryLoad(getHandle());
  }
  
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener)
  {
    // Any earlier registration is destroyed first, so a second call replaces the first, and a null
    // listener simply clears the callback.
    disposeDoneLoadingCallback();
    
    if (listener != null)
    {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      // This wrapper is passed to native code as the receiver of the callback; the returned handle
      // is kept until the registration is destroyed.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }
  
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener)
  {
    disposeLoadStatusChangedCallback();
    
    if (listener != null)
    {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }
  
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener)
  {
    disposeRequestRequiredCallback();
    
    if (listener != null)
    {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }
  
  public CoreSyncGeodatabaseJob syncGeodatabase(CoreSyncGeodatabaseParameters parameters, CoreGeodatabase geodatabase)
  {
    return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabase(getHandle(), parameters != null ? parameters.getHandle() : 0, geodatabase != null ? geodatabase.getHandle() : 0));
  }
  
  public CoreSyncGeodatabaseJob syncGeodatabaseWithSyncDirection(CoreSyncDirection direction, boolean rollbackOnFailure, CoreGeodatabase geodatabase)
  {
    // direction must not be null; rollbackOnFailure is passed to native code unchanged.
    return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabaseWithSyncDirection(getHandle(), direction.getValue(), rollbackOnFailure, geodatabase != null ? geodatabase.getHandle() : 0));
  }
  
  public CoreTask unregisterGeodatabaseAsync(CoreGeodatabase geodatabase)
  {
    return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
  }
  
  public CoreTask unregisterGeodatabaseWithSyncIdAsync(CoreGUID syncId)
  {
    // Unregisters by sync ID alone, with no geodatabase object; a null ID is sent as 0.
    return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseWithSyncIdAsync(getHandle(), syncId != null ? syncId.getHandle() : 0));
  }

  /**
   * Releases the native object if dispose was never called. Exceptions are printed rather than
   * thrown, and super.finalize runs in every case.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseSyncTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }
  
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed before the object is destroyed, because each callback's destroy call
      // passes mHandle, which must still refer to a live object.
      disposeCallbacks();
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      // Zeroed after destruction so later reads of getHandle see no object; calls through this
      // wrapper after dispose pass 0 to native code.
      setHandle(0);
    }
  }

  private void disposeCallbacks()
  {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }
  
  private void disposeDoneLoadingCallback()
  {
    // The zero check makes this a no-op when nothing is registered, so disposeCallbacks and the
    // setters can call it at any time.
    if (mDoneLoadingCallbackHandle != 0)
    {
      // The registration is destroyed before the handle and weak listener are cleared, so the
      // callback is removed from native code before the Java side forgets it.
      nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }
  
  private void disposeLoadStatusChangedCallback()
  {
    if (mLoadStatusChangedCallbackHandle != 0)
    {
      nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void disposeRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0)
    {
      nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
  
  /**
   * Native entry points. Each takes raw handles, with 0 standing for a null argument, and
   * object-returning ones give back a handle for the matching wrapper factory.
   */
  private native static void nativeCancelLoad(long handle);
  private native static long nativeCreateDefaultGenerateGeodatabaseParametersAsync(long handle, long extent);
  private native static long nativeCreateDefaultSyncGeodatabaseParametersAsync(long handle, long geodatabase);
  private native static long nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(long handle, long geodatabase, int syncDirection);
  private native static long nativeCreateWithURL(String url);
  protected native static void nativeDestroy(long handle);
  private native static long nativeExportDeltaAsync(long geodatabase, String exportPath);
  private native static long nativeGenerateGeodatabase(long handle, long parameters, String localDatabasePath);
  private native static byte[] nativeGetAPIKey(long handle);
  private native static long nativeGetFeatureServiceInfo(long handle);
  private native static long nativeGetLoadError(long handle);
  private native static int nativeGetLoadStatus(long handle);
  private native static byte[] nativeGetURL(long handle);
  private native static long nativeImportDeltaAsync(long geodatabase, String importPath);
  private native static void nativeLoad(long handle);
  private native static long nativeRegisterSyncEnabledGeodatabaseAsync(long handle, long geodatabase);
  private native static void nativeRetryLoad(long handle);
  private native static void nativeSetAPIKey(long handle, String apiKey);
  private native static long nativeSetDoneLoadingCallback(long handle, Object object);
  private native static void nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(long handle, long callback);
  private native static long nativeSetLoadStatusChangedCallback(long handle, Object object);
  private native static void nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(long handle, long callback);
  private native static long nativeSetRequestRequiredCallback(long handle, Object object);
  private native static void nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(long handle, long callback);
  private native static long nativeSyncGeodatabase(long handle, long parameters, long geodatabase);
  private native static long nativeSyncGeodatabaseWithSyncDirection(long handle, int direction, boolean rollbackOnFailure, long geodatabase);
  private native static long nativeUnregisterGeodatabaseAsync(long handle, long geodatabase);
  private native static long nativeUnregisterGeodatabaseWithSyncIdAsync(long handle, long syncId);
}
