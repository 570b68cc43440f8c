package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * A job that exports vector tiles and/or the style resources of a vector tile source to local files.
 * <p>
 * Jobs are created by {@link ExportVectorTilesTask}.
 */
public final class ExportVectorTilesJob extends Job {
  private final CoreExportVectorTilesJob mCoreExportVectorTilesJob;
  private ExportVectorTilesResult mResult;
  private ExportVectorTilesParameters mExportVectorTilesParameters;
  private PortalItem mPortalItem;
  
  // do not call directly, public for internal use
  public static ExportVectorTilesJob createFromInternal(CoreExportVectorTilesJob value) {
    if (value != null) {
      return new ExportVectorTilesJob(value);
    } else {
      return null;
    }
  }

  // private, use createFromInternal on the public class instead
  private ExportVectorTilesJob(CoreExportVectorTilesJob coreExportVectorTilesJob) {
    super(coreExportVectorTilesJob);
    mCoreExportVectorTilesJob = coreExportVectorTilesJob;

    // The core invokes this when it needs a public PortalItem peer for the job, and the peer is
    // built from the core's item. The lambda reads mCoreExportVectorTilesJob when it runs, so it
    // is registered only after that final field is assigned.
    coreExportVectorTilesJob.setEnsurePortalItemHasRequestHandlerCallback(
            () -> mPortalItem = PortalItem.createFromInternal(mCoreExportVectorTilesJob.getPortalItem()));
  }

  @Override
  public final ExportVectorTilesResult getResult() {
    // A non-null result is created once and reused. A null result is not cached, so the core is
    // asked again on the next call.
    if (mResult == null) {
      mResult = ExportVectorTilesResult.createFromInternal(mCoreExportVectorTilesJob.getResult());
    }
    return mResult;
  }

  /**
   * Gets the local item resource cache path of this job.
   *
   * @return String path to the item resource cache
   */
  public final String getItemResourceCachePath() {
    // These paths are not cached and are read from the core on every call.
    return mCoreExportVectorTilesJob.getItemResourceCachePath();
  }

  /**
   * Gets the local vector tile cache path of this job.
   *
   * @return String path to vector tile cache
   */
  public final String getVectorTileCachePath() {
    return mCoreExportVectorTilesJob.getVectorTileCachePath();
  }

  /**
   * Gets the parameters used by this job.
   *
   * @return the export parameters
   */
  public final ExportVectorTilesParameters getParameters() {
    // Built from the core on first non-null read. Later calls return the same instance.
    if (mExportVectorTilesParameters == null) {
      mExportVectorTilesParameters =
          ExportVectorTilesParameters.createFromInternal(mCoreExportVectorTilesJob.getParameters());
    }
    return mExportVectorTilesParameters;
  }
}
