package com.esri.arcgisruntime.internal.jni;

/**
 * Job that exports a tile cache; the native handle is owned by CoreJob.
 */
public class CoreExportTileCacheJob extends CoreJob {

  /**
   * Creates an instance of {@code CoreExportTileCacheJob} from a handle to a native ExportTileCacheJob object; a 0 handle
   * gives null.
   */
  public static CoreExportTileCacheJob createCoreExportTileCacheJobFromHandle(long handle) {
    CoreExportTileCacheJob ret = null;
    if (handle != 0) {
      ret = new CoreExportTileCacheJob();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  private CoreExportTileCacheJob() {
  }

  public CoreTileCache getResult() {
    // Each call wraps the tile cache handle from the native job in a new CoreTileCache. A 0 handle
    // gives null, and the cache is then only released by its own disposal.
    return CoreTileCache.createCoreTileCacheFromHandle(nativeGetResult(getHandle()));
  }

  private static native long nativeGetResult(long handle);
}
