package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;

/**
 * An {@linkplain EstimateTileCacheSizeJob} can be obtained from {@linkplain ExportTileCacheTask}, which provides an
 * estimate of the size and number of tiles in an exported tile cache. An {@linkplain EstimateTileCacheSizeResult} can
 * be retrieved from an {@linkplain EstimateTileCacheSizeJob}.
 */
public final class EstimateTileCacheSizeJob extends Job {
  
  /**
   * Wrapped result, kept after the first non-null conversion; while the core result is null it is
   * read again on each call.
   */
  private EstimateTileCacheSizeResult mResult;

  private final CoreEstimateTileCacheSizeJob mCoreEstimateTileCacheSizeJob;

  /**
   * A null core job gives null. There is no cache, so each call makes a new wrapper even for the
   * same core job.
   */
  public static EstimateTileCacheSizeJob createFromInternal(CoreEstimateTileCacheSizeJob coreEstimateTileCacheSizeJob){
    return coreEstimateTileCacheSizeJob != null ? new EstimateTileCacheSizeJob(coreEstimateTileCacheSizeJob) : null;
  }
  
  private EstimateTileCacheSizeJob(CoreEstimateTileCacheSizeJob coreEstimateTileCacheSizeJob) {
    super(coreEstimateTileCacheSizeJob);
    mCoreEstimateTileCacheSizeJob = coreEstimateTileCacheSizeJob;
  }
  
  @Override
  public final EstimateTileCacheSizeResult getResult() {
    // wrap the core result once and reuse it
    if (mResult == null) {
      // Once set, this wrapper is returned on every later call.
      mResult = EstimateTileCacheSizeResult.createFromInternal(mCoreEstimateTileCacheSizeJob.getResult());
    }
    return mResult;
  }
}
