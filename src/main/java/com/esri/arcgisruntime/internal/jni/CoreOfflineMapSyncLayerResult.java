/*
 * Wraps a native per-layer sync result. It reports whether the layer has errors, its overall error
 * and its list of edit errors, each read through the handle by a static native method. Instances
 * come only from the handle factory. The native object is released at most once, by dispose() or
 * finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapSyncLayerResult {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a 0 handle; the protected constructor allocates nothing, so the destroy check
   * is skipped.
   */
  public static CoreOfflineMapSyncLayerResult createCoreOfflineMapSyncLayerResultFromHandle(long handle) {
    CoreOfflineMapSyncLayerResult instance = null;
    if (handle != 0){
      instance = new CoreOfflineMapSyncLayerResult();
      if (instance.mHandle != 0) nativeDestroy(instance.mHandle);
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreOfflineMapSyncLayerResult() {

  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getEditErrors(){
    // Edit errors come back as a native array, which is wrapped in a CoreArray.
    return CoreArray.createFromHandle(nativeGetEditErrors(getHandle()));
  }

  public CoreError getError(){
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  /**
   * Read directly from native code, not derived from the error or edit errors on the Java side.
   */
  public boolean getHasErrors(){
    return nativeGetHasErrors(getHandle());
  }

  @Override protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncLayerResult.\n" + e.getMessage());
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
    // Only the first disposal destroys the native object; the handle is then set to 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  protected static native void nativeDestroy(long handle);
  private static native long nativeGetEditErrors(long handle);
  private static native long nativeGetError(long handle);
  private static native boolean nativeGetHasErrors(long handle);

}
