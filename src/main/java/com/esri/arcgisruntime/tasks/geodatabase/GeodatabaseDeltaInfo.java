package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseDeltaInfo;

/**
 * A class describing the delta databases of a geodatabase sync.
 */
public final class GeodatabaseDeltaInfo {

  /**
   * The getters read straight from this core object, with no caching, so every call returns the
   * core object's current value.
   */
  private final CoreGeodatabaseDeltaInfo mCoreGeodatabaseDeltaInfo;

  /**
   * Wraps an internal geodatabase delta info.
   */
  private GeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    // Reached only through createFromInternal, which never passes null, so the getters can call
    // the core object without a null check.
    mCoreGeodatabaseDeltaInfo = coreGeodatabaseDeltaInfo;
  }

  /**
   * Indicates the file path of the delta database which was downloaded from the server during the
   * download changes phase.
   *
   * @return the download delta path
   */
  public final String getDownloadDeltaPath() {
    // The download and upload paths come from separate phases of a sync, so either one may be
    // empty if that phase did not produce a delta.
    return mCoreGeodatabaseDeltaInfo.getDownloadDeltaPath();
  }

  /**
   * The URL of the feature service being synchronized.
   *
   * @return the feature service URL
   */
  public final String getFeatureServiceUrl() {
    return mCoreGeodatabaseDeltaInfo.getFeatureServiceURL();
  }

  /**
   * The path to the client's geodatabase, for which a delta database was generated.
   *
   * @return the geodatabase path
   */
  public final String getGeodatabasePath() {
    return mCoreGeodatabaseDeltaInfo.getGeodatabasePath();
  }

  /**
   * The path to the delta database that was posted to the server by the client during the upload phase.
   *
   * @return the uploaded delta path
   */
  public final String getUploadDeltaPath() {
    return mCoreGeodatabaseDeltaInfo.getUploadDeltaPath();
  }

  /**
   * Returns internal representation of the object.
   *
   * @return internal representation
   */
  public final CoreGeodatabaseDeltaInfo getInternal() {
    return mCoreGeodatabaseDeltaInfo;
  }

  /**
   * Creates a new instance from an internal geodatabase delta info.
   *
   * @param coreGeodatabaseDeltaInfo internal result
   * @return new instance
   */
  public static GeodatabaseDeltaInfo createFromInternal(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    // A null core delta info yields null, so callers must check the result before reading any
    // paths or the URL.
    return (coreGeodatabaseDeltaInfo == null) ? null : new GeodatabaseDeltaInfo(coreGeodatabaseDeltaInfo);
  }
}
