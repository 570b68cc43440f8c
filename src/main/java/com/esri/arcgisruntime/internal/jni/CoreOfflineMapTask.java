/*
 * Wraps a native offline-map task behind a long handle, created from either an online map or a
 * portal item. Each public call is forwarded to a static native method with that handle, and
 * returned handles are turned into Core wrappers. Parameter-building and query methods return
 * CoreTask wrappers, while generating or downloading an offline map returns a job wrapper. Every
 * object argument is reduced to its handle, with null sent as 0. Four event kinds are registered
 * natively with this object and forwarded to weakly held listeners. dispose and finalize share one
 * once-only path that removes all callbacks and then destroys the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapTask implements CoreLoadable {

  /**
   * Native object pointer, where 0 means there is no native object; it is reset to 0 on disposal,
   * after which wrapper methods pass 0 to native code.
   */
  protected long mHandle;
  // Keep track of whether the object has been disposed
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Listeners are held weakly so the task does not keep them alive. Each one pairs with the handle
   * field after it, which is nonzero only while that event kind is registered natively.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreEnsureOnlineMapHasRequestHandlerCallbackListener> mEnsureOnlineMapHasRequestHandlerCallbackListener;
  private long mEnsureOnlineMapHasRequestHandlerCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  static {
    // Initialize the ArcGIS Runtime environment
    ArcGISRuntimeEnvironment.initialize();
  }

  // Static method to create a new object from a handle
  public static CoreOfflineMapTask createCoreOfflineMapTaskFromHandle(long handle) {

    // A 0 handle means there is no native object, so the caller gets null instead of a wrapper.
    if (handle == 0) {
      return null;
    }

    // Create the object
    CoreOfflineMapTask coreOfflineMapTask = new CoreOfflineMapTask();

    if (coreOfflineMapTask.mHandle != 0) {
      // If the object already has a handle, destroy it
      nativeDestroy(coreOfflineMapTask.mHandle);
    }

    // Set its handle
    coreOfflineMapTask.setHandle(handle);

    return coreOfflineMapTask;
  }

  protected CoreOfflineMapTask() {
    // Do nothing, should use the factory to create objects, not this constructor directly
  }

  /**
   * A null map is sent as handle 0.
   */
  public CoreOfflineMapTask(CoreMap onlineMap) {
    setHandle(nativeCreateWithOnlineMap((onlineMap != null) ? onlineMap.getHandle() : 0));
  }

  /**
   * Follows the same null-to-0 rule; the two public constructors differ only in which native
   * creator they call.
   */
  public CoreOfflineMapTask(CorePortalItem portalItem) {
    setHandle(nativeCreateWithPortalItem((portalItem != null) ? portalItem.getHandle() : 0));
  }

  // Getter for the mHandle member variable
  public long getHandle() {
    return mHandle;
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    // The int from native code is mapped to the enum by fromValue.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreMap getOnlineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
  }

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Returns a CoreTask wrapping the native asynchronous operation, not the parameters themselves.
   * A null area is sent as handle 0.
   */
  public CoreTask createDefaultDownloadPreplannedOfflineMapParametersAsync(CorePreplannedMapArea preplannedMapArea) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(getHandle(), (preplannedMapArea != null) ? preplannedMapArea.getHandle() : 0));
  }

  public CoreTask createDefaultGenerateOfflineMapParametersAsync(CoreGeometry areaOfInterest) {
    // The area geometry is reduced to its handle, with 0 for null; the result arrives through the
    // returned CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateOfflineMapParametersAsync(getHandle(), (areaOfInterest != null) ? areaOfInterest.getHandle() : 0));
  }

  public CoreTask createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(CoreGeometry areaOfInterest, double minScale, double maxScale) {
    // minScale and maxScale are passed through unchanged, and no range check is made here.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(getHandle(), (areaOfInterest != null) ? areaOfInterest.getHandle() : 0, minScale, maxScale));
  }

  public CoreTask createGenerateOfflineMapParameterOverridesAsync(CoreGenerateOfflineMapParameters parameters) {
    // The existing parameters are sent by handle, and the overrides come back through the returned
    // CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeCreateGenerateOfflineMapParameterOverridesAsync(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMapWithParameters(CoreDownloadPreplannedOfflineMapParameters parameters, String downloadDirectoryPath) {
    // The directory path string is handed to native code as given, with no check here. The
    // returned handle becomes a download job wrapper.
    return CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(nativeDownloadPreplannedOfflineMapWithParameters(getHandle(), (parameters != null) ? parameters.getHandle() : 0, downloadDirectoryPath));
  }

  public CoreGenerateOfflineMapJob generateOfflineMap(CoreGenerateOfflineMapParameters parameters, String downloadDirectoryPath) {
    // Same as the preplanned download, but the returned handle becomes a generate job wrapper.
    return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(nativeGenerateOfflineMap(getHandle(), (parameters != null) ? parameters.getHandle() : 0, downloadDirectoryPath));
  }

  public CoreGenerateOfflineMapJob generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(CoreGenerateOfflineMapParameters parameters, String downloadDirectoryPath, CoreGenerateOfflineMapParameterOverrides parameterOverrides) {
    // Like generateOfflineMap, but also sends the overrides handle, which is 0 when the overrides
    // are null.
    return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(getHandle(), (parameters != null) ? parameters.getHandle() : 0, downloadDirectoryPath, (parameterOverrides != null) ? parameterOverrides.getHandle() : 0));
  }

  public CoreTask getOfflineMapCapabilitiesAsync(CoreGenerateOfflineMapParameters parameters) {
    // The parameters are sent by handle, and the capabilities result arrives through the returned
    // CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeGetOfflineMapCapabilitiesAsync(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  public CoreTask getPreplannedMapAreasAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetPreplannedMapAreasAsync(getHandle()));
  }

  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * When a listener is reachable, it receives ownership of the error wrapper. Otherwise the
   * wrapper is disposed here so its native object is freed. A 0 handle yields null, which is still
   * passed to a reachable listener.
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

  /**
   * This event carries no data, so unlike the error and request events there is nothing to dispose
   * when the listener is gone.
   */
  protected void onEnsureOnlineMapHasRequestHandler() {

    CoreEnsureOnlineMapHasRequestHandlerCallbackListener listener = null;
    if (mEnsureOnlineMapHasRequestHandlerCallbackListener != null) {
      listener = mEnsureOnlineMapHasRequestHandlerCallbackListener.get();
    }

    if (listener != null) {
      listener.ensureOnlineMapHasRequestHandler();
    }
  }

  protected void onLoadStatusChanged(int loadStatus) {

    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }

    if (listener != null) {
      // The int status is converted with fromValue only when a listener is reachable; otherwise
      // the event is dropped.
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  /**
   * The same ownership rule as onDoneLoading applies: the listener takes the request, or the
   * request is disposed when the listener is missing or collected.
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

    // Removing the old registration first keeps one native registration per event kind, so a null
    // listener simply unregisters.
    disposeDoneLoadingCallback();

    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      // The native side receives this object rather than the listener, so events arrive in
      // onDoneLoading and reach the listener only through the weak reference.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void setEnsureOnlineMapHasRequestHandlerCallback(CoreEnsureOnlineMapHasRequestHandlerCallbackListener listener) {

    disposeEnsureOnlineMapHasRequestHandlerCallback();

    if (listener != null) {
      mEnsureOnlineMapHasRequestHandlerCallbackListener = new WeakReference<CoreEnsureOnlineMapHasRequestHandlerCallbackListener>(listener);
      // Same pattern; events arrive in onEnsureOnlineMapHasRequestHandler.
      mEnsureOnlineMapHasRequestHandlerCallbackHandle = nativeSetEnsureOnlineMapHasRequestHandlerCallback(mHandle, this);
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {

    disposeLoadStatusChangedCallback();

    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      // Same pattern; status events arrive in onLoadStatusChanged.
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {

    disposeRequestRequiredCallback();

    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      // Same pattern; request events arrive in onRequestRequired, which disposes the request if no
      // listener is left.
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    // A failing release is caught and printed rather than thrown out of the finalizer, and
    // super.finalize still runs through the finally block.
    try {
      // Release the callbacks and the native handle
      disposeInner();
    } catch (Exception e) {
      // Log the exception
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapTask.\n"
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
    // compareAndSet ensures only the first caller, whether dispose, finalize or a concurrent
    // thread, releases anything. Every later call returns without effect.
    if (mDisposed.compareAndSet(false, true)) {
      // First delete any callbacks with a reference to the object
      disposeCallbacks();
      // Delete the handle
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, wrapper calls pass 0 instead of the destroyed pointer.
      setHandle(0);
    }
  }

  /**
   * This must run while mHandle still holds the native pointer, because each destroy call below
   * takes it along with the callback handle.
   */
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeEnsureOnlineMapHasRequestHandlerCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {

    // A zero handle means this event kind is not registered, so the call does nothing. The handle
    // and listener are cleared together.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyOfflineMapTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeEnsureOnlineMapHasRequestHandlerCallback() {

    // Same rule as the other disposers: nothing happens unless a registration exists, and both
    // fields are reset together.
    if (mEnsureOnlineMapHasRequestHandlerCallbackHandle != 0) {
      nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(mHandle, mEnsureOnlineMapHasRequestHandlerCallbackHandle);
      mEnsureOnlineMapHasRequestHandlerCallbackHandle = 0;
      mEnsureOnlineMapHasRequestHandlerCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {

    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyOfflineMapTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {

    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyOfflineMapTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(long handle, long preplannedMapAreaHandle);

  private static native long nativeCreateDefaultGenerateOfflineMapParametersAsync(long handle, long areaOfInterestHandle);

  private static native long nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(long handle, long areaOfInterestHandle, double minScale, double maxScale);

  private static native long nativeCreateGenerateOfflineMapParameterOverridesAsync(long handle, long parametersHandle);

  private static native long nativeCreateWithOnlineMap(long onlineMapHandle);

  private static native long nativeCreateWithPortalItem(long portalItemHandle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeDownloadPreplannedOfflineMapWithParameters(long handle, long parametersHandle, String downloadDirectoryPath);

  private static native long nativeGenerateOfflineMap(long handle, long generateOfflineMapParametersHandle, String downloadDirectoryPath);

  private static native long nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(long handle, long generateOfflineMapParametersHandle, String downloadDirectoryPath, long parameterOverridesHandle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetOfflineMapCapabilitiesAsync(long handle, long parametersHandle);

  private static native long nativeGetOnlineMap(long handle);

  private static native long nativeGetPortalItem(long handle);

  private static native long nativeGetPreplannedMapAreasAsync(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackListener);

  private static native void nativeDestroyOfflineMapTaskDoneLoadingCallback(long handle, long callbackHandle);

  private static native long nativeSetEnsureOnlineMapHasRequestHandlerCallback(long handle, Object callbackListener);

  private static native void nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackListener);

  private static native void nativeDestroyOfflineMapTaskLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object callbackListener);

  private static native void nativeDestroyOfflineMapTaskRequestRequiredCallback(long handle, long callbackHandle);
}
