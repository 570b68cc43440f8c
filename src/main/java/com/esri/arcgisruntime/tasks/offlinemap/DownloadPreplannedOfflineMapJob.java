/*
 * Wraps a native preplanned-map download job as a public Job and exposes its download directory,
 * online map, parameters and result. The three factory methods return null for a null native job.
 * Otherwise they differ in what they pass on: nothing, a task and a map area, or a task and
 * parameters. The constructor builds the task from the native job when the caller gives none. The
 * map, parameters and result are wrapped on first request and cached in fields, so later calls
 * return the same object.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.mapping.ArcGISMap;

/**
 * The DownloadPreplannedOfflineMapJob is responsible for downloading a preplanned map area to a device.
 */

@SuppressWarnings({"WeakerAccess", "unused"}) //Used publicly
public final class DownloadPreplannedOfflineMapJob extends Job{
  // Native job that every getter either reads from directly or wraps its values from.
  private final CoreDownloadPreplannedOfflineMapJob mCoreDownloadPreplannedOfflineMapJob;
  private DownloadPreplannedOfflineMapParameters mDownloadPreplannedOfflineMapParameters;
  private final OfflineMapTask mOfflineMapTask;
  private ArcGISMap mOnlineMap;
  private DownloadPreplannedOfflineMapResult mResult;

  public static DownloadPreplannedOfflineMapJob createFromInternal(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob) {
    if (coreDownloadPreplannedOfflineMapJob != null) {
      // With no task given, the constructor builds one from the native job's own task.
      return new DownloadPreplannedOfflineMapJob(coreDownloadPreplannedOfflineMapJob, null, null, null);
    }
    return null;
  }

  public static DownloadPreplannedOfflineMapJob createFromInternal(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob,
      OfflineMapTask mOfflineMapTask,
      PreplannedMapArea preplannedMapArea) {
    if (coreDownloadPreplannedOfflineMapJob != null) {
      return new DownloadPreplannedOfflineMapJob(coreDownloadPreplannedOfflineMapJob,
                                                 mOfflineMapTask, null, preplannedMapArea);
    }
    return null;
  }

  public static DownloadPreplannedOfflineMapJob createFromInternal(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob,
      OfflineMapTask mOfflineMapTask,
      DownloadPreplannedOfflineMapParameters mParameters) {
    if (coreDownloadPreplannedOfflineMapJob != null) {
      // mParameters must be non-null on this path, because its preplanned map area is read before
      // the constructor runs.
      return new DownloadPreplannedOfflineMapJob(coreDownloadPreplannedOfflineMapJob, mOfflineMapTask,
                                                 mParameters, mParameters.getPreplannedMapArea());
    }
    return null;
  }

  private DownloadPreplannedOfflineMapJob(CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob,
                                          OfflineMapTask mOfflineMapTask,
                                          DownloadPreplannedOfflineMapParameters mParameters,
                                          PreplannedMapArea preplannedMapArea) {
    super(coreDownloadPreplannedOfflineMapJob);

    mCoreDownloadPreplannedOfflineMapJob = coreDownloadPreplannedOfflineMapJob;
    // May be null here, in which case getParameters wraps the native job's parameters on its first
    // call.
    mDownloadPreplannedOfflineMapParameters = mParameters;

    if(mOfflineMapTask == null){
      mOfflineMapTask = OfflineMapTask.createFromInternal(coreDownloadPreplannedOfflineMapJob.getTask());

      // the results are discarded; the calls only initialize the task's portal item and online map
      mOfflineMapTask.getPortalItem();
      mOfflineMapTask.getOnlineMap();

    }
    // Assigned only after the choice above, since the final field can be set just once.
    this.mOfflineMapTask = mOfflineMapTask;

  }

  /**
   * Gets the download directory for the job.
   *
   * @return the download directory path
   */
  public String getDownloadDirectoryPath() {
    return mCoreDownloadPreplannedOfflineMapJob.getDownloadDirectoryPath();
  }

  /**
   * Gets the online map for the job.
   *
   * @return the online map for download
   */
  public ArcGISMap getOnlineMap() {
    // The wrapper is created on the first call and reused afterwards; while the cache is still
    // null, each call asks the native job again.
    if (mOnlineMap == null) {
      mOnlineMap = ArcGISMap.createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getOnlineMap());
    }
    return mOnlineMap;
  }

  /**
   * Gets the job's download parameters.
   *
   * @return The job's download parameters
   */
  public DownloadPreplannedOfflineMapParameters getParameters() {
    if (mDownloadPreplannedOfflineMapParameters == null) {
      // Reached only when no parameters were passed to a factory method, so the public object is
      // rebuilt from the native job.
      mDownloadPreplannedOfflineMapParameters = DownloadPreplannedOfflineMapParameters.createFromInternal(
          mCoreDownloadPreplannedOfflineMapJob.getParameters());
    }
    return mDownloadPreplannedOfflineMapParameters;
  }

  /**
   * Gets the result of the job.
   *
   * @return The job result object
   */
  @Override
  public DownloadPreplannedOfflineMapResult getResult() {
    // Cached the same way as the map, so repeated calls return one result wrapper.
    if (mResult == null) {
      mResult = DownloadPreplannedOfflineMapResult.createFromInternal(
          mCoreDownloadPreplannedOfflineMapJob.getResult());
    }
    return mResult;
  }
}
