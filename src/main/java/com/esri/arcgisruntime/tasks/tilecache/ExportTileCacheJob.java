package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;

/**
 * An {@linkplain ExportTileCacheJob} can be obtained from {@linkplain ExportTileCacheTask#exportTileCache(ExportTileCacheParameters, String)},
 * which exports a tile cache to a local file. A {@linkplain TileCache} can be retrieved from an {@linkplain
 * ExportTileCacheJob}.
 */
public final class ExportTileCacheJob extends Job {

  /**
   * Wrapped tile cache, kept after the first non-null conversion; a null core result is read again
   * on each call.
   */
  private TileCache mResult;

  private final CoreExportTileCacheJob mCoreExportTileCacheJob;

  /**
   * A null core job gives null; every call makes a new wrapper with no cache.
   */
  public static ExportTileCacheJob createFromInternal(CoreExportTileCacheJob coreExportTileCacheJob){
    return coreExportTileCacheJob != null ? new ExportTileCacheJob(coreExportTileCacheJob) : null;
  }

  private ExportTileCacheJob(CoreExportTileCacheJob coreExportTileCacheJob) {
    super(coreExportTileCacheJob);
    mCoreExportTileCacheJob = coreExportTileCacheJob;
  }

  @Override
  public final TileCache getResult() {
    // wrap the core result once and reuse it
    if (mResult == null) {
      mResult = TileCache.createFromInternal(mCoreExportTileCacheJob.getResult());
    }
    return mResult;
  }
}
