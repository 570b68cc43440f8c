/*
 * Wraps a native utility network object behind a long handle and forwards each getter and
 * operation to a static native method, turning returned handles back into wrapper objects through
 * the other types' fromHandle factories. Null object arguments cross the boundary as handle 0, and
 * enum arguments cross as their integer values. Loading is driven through load, cancelLoad and
 * retryLoad. Progress is delivered to the three protected on-methods once a listener is registered
 * with the matching setter. Disposal, explicit or from finalize, first unregisters those callbacks
 * and then destroys the handle, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetwork implements CoreInstanceId, CoreLoadable, CoreRemoteResource {

  static {
    // Runs when the class is first initialized, so the runtime environment is set up before any
    // native method below is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native handle; 0 means this wrapper holds no native object, as after dispose.
   */
  protected long mHandle;
  /**
   * Cached result of nativeGetInstanceId; volatile so a value stored by one thread is seen by
   * others.
   */
  private volatile Long mInstanceId;
  /**
   * Flipped once by disposeInner so that dispose and finalize together destroy the handle at most
   * one time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Held weakly so registering a listener does not keep it reachable; once it is collected,
   * onDoneLoading finds null and acts as if none were set.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Registration handle from nativeSetDoneLoadingCallback; 0 means nothing is registered, which
   * the dispose helper tests before unregistering.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  /**
   * Adopts an existing native handle instead of creating a new native object; a handle of 0 yields
   * null rather than a wrapper.
   */
  public static CoreUtilityNetwork createCoreUtilityNetworkFromHandle(long handle) {
    CoreUtilityNetwork instance = null;
    if (handle != 0) {
      instance = new CoreUtilityNetwork();
      // The protected constructor sets no handle, so mHandle is normally 0 here; the check only
      // destroys a handle that construction had already set before the given one replaces it.
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreUtilityNetwork() {
  }

  /**
   * Creates a new native utility network from the URI; this wrapper owns the returned handle until
   * dispose or finalization.
   */
  public CoreUtilityNetwork(String uri) {
    setHandle(nativeCreateWithURI(uri));
  }

  public CoreUtilityNetwork(String uri, CoreMap map) {
    // A null map is passed as handle 0.
    setHandle(nativeCreateWithURIAndMap(uri, map != null ? map.getHandle() : 0));
  }

  public long getHandle() {
    return mHandle;
  }

  //
  // Getters
  //
  public String getURI() {
    String strURIToReturn = null;
    // The native side returns UTF-8 bytes; null bytes give a null string rather than an exception.
    byte[] bytes = nativeGetURI(getHandle());
    if (bytes != null) {
      try {
        strURIToReturn = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // An encoding failure is rethrown as an ArcGISRuntimeException carrying the
        // user-defined-failure error code and the original exception as cause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return strURIToReturn;
  }

  public CoreUtilityNetworkDefinition getDefinition() {
    return CoreUtilityNetworkDefinition.createCoreUtilityNetworkDefinitionFromHandle(nativeGetDefinition(getHandle()));
  }

  public CoreArcGISFeatureTable getDirtyAreaTable() {
    // The cast narrows the feature table factory's result to CoreArcGISFeatureTable.
    return (CoreArcGISFeatureTable)CoreArcGISFeatureTable.createFromHandle(nativeGetDirtyAreaTable(getHandle()));
  }

  public CoreGeodatabase getGeodatabase() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
  }

  /**
   * Fetched from native code on the first call and reused afterwards, so later calls return the
   * same Long even after dispose has zeroed the handle. Two threads calling at once may each call
   * the native method before one result is cached.
   */
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public String getName() {
    String strNameToReturn = null;
    byte[] bytes = nativeGetName(getHandle());
    if (bytes != null) {
      try {
        strNameToReturn = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return strNameToReturn;
  }

  public CoreServiceGeodatabase getServiceGeodatabase() {
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
  }

  //
  // Methods
  //
  public CoreTask addAssociationAsync(CoreUtilityAssociation association) {
    // The association is passed as its handle, or 0 when null, and the returned native task handle
    // is wrapped as a CoreTask instead of a finished result.
    return CoreTask.createCoreTaskFromHandle(
        nativeAddAssociationAsync(getHandle(), association != null ? association.getHandle() : 0));
  }

  public CoreTask canAddAssociation(CoreUtilityAssociation association) {
    return CoreTask
        .createCoreTaskFromHandle(nativeCanAddAssociation(getHandle(), association != null ? association.getHandle() : 0));
  }

  public CoreTask canAddAssociationTypeAndElements(CoreUtilityAssociationType associationType, CoreUtilityElement fromElement,
                                                   CoreUtilityElement toElement) {
    // associationType is dereferenced directly, so it must not be null, unlike the two elements,
    // which become handle 0 when null.
    return CoreTask.createCoreTaskFromHandle(nativeCanAddAssociationTypeAndElements(getHandle(), associationType.getValue(),
        fromElement != null ? fromElement.getHandle() : 0, toElement != null ? toElement.getHandle() : 0));
  }

  public boolean canDeleteAssociations() {
    return nativeCanDeleteAssociations(getHandle());
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreUtilityElement createElementWithArcGISFeature(CoreArcGISFeature feature) {
    return CoreUtilityElement
        .createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeature(getHandle(), feature != null ? feature.getHandle() : 0));
  }

  public CoreUtilityElement createElementWithArcGISFeatureAndTerminal(CoreArcGISFeature feature, CoreUtilityTerminal terminal) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeatureAndTerminal(getHandle(),
        feature != null ? feature.getHandle() : 0, terminal != null ? terminal.getHandle() : 0));
  }

  public CoreUtilityElement createElementWithAssetType(CoreUtilityAssetType assetType, CoreGUID globalId) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetType(getHandle(),
        assetType != null ? assetType.getHandle() : 0, globalId != null ? globalId.getHandle() : 0));
  }

  public CoreUtilityElement createElementWithAssetTypeAndTerminal(CoreUtilityAssetType assetType, CoreGUID globalId,
                                                                  CoreUtilityTerminal terminal) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetTypeAndTerminal(getHandle(),
        assetType != null ? assetType.getHandle() : 0, globalId != null ? globalId.getHandle() : 0,
        terminal != null ? terminal.getHandle() : 0));
  }

  public CoreTask deleteAssociationAsync(CoreUtilityAssociation association) {
    return CoreTask
        .createCoreTaskFromHandle(nativeDeleteAssociationAsync(getHandle(), association != null ? association.getHandle() : 0));
  }

  public CoreTask deleteAssociationsAsync(CoreVector associations) {
    return CoreTask
        .createCoreTaskFromHandle(nativeDeleteAssociationsAsync(getHandle(), associations != null ? associations.getHandle() : 0));
  }

  public CoreTask getAssociations(CoreUtilityElement element) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociations(getHandle(), element != null ? element.getHandle() : 0));
  }

  public CoreTask getAssociationsWithAssociationType(CoreUtilityElement element, CoreUtilityAssociationType associationType) {
    // Same rule as above: element may be null, associationType may not.
    return CoreTask.createCoreTaskFromHandle(
        nativeGetAssociationsWithAssociationType(getHandle(), element != null ? element.getHandle() : 0, associationType.getValue()));
  }

  public CoreTask getAssociationsWithEnvelope(CoreEnvelope extent) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelope(getHandle(), extent != null ? extent.getHandle() : 0));
  }

  public CoreTask getAssociationsWithEnvelopeAndAssociationType(CoreEnvelope extent, CoreUtilityAssociationType associationType) {
    return CoreTask
        .createCoreTaskFromHandle(nativeGetAssociationsWithEnvelopeAndAssociationType(getHandle(), extent != null ? extent.getHandle() : 0,
            associationType.getValue()));
  }

  public CoreTask getFeaturesForElements(CoreVector utilityElements) {
    return CoreTask
        .createCoreTaskFromHandle(nativeGetFeaturesForElements(getHandle(), utilityElements != null ? utilityElements.getHandle() : 0));
  }

  public CoreTask getStateAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetStateAsync(getHandle()));
  }

  /**
   * load, cancelLoad and retryLoad only forward to native code; outcomes reach Java through
   * onDoneLoading and onLoadStatusChanged once the matching callbacks are registered.
   */
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * The native error handle is wrapped before dispatch. When no listener is set or it has been
   * collected, the wrapped error is disposed here, since no other code receives it.
   */
  protected void onDoneLoading(long error) {
    CoreError coreError = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener listener =
        mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(coreError);
    } else {
      if (coreError != null) {
        coreError.dispose();
      }
    }
  }

  /**
   * The status arrives as an int and is converted with CoreLoadStatus.fromValue; with no live
   * listener it is dropped, as there is nothing to dispose.
   */
  protected void onLoadStatusChanged(int loadStatus) {
    CoreLoadStatusChangedCallbackListener listener =
        mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  /**
   * The request is wrapped first; if no listener takes it, the wrapper is disposed right away,
   * since only the listener would otherwise hold it.
   */
  protected void onRequestRequired(long request) {
    CoreRequest coreRequest = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener =
        mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(coreRequest);
    } else {
      if (coreRequest != null) {
        coreRequest.dispose();
      }
    }
  }

  public CoreTask queryNamedTraceConfigurations(CoreUtilityNamedTraceConfigurationQueryParameters queryParameters) {
    return CoreTask.createCoreTaskFromHandle(
        nativeQueryNamedTraceConfigurations(getHandle(), queryParameters != null ? queryParameters.getHandle() : 0));
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Any earlier registration is removed first, so at most one done-loading callback is registered
   * at a time; passing null just clears it. The native side receives this wrapper, not the
   * listener, which is reached only through the weak reference.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register pattern as setDoneLoadingCallback, for load status changes.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register pattern, for request-required events.
   */
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  public CoreTask trace(CoreUtilityTraceParameters parameters) {
    return CoreTask.createCoreTaskFromHandle(nativeTrace(getHandle(), parameters != null ? parameters.getHandle() : 0));
  }

  /**
   * A null extent is sent as handle 0; the result wraps a native validation job handle.
   */
  public CoreUtilityNetworkValidationJob validateNetworkTopology(CoreEnvelope extent) {
    return CoreUtilityNetworkValidationJob.createCoreUtilityNetworkValidationJobFromHandle(
        nativeValidateNetworkTopology(getHandle(), extent != null ? extent.getHandle() : 0));
  }

  public CoreUtilityNetworkValidationJob validateNetworkTopologyWithExecutionType(CoreEnvelope extent,
                                                                                  CoreGeoprocessingExecutionType executionType) {
    // executionType is dereferenced and must not be null.
    return CoreUtilityNetworkValidationJob
        .createCoreUtilityNetworkValidationJobFromHandle(nativeValidateNetworkTopologyWithExecutionType(getHandle(),
            extent != null ? extent.getHandle() : 0, executionType.getValue()));
  }

  @Override
  protected void finalize() throws Throwable {
    // Exceptions from disposal are printed rather than rethrown, and super.finalize runs in either
    // case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetwork.\n" + e.getMessage());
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
    // compareAndSet lets only the first caller through, so a dispose followed by finalization does
    // not destroy the handle twice.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before the handle is destroyed and zeroed, because each
      // unregister call still passes mHandle to native code.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so later getHandle calls report no native object.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // Skips when nothing is registered; after unregistering, both the handle and the listener are
    // cleared so a repeated call does nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyUtilityNetworkDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyUtilityNetworkLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyUtilityNetworkRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native long nativeAddAssociationAsync(long handle, long association);

  private static native long nativeCanAddAssociation(long handle, long association);

  private static native long nativeCanAddAssociationTypeAndElements(long handle, int associationType, long fromElement, long toElement);

  private static native boolean nativeCanDeleteAssociations(long handle);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateElementWithArcGISFeature(long handle, long feature);

  private static native long nativeCreateElementWithArcGISFeatureAndTerminal(long handle, long feature, long terminal);

  private static native long nativeCreateElementWithAssetType(long handle, long assetType, long globalId);

  private static native long nativeCreateElementWithAssetTypeAndTerminal(long handle, long assetType, long globalId, long terminal);

  private static native long nativeCreateWithURI(String uri);

  private static native long nativeCreateWithURIAndMap(String uri, long map);

  private static native long nativeDeleteAssociationAsync(long handle, long association);

  private static native long nativeDeleteAssociationsAsync(long handle, long associations);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetAssociations(long handle, long element);

  private static native long nativeGetAssociationsWithAssociationType(long handle, long element, int associationType);

  private static native long nativeGetAssociationsWithEnvelope(long handle, long extent);

  private static native long nativeGetAssociationsWithEnvelopeAndAssociationType(long handle, long extent, int associationType);

  private static native long nativeGetDefinition(long handle);

  private static native long nativeGetDirtyAreaTable(long handle);

  private static native long nativeGetFeaturesForElements(long handle, long utilityElements);

  private static native long nativeGetGeodatabase(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetServiceGeodatabase(long handle);

  private static native long nativeGetStateAsync(long handle);

  private static native byte[] nativeGetURI(long handle);

  private static native void nativeLoad(long handle);

  private static native long nativeQueryNamedTraceConfigurations(long handle, long queryParameters);

  private static native void nativeRetryLoad(long handle);

  /**
   * Takes this wrapper as the callback target and returns a registration handle that is later
   * passed to nativeDestroyUtilityNetworkDoneLoadingCallback.
   */
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native void nativeDestroyUtilityNetworkDoneLoadingCallback(long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyUtilityNetworkLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyUtilityNetworkRequestRequiredCallback(long handle, long callbackHandle);

  private static native long nativeTrace(long handle, long params);

  private static native long nativeValidateNetworkTopology(long handle, long extent);

  private static native long nativeValidateNetworkTopologyWithExecutionType(long handle, long extent, int executionType);

}
