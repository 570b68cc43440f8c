/*
 * Wraps the native result of an offline map sync, which Java code can only read. It reports
 * whether errors occurred and whether the mobile map package must be reopened. It also gives the
 * layer and table results as dictionaries. Instances exist only by adopting a handle, and the
 * native object is released at most once, by dispose() or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents the results returned by an OfflineMapSyncJob Runtime core.
 */
public class CoreOfflineMapSyncResult {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a 0 handle.
   */
  public static CoreOfflineMapSyncResult createCoreOfflineMapSyncResultFromHandle(long handle) {
    CoreOfflineMapSyncResult instance = null;
    if (handle != 0){
      instance = new CoreOfflineMapSyncResult();
      // The protected constructor allocates nothing, so mHandle is 0 here and this destroy call is
      // skipped.
      if (instance.mHandle != 0) nativeDestroy(instance.mHandle);
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreOfflineMapSyncResult() {

  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getHasErrors(){
    return nativeGetHasErrors(getHandle());
  }

  public boolean getIsMobileMapPackageReopenRequired(){
    return nativeGetIsMobileMapPackageReopenRequired(getHandle());
  }

  public CoreDictionary getLayerResults(){
    // The layer results dictionary is wrapped from its native handle; table results follow the
    // same path.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerResults(getHandle()));
  }

  public CoreDictionary getTableResults(){
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableResults(getHandle()));
  }

  @Override protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncResult.\n" + e.getMessage());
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
    // Only the first disposal destroys the native result; the handle is then reset to 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  protected static native void nativeDestroy(long handle);
  private static native boolean nativeGetHasErrors(long handle);
  private static native boolean nativeGetIsMobileMapPackageReopenRequired(long handle);
  private static native long nativeGetLayerResults(long handle);
  private static native long nativeGetTableResults(long handle);

}
