package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.ArrayList;

/**
 * The {@link GenerateOfflineMapJob} is responsible for generating offline map data. Sub-jobs added by the
 * core job are collected and receive this job's request configuration and credential.
 */

@SuppressWarnings({"WeakerAccess", "unused"}) //Used publicly
public final class GenerateOfflineMapJob extends Job {
  private final CoreGenerateOfflineMapJob mCoreGenerateOfflineMapJob;
  private GenerateOfflineMapParameters mGenerateOfflineMapParameters;
  private GenerateOfflineMapParameterOverrides mParameterOverrides;
  private final OfflineMapTask mOfflineMapTask;
  private ArcGISMap mOnlineMap;
  private GenerateOfflineMapResult mResult;

  // Filled from the core callback, possibly off the caller's thread; every access must synchronize
  // on this list, as the listener does.
  final ArrayList<Job> mSubjobs;
  private final CoreArrayObservable mCoreSubjobs;
  // Created at field initialisation, before the constructor body, so it is ready when registered
  // at the end of the constructor.
  private final CoreElementAddedCallbackListener mCoreSubjobAddedCallbackListener = new SubjobAddedCallbackListener(this);

  public static GenerateOfflineMapJob createFromInternal(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob) {
    if (coreGenerateOfflineMapJob != null) {
      return new GenerateOfflineMapJob(coreGenerateOfflineMapJob, null, null, null);
    }
    return null;
  }

  // Any of the task, parameters or overrides may be null; missing ones are rebuilt from the core
  // job.
  public static GenerateOfflineMapJob createFromInternal(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob,
      OfflineMapTask mOfflineMapTask, GenerateOfflineMapParameters mParameters, GenerateOfflineMapParameterOverrides mParameterOverrides) {
    if (coreGenerateOfflineMapJob != null) {
      return new GenerateOfflineMapJob(coreGenerateOfflineMapJob, mOfflineMapTask, mParameters, mParameterOverrides);
    }
    return null;
  }

  private GenerateOfflineMapJob(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob,
      OfflineMapTask mOfflineMapTask, GenerateOfflineMapParameters mParameters, GenerateOfflineMapParameterOverrides mParameterOverrides) {
    super(coreGenerateOfflineMapJob);
    // Must exist before the callback is registered, since the listener adds to it.
    mSubjobs = new ArrayList<>();
    mCoreGenerateOfflineMapJob = coreGenerateOfflineMapJob;
    mGenerateOfflineMapParameters = mParameters;
    this.mParameterOverrides = mParameterOverrides;

    // Only the single-argument factory reaches this branch with a null task.
    if(mOfflineMapTask == null){
      mOfflineMapTask = OfflineMapTask.createFromInternal(coreGenerateOfflineMapJob.getTask());

      // the results are discarded; the calls only initialize the task's portal item and online map
      mOfflineMapTask.getPortalItem();
      mOfflineMapTask.getOnlineMap();

    }
    this.mOfflineMapTask = mOfflineMapTask;
    // The sub-job array must be empty here; sub-jobs added before registration would never get the
    // credential or configuration, so a non-empty array is treated as an internal error.
    mCoreSubjobs = coreGenerateOfflineMapJob.getJobs();
    if (!mCoreSubjobs.isEmpty()) {
      throw new IllegalStateException("Internal error: GenerateOfflineMapJob constructor expected array of subjobs " +
                                      "to be empty");
    }

    // Registered last so that every field the listener reads is already set.
    mCoreSubjobs.setElementAddedCallback(mCoreSubjobAddedCallbackListener);
  }

  /**
   * Gets the download directory for the job.
   *
   * @return the download directory path
   */
  public String getDownloadDirectoryPath() {
    return mCoreGenerateOfflineMapJob.getDownloadDirectoryPath();
  }

  /**
   * Gets the online map for the job.
   *
   * @return the online map for download
   */
  public ArcGISMap getOnlineMap() {
    if (mOnlineMap == null) {
      mOnlineMap = ArcGISMap.createFromInternal(mCoreGenerateOfflineMapJob.getOnlineMap());
    }
    return mOnlineMap;
  }

  /**
   * Gets the job's parameters.
   *
   * @return The job's parameters
   */
  public GenerateOfflineMapParameters getParameters() {
    if (mGenerateOfflineMapParameters == null) {
      mGenerateOfflineMapParameters = GenerateOfflineMapParameters.createFromInternal(mCoreGenerateOfflineMapJob.getParameters());
    }
    return mGenerateOfflineMapParameters;
  }

  /**
   * Gets the job's parameter overrides.
   *
   * @return The job's parameter overrides
   */
  public GenerateOfflineMapParameterOverrides getParameterOverrides() {
    // Overrides given to the factory take priority; otherwise wrapped once from the core job.
    if (mParameterOverrides == null) {
      mParameterOverrides = GenerateOfflineMapParameterOverrides.createFromInternal(mCoreGenerateOfflineMapJob.getParameterOverrides());
    }
    return mParameterOverrides;
  }

  /**
   * Gets the result of the job.
   *
   * @return The job result object
   */
  @Override
  public GenerateOfflineMapResult getResult() {
    // A null core result is not cached, so calling before completion can later return the real
    // result.
    if (mResult == null) {
      mResult = GenerateOfflineMapResult.createFromInternal(mCoreGenerateOfflineMapJob.getResult());
    }
    return mResult;
  }
}
