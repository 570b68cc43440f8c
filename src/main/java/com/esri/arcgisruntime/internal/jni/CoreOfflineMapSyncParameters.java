/*
 * Holds the settings for an offline map sync in a native object. These are whether geodatabase
 * deltas are kept, the preplanned scheduled updates option, whether to reconcile with the branch
 * version, whether to roll back on failure, and the sync direction. Enum settings go to native
 * code as ints through getValue() and come back through fromValue(); boolean settings pass
 * straight through. The native object is either created by the public constructor or adopted from
 * a handle, and it is released at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters used to configure the Runtime core OfflineMapSyncJob.
 */
public class CoreOfflineMapSyncParameters {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a 0 handle.
   */
  public static CoreOfflineMapSyncParameters createCoreOfflineMapSyncParametersFromHandle(long handle) {
    CoreOfflineMapSyncParameters instance = null;
    if (handle != 0){
      instance = new CoreOfflineMapSyncParameters();
      // The public constructor has already allocated a native object. It is destroyed here before
      // the given handle replaces it, so it does not leak.
      if (instance.mHandle != 0) nativeDestroy(instance.mHandle);
      instance.setHandle(handle);
    }
    return instance;
  }

  public CoreOfflineMapSyncParameters() {
    // The new object starts with whatever values the native object is created with.
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getKeepGeodatabaseDeltas(){
    return nativeGetKeepGeodatabaseDeltas(getHandle());
  }

  public void setKeepGeodatabaseDeltas(boolean keepGeodatabaseDeltas){
    nativeSetKeepGeodatabaseDeltas(getHandle(), keepGeodatabaseDeltas);
  }

  public CorePreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption(){
    // The native int is converted to the enum by fromValue.
    return CorePreplannedScheduledUpdatesOption.fromValue(nativeGetPreplannedScheduledUpdatesOption(getHandle()));
  }

  public void setPreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption preplannedScheduledUpdatesOption){
    // The option must not be null, since getValue() is called on it before anything is sent to
    // native code.
    nativeSetPreplannedScheduledUpdatesOption(getHandle(), preplannedScheduledUpdatesOption.getValue());
  }

  public boolean getReconcileBranchVersion(){
    return nativeGetReconcileBranchVersion(getHandle());
  }

  /**
   * Sets whether recorded edits should be reconciled with the branch version
   * before they are applied.
   *
   * @param reconcileBranchVersion True to reconcile recorded edits before
   * applying them, false to apply them without reconciling first
   **/
  public void setReconcileBranchVersion(boolean reconcileBranchVersion){
    nativeSetReconcileBranchVersion(getHandle(), reconcileBranchVersion);
  }

  public boolean getRollbackOnFailure(){
    return nativeGetRollbackOnFailure(getHandle());
  }

  public void setRollbackOnFailure(boolean rollbackOnFailure){
    nativeSetRollbackOnFailure(getHandle(), rollbackOnFailure);
  }

  public CoreSyncDirection getSyncDirection(){
    // The native int is converted to a CoreSyncDirection by fromValue.
    return CoreSyncDirection.fromValue(nativeGetSyncDirection(getHandle()));
  }

  public void setSyncDirection(CoreSyncDirection syncDirection){
    // As with the updates option, syncDirection must not be null because getValue() is called on
    // it.
    nativeSetSyncDirection(getHandle(), syncDirection.getValue());
  }

  @Override protected void finalize() throws Throwable {
    try {
      // Releases the native parameters if dispose() was never called.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose(){
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller destroys the native object; the handle then reads 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);
  private static native int nativeGetPreplannedScheduledUpdatesOption(long handle);
  private static native boolean nativeGetReconcileBranchVersion(long handle);
  private static native boolean nativeGetRollbackOnFailure(long handle);
  private static native int nativeGetSyncDirection(long handle);
  private static native void nativeSetKeepGeodatabaseDeltas(long handle, boolean keepGeodatabaseDeltas);
  private static native void nativeSetPreplannedScheduledUpdatesOption(long handle, int preplannedScheduledUpdatesOption);
  private static native void nativeSetReconcileBranchVersion(long handle, boolean reconcileBranchVersion);
  private static native void nativeSetRollbackOnFailure(long handle, boolean rollbackOnFailure);
  private static native void nativeSetSyncDirection(long handle, int syncDirection);

}
