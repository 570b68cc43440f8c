package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around the native result of a tile cache size estimate.
 */
public class CoreEstimateTileCacheSizeResult {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * Set by the first disposal, so the native result is destroyed at most once even if dispose()
   * and the finalizer both run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates an instance of {@code CoreEstimateTileCacheSizeResult} from a handle to a native EstimateTileCacheSizeResult object; a 0 handle
   * gives null.
   */
  public static CoreEstimateTileCacheSizeResult createCoreEstimateTileCacheSizeResultFromHandle(long handle) {
    CoreEstimateTileCacheSizeResult ret = null;
    if (handle != 0) {
      ret = new CoreEstimateTileCacheSizeResult();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  private CoreEstimateTileCacheSizeResult() {
  }

  public long getHandle() {
    return mHandle;
  }

  public long getFileSize() {
    // Read from the native object on every call, so nothing is cached on the Java side.
    return nativeGetFileSize(getHandle());
  }

  public long getTileCount() {
    return nativeGetTileCount(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // An exception from disposal is printed instead of escaping the finalizer, and
      // super.finalize() still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreEstimateTileCacheSizeResult.\n" + e.getMessage());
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
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so that getters called after disposal pass 0 instead of a freed native pointer.
      setHandle(0);
    }
  }

  private static native long nativeGetFileSize(long handle);
  private static native long nativeGetTileCount(long handle);
  protected static native void nativeDestroy(long handle);
}
