package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeResult;

/**
 * Response from an {@linkplain EstimateTileCacheSizeJob} detailing the result of the job.
 */
public final class EstimateTileCacheSizeResult {
  
  private final CoreEstimateTileCacheSizeResult mCoreEstimateTileCacheSizeResult;

  /**
   * A null core result gives null; every call makes a new wrapper.
   */
  public static EstimateTileCacheSizeResult createFromInternal(CoreEstimateTileCacheSizeResult coreEstimateTileCacheSizeResult){
    return coreEstimateTileCacheSizeResult != null ? new EstimateTileCacheSizeResult(coreEstimateTileCacheSizeResult) : null;
  }

  private EstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult coreEstimateTileCacheSizeResult) {
    mCoreEstimateTileCacheSizeResult = coreEstimateTileCacheSizeResult;
  }
  
  /**
   * Get the estimated file size.
   *
   * @return file size
   */
  public final long getFileSize() {
    // Estimated size as reported by the core result, returned unchanged.
    return mCoreEstimateTileCacheSizeResult.getFileSize();
  }
  
  /**
   * Get the estimated number of tiles in the tile cache.
   *
   * @return tile count
   */
  public final long getTileCount() {
    return mCoreEstimateTileCacheSizeResult.getTileCount();
  }
  public final CoreEstimateTileCacheSizeResult getInternal() {
    return mCoreEstimateTileCacheSizeResult;
  }
}
