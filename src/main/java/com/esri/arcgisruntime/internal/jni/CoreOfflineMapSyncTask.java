/*
 * Wraps a native offline-map sync task behind a long handle, forwarding each public call to a
 * static native method with that handle and wrapping returned handles in Core objects. Three event
 * kinds (done loading, load status changed, request required) are registered natively with this
 * object, while the Java listener is held only through a weak reference. The protected on...
 * methods forward each event to that listener if it is still reachable. dispose and finalize share
 * one release path that unregisters every callback before destroying the native object, and an
 * atomic flag makes that path run at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapSyncTask implements CoreLoadable {

  /**
   * Native object pointer, where 0 means there is no native object; it is 0 after disposal, and
   * every wrapper method then passes that 0 to native code unchanged.
   */
  protected long mHandle;
  // Keep track of whether the object has been disposed
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Held weakly so the task does not keep the listener alive; once the listener is collected,
   * events find null and are dropped. Each listener field pairs with the handle field below it,
   * which is nonzero only while a native registration exists.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  static {
    // Initialize the ArcGIS Runtime environment
    ArcGISRuntimeEnvironment.initialize();
  }

  // Static method to create a new object from a handle
  public static CoreOfflineMapSyncTask createCoreOfflineMapSyncTaskFromHandle(long handle) {

    // A 0 handle means there is no native object, so no wrapper is made and the caller gets null.
    if (handle == 0) {
      return null;
    }

    // Create the object
    CoreOfflineMapSyncTask coreOfflineMapSyncTask = new CoreOfflineMapSyncTask();

    if (coreOfflineMapSyncTask.mHandle != 0) {
      // If the object already has a handle, destroy it
      nativeDestroy(coreOfflineMapSyncTask.mHandle);
    }

    // Set its handle
    coreOfflineMapSyncTask.setHandle(handle);

    return coreOfflineMapSyncTask;
  }

  protected CoreOfflineMapSyncTask() {
    // Do nothing, should use the factory to create objects, not this constructor directly
  }

  public CoreOfflineMapSyncTask(CoreMap map) {
    // A null map is sent to native code as handle 0.
    setHandle(nativeCreateWithMap((map != null) ? map.getHandle() : 0));
  }

  // Getter for the mHandle member variable
  public long getHandle() {
    return mHandle;
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    // Native code reports the status as an int, which fromValue maps to the enum.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreMap getMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetMap(getHandle()));
  }

  public CoreArrayObservable getPortalItems() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPortalItems(getHandle()));
  }

  public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
    return CoreOfflineMapUpdateCapabilities.createCoreOfflineMapUpdateCapabilitiesFromHandle(nativeGetUpdateCapabilities(getHandle()));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask checkForUpdatesAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCheckForUpdatesAsync(getHandle()));
  }

  public CoreTask createDefaultOfflineMapSyncParametersAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultOfflineMapSyncParametersAsync(getHandle()));
  }

  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * When a listener is reachable, ownership of the error wrapper passes to it. Otherwise the
   * wrapper is disposed here so its native object is released. A 0 handle yields a null error,
   * which is still passed on to a reachable listener.
   */
  protected void onDoneLoading(long coreErrorHandle) {

    // Get the CoreError from the handle, may return null

    CoreError coreError = CoreError.createCoreErrorFromHandle(coreErrorHandle);

    CoreDoneLoadingCallbackListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }

    if (listener != null) {
      listener.doneLoading(coreError);
    } else if (coreError != null) {
      coreError.dispose();
    }
  }

  protected void onLoadStatusChanged(int loadStatus) {

    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }

    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: the listener takes the request, or the request is
   * disposed when the listener was never set or has been collected.
   */
  protected void onRequestRequired(long requestHandle) {

    // Get the CoreRequest from the handle

    CoreRequest coreRequest = CoreRequest.createFromHandle(requestHandle);

    CoreRequestRequiredCallbackListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }

    if (listener != null) {
      listener.requestRequired(coreRequest);
    } else if (coreRequest != null) {
      coreRequest.dispose();
    }
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {

    // Dropping the old registration first keeps at most one native registration per event kind, so
    // passing null just unregisters.
    disposeDoneLoadingCallback();

    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      // The native side is given this object rather than the listener, so the listener is reached
      // only through the weak reference in onDoneLoading.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {

    disposeLoadStatusChangedCallback();

    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      // Same pattern as setDoneLoadingCallback. Status events reach the listener through
      // onLoadStatusChanged.
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {

    disposeRequestRequiredCallback();

    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      // Same pattern again; request events go through onRequestRequired, which disposes the
      // request if no listener is left.
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }


  public CoreOfflineMapSyncJob syncOfflineMap(CoreOfflineMapSyncParameters parameters) {
    // A null parameters object is sent as handle 0, and the returned handle becomes a sync job
    // wrapper.
    return CoreOfflineMapSyncJob.createCoreOfflineMapSyncJobFromHandle(nativeSyncOfflineMap(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  @Override
  protected void finalize() throws Throwable {
    // Exceptions are caught, so a failing release is only printed to standard error. The finally
    // block ensures super.finalize runs in every case.
    try {
      // Release the callbacks and the native handle
      disposeInner();
    } catch (Exception e) {
      // Log the exception
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncTask.\n"
          + e.getMessage());
      // Print the call stack for debugging purposes
      e.printStackTrace();
    } finally {
      // Now call the parent class finalizer
      super.finalize();
    }
  }

  // Setter for the handle member variable
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of dispose, finalize or any concurrent call perform the
    // release; every later call does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // First delete any callbacks with a reference to the object
      disposeCallbacks();
      // Delete the handle
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later wrapper calls pass 0 rather than the destroyed pointer.
      // Callbacks must be removed before this point because their native destroy calls take
      // mHandle.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {

    // A zero callback handle means nothing is registered, so repeated calls, and calls made before
    // any setter, do nothing. Both fields are cleared together so the listener and the
    // registration never disagree.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {

    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {

    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCheckForUpdatesAsync(long handle);

  private static native long nativeCreateDefaultOfflineMapSyncParametersAsync(long handle);

  private static native long nativeCreateWithMap(long mapHandle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetMap(long handle);

  private static native long nativeGetPortalItems(long handle);

  private static native long nativeGetUpdateCapabilities(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackListener);

  private static native void nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackListener);

  private static native void nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object callbackListener);

  private static native void nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(long handle, long callbackHandle);

  private static native long nativeSyncOfflineMap(long handle, long parametersHandle);
}
