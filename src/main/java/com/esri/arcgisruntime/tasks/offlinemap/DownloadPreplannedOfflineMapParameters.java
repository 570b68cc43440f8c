package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The parameters for creating a {@link DownloadPreplannedOfflineMapJob}.
 */

@SuppressWarnings({"WeakerAccess", "unused"}) //Used publicly
public final class DownloadPreplannedOfflineMapParameters {

  // Cache of the public wrapper; it must stay in step with the core area, which is why the setter
  // updates both.
  private PreplannedMapArea mPreplannedMapArea;
  private final CoreDownloadPreplannedOfflineMapParameters mCoreDownloadPreplannedOfflineMapParameters;

  /**
   * Creates default parameters for a {@link DownloadPreplannedOfflineMapJob}.
   */
  public DownloadPreplannedOfflineMapParameters() {
    this(new CoreDownloadPreplannedOfflineMapParameters());
  }

  /**
   * Creates parameters for a {@link DownloadPreplannedOfflineMapJob} to download a specific preplanned map area.
   *
   * @param preplannedMapArea the preplanned map area
   */
  public DownloadPreplannedOfflineMapParameters(PreplannedMapArea preplannedMapArea) {
    // The null check runs inside the static helper before the core object is built, because a
    // this(...) call must be the first statement.
    this(createCoreDownloadPreplannedOfflineMapParameters(preplannedMapArea));
    // Keeps the caller's own instance, so getPreplannedMapArea returns the same object rather than
    // a new wrapper.
    this.mPreplannedMapArea = preplannedMapArea;
  }

  private static CoreDownloadPreplannedOfflineMapParameters createCoreDownloadPreplannedOfflineMapParameters(
      PreplannedMapArea preplannedMapArea) {
    // Throws before getInternal would be called on null.
    Check.throwIfNull(preplannedMapArea, "preplannedMapArea");
    return new CoreDownloadPreplannedOfflineMapParameters(preplannedMapArea.getInternal());
  }

  // Shared by the public constructors and createFromInternal; the area cache starts null and is
  // filled lazily.
  private DownloadPreplannedOfflineMapParameters(
      CoreDownloadPreplannedOfflineMapParameters coreDownloadPreplannedOfflineMapParameters) {
    mCoreDownloadPreplannedOfflineMapParameters = coreDownloadPreplannedOfflineMapParameters;
  }

  /**
   * The {@link PreplannedMapArea} which will be downloaded using these parameters.
   *
   * @return the preplanned map area
   */
  public PreplannedMapArea getPreplannedMapArea() {

    // Null only for parameters built without an area or wrapped from core; a null core area leaves
    // this null and it is retried next call.
    if (mPreplannedMapArea == null) {
      mPreplannedMapArea = PreplannedMapArea.createFromInternal(
          mCoreDownloadPreplannedOfflineMapParameters.getPreplannedMapArea());
    }

    return mPreplannedMapArea;
  }

  /**
   * Sets the preplanned map area for these parameters.
   *
   * @param preplannedMapArea the preplanned map area
   */
  public void setPreplannedMapArea(PreplannedMapArea preplannedMapArea) {

    // A null area is rejected, so the cache and the core object can never disagree by one being
    // null.
    Check.throwIfNull(preplannedMapArea, "preplannedMapArea");

    // Cache and core are updated together; changing only one would make the getter return a stale
    // area.
    mPreplannedMapArea = preplannedMapArea;
    mCoreDownloadPreplannedOfflineMapParameters.setPreplannedMapArea(preplannedMapArea.getInternal());
  }

  /**
   * Should the job continue downloading data even if there are errors.
   *
   * @return true if the job should ignore errors and continue downloading data
   */
  public boolean isContinueOnErrors() {
    return mCoreDownloadPreplannedOfflineMapParameters.getContinueOnErrors();
  }

  /**
   * Sets whether the job should continue downloading data if there are errors.
   *
   * @param continueOnErrors true if the job should continue on errors
   */
  public void setContinueOnErrors(boolean continueOnErrors) {
    mCoreDownloadPreplannedOfflineMapParameters.setContinueOnErrors(continueOnErrors);
  }

  /**
   * Should the job's downloaded data include the basemap.
   *
   * @return true if the basemap should be included in the job
   */
  public boolean isIncludeBasemap() {
    return mCoreDownloadPreplannedOfflineMapParameters.getIncludeBasemap();
  }

  /**
   * Sets whether basemap layers will be downloaded to the device as part of the job.
   *
   * @param includeBasemap true if the basemap is to be included for download
   */
  public void setIncludeBasemap(boolean includeBasemap) {
    mCoreDownloadPreplannedOfflineMapParameters.setIncludeBasemap(includeBasemap);
  }

  /**
   * Sets the directory path of the reference basemap.
   */
  public void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
    mCoreDownloadPreplannedOfflineMapParameters.setReferenceBasemapDirectory(referenceBasemapDirectory);
  }

  /**
   * Sets the filename of the reference basemap.
   */
  public void setReferenceBasemapFilename(String referenceBasemapFilename) {
    // Null is rejected here, while the directory setter accepts it.
    Check.throwIfNull(referenceBasemapFilename, "referenceBasemapFilename");
    mCoreDownloadPreplannedOfflineMapParameters.setReferenceBasemapFilename(referenceBasemapFilename);
  }

  /**
   * Gets the directory path of the reference basemap.
   */
  public String getReferenceBasemapDirectory() {
    return mCoreDownloadPreplannedOfflineMapParameters.getReferenceBasemapDirectory();
  }

  /**
   * Gets the filename of the reference basemap.
   */
  public String getReferenceBasemapFilename() {
    return mCoreDownloadPreplannedOfflineMapParameters.getReferenceBasemapFilename();
  }

  /**
   * Gets the update mode of the preplanned map.
   */
  public PreplannedUpdateMode getUpdateMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreDownloadPreplannedOfflineMapParameters.getUpdateMode());
  }

  /**
   * Sets the update mode of the preplanned map.
   */
  public void setUpdateMode(PreplannedUpdateMode updateMode) {
    // Null is rejected before conversion to the core enum.
    Check.throwIfNull(updateMode, "updateMode");
    mCoreDownloadPreplannedOfflineMapParameters.setUpdateMode(CoreTypeConverterUtil.convertToInternal(updateMode));
  }

  public CoreDownloadPreplannedOfflineMapParameters getInternal() {
    return mCoreDownloadPreplannedOfflineMapParameters;
  }

  // Returns null for a null core object so callers can pass core results straight through.
  public static DownloadPreplannedOfflineMapParameters createFromInternal(
      CoreDownloadPreplannedOfflineMapParameters downloadPreplannedOfflineMapParameters) {
    if(downloadPreplannedOfflineMapParameters != null) {
      return new DownloadPreplannedOfflineMapParameters(downloadPreplannedOfflineMapParameters);
    }
    return null;
  }
}
