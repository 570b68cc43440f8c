package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;

/**
 * Job that generates a geodatabase. A job's status can be polled by adding a status changed listener. When the job
 * status is {@link com.esri.arcgisruntime.concurrent.Job.Status#SUCCEEDED SUCCEEDED}, you
 * can get the job's result using {@link #getResult()}.
 *
 * @see GeodatabaseSyncTask#generateGeodatabaseAsync(GenerateGeodatabaseParameters, String)
 */
public final class GenerateGeodatabaseJob extends Job {

  private final CoreGenerateGeodatabaseJob mCoreGenerateGeodatabaseJob;
  private Geodatabase mGeodatabase;

  /**
   * Creates a new instance using the internal object.
   *
   * @param internalObject internal job
   * @return new instance or null if internal object is null
   */
  public static GenerateGeodatabaseJob createFromInternal(CoreGenerateGeodatabaseJob internalObject) {
    // A null core job gives a null job, so callers must check the result before adding listeners.
    return (internalObject != null) ? new GenerateGeodatabaseJob(internalObject) : null;
  }

  /**
   * Initialize job class with internal job.
   *
   * @param coreGenerateGeodatabaseJob internal job
   */
  private GenerateGeodatabaseJob(CoreGenerateGeodatabaseJob coreGenerateGeodatabaseJob) {
    // The base Job gets the same core job, so status and progress come from the object this class
    // reads its result from.
    super(coreGenerateGeodatabaseJob);
    mCoreGenerateGeodatabaseJob = coreGenerateGeodatabaseJob;
  }

  /**
   * Gets the result of the job.
   *
   * @return the result of the job; null if the job is not started, is cancelled, failed or is currently in the
   * process of finishing.
   */
  @Override
  public final Geodatabase getResult() {
    // The wrapper is built once and cached, so repeated calls return the same Geodatabase
    // instance. While the core result is still null, nothing is cached and the next call tries
    // again.
    if (mGeodatabase == null) {
      mGeodatabase = Geodatabase.createFromInternal(mCoreGenerateGeodatabaseJob.getResult());
    }
    return mGeodatabase;
  }

}
