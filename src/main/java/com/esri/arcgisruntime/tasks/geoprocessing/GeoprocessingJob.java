package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;

/**
 * Represents a job for a geoprocessing task.
 */
public final class GeoprocessingJob extends Job {

  private final CoreGeoprocessingJob mCoreGeoprocessingJob;

  /**
   * Either supplied when the job is created or read lazily from the core.
   */
  private GeoprocessingParameters mParameters;
  private GeoprocessingResult mResult;

  private GeoprocessingJob(final CoreGeoprocessingJob internal) {
    super(internal);
    mCoreGeoprocessingJob = internal;
  }

  /**
   * Keeps the caller's parameters object, so getParameters returns that instance instead of a new
   * wrapper.
   */
  private GeoprocessingJob(final CoreGeoprocessingJob internal, GeoprocessingParameters parameters) {
    this(internal);
    mParameters = parameters;
  }

  /**
   * Gets the results of the job. If the job succeeded, the results will contain any output parameters generated.
   */
  @Override
  public final GeoprocessingResult getResult() {
    // A null result is not cached, so a later call reads from the core again.
    if (mResult == null) {
      mResult = GeoprocessingResult.createFromInternal(mCoreGeoprocessingJob.getResult());
    }
    return mResult;
  }

  /**
   * Gets the parameters to be used for execution of the job.
   */
  public final GeoprocessingParameters getParameters() {
    // Only used when no parameters were given at creation, or null was passed.
    if (mParameters == null) {
      mParameters = GeoprocessingParameters.createFromInternal(mCoreGeoprocessingJob.getParameters());
    }
    return mParameters;
  }

  /**
   * Creates an instance of GeoprocessingJob from the Core internal.
   *
   * @param coreGeoprocessingJob instance of a CoreGeoprocessingJob
   * @return the instance of a GeoprocessingJob
   */
  public static GeoprocessingJob createFromInternal(CoreGeoprocessingJob coreGeoprocessingJob) {
    return coreGeoprocessingJob != null ? new GeoprocessingJob(coreGeoprocessingJob) : null;
  }

  /**
   * Creates an instance of GeoprocessingJob from the Core internal and the GeoprocessingParameters
   *
   * @param coreGeoprocessingJob instance of a CoreGeoprocessingJob
   * @param parameters           instance of a GeoprocessingParameters
   * @return the instance of a GeoprocessingJob
   */
  public static GeoprocessingJob createFromInternal(CoreGeoprocessingJob coreGeoprocessingJob,
      GeoprocessingParameters parameters) {
    // Parameters may be null; getParameters then falls back to the core value.
    return coreGeoprocessingJob != null ? new GeoprocessingJob(coreGeoprocessingJob, parameters) : null;
  }
}
