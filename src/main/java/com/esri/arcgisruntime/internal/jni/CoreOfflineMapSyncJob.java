/*
 * Gives access to a native offline map sync job's parameters, result, sub-jobs, portal items and
 * geodatabase delta infos. Each is fetched by handle and wrapped in a matching Java type. Handle
 * storage and disposal are inherited from CoreJob.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A Runtime core OfflineMapSyncJob.
 */
public class CoreOfflineMapSyncJob extends CoreJob  {
  /**
   * Returns null for a 0 handle. Otherwise the new job adopts the given handle, after destroying
   * any handle that construction left behind.
   */
  public static CoreOfflineMapSyncJob createCoreOfflineMapSyncJobFromHandle(long handle) {
    CoreOfflineMapSyncJob instance = null;
    if (handle != 0){
      instance = new CoreOfflineMapSyncJob();
      if (instance.mHandle != 0) nativeDestroy(instance.mHandle);
      instance.setHandle(handle);
    }
    return instance;
  }

  /**
   * Private, so instances come only from the handle factory.
   */
  private CoreOfflineMapSyncJob() {
  }

  public CoreArrayObservable getGeodatabaseDeltaInfos(){
    // The delta infos are wrapped as an observable array; jobs and portal items below follow the
    // same path.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetGeodatabaseDeltaInfos(getHandle()));
  }

  public CoreArrayObservable getJobs(){
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetJobs(getHandle()));
  }

  public CoreOfflineMapSyncParameters getParameters(){
    return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetParameters(getHandle()));
  }

  public CoreArrayObservable getPortalItems(){
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPortalItems(getHandle()));
  }

  public CoreOfflineMapSyncResult getResult(){
    return CoreOfflineMapSyncResult.createCoreOfflineMapSyncResultFromHandle(nativeGetResult(getHandle()));
  }

  private static native long nativeGetGeodatabaseDeltaInfos(long handle);
  private static native long nativeGetJobs(long handle);
  private static native long nativeGetParameters(long handle);
  private static native long nativeGetPortalItems(long handle);
  private static native long nativeGetResult(long handle);

}
