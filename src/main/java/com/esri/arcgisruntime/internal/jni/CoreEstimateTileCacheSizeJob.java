package com.esri.arcgisruntime.internal.jni;

/**
 * Job that estimates the size of a tile cache export; the native handle is owned by CoreJob.
 */
public class CoreEstimateTileCacheSizeJob extends CoreJob {

  /**
   * Creates an instance of {@code CoreEstimateTileCacheSizeJob} from a handle to a native EstimateTileCacheSizeJob object; a 0 handle
   * gives null.
   */
  public static CoreEstimateTileCacheSizeJob createCoreEstimateTileCacheSizeJobFromHandle(long handle) {
    CoreEstimateTileCacheSizeJob ret = null;
    if (handle != 0) {
      ret = new CoreEstimateTileCacheSizeJob();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      // The job adopts the handle as given. CoreJob's dispose() or finalizer releases it later.
      ret.setHandle(handle);
    }
    return ret;
  }

  private CoreEstimateTileCacheSizeJob() {
  }

  public CoreEstimateTileCacheSizeResult getResult() {
    // Each call wraps the native result handle in a new object. A 0 handle gives null.
    return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetResult(getHandle()));
  }

  private static native long nativeGetResult(long handle);
}
