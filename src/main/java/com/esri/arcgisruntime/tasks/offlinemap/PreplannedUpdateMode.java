package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Defines what updates are to be done to a pre-planned offline map.
 */
public enum PreplannedUpdateMode {
  /**
   * The pre-planned offline map will not be updated.
   */
  NO_UPDATES,
  /**
   * The pre-planned offline map will be synchronized with its feature services.
   */
  SYNC_WITH_FEATURE_SERVICES,
  /**
   * Scheduled updates will be downloaded.
   */
  DOWNLOAD_SCHEDULED_UPDATES,
  /**
   * Scheduled updates will be downloaded and new features will be uploaded.
   */
  DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES;
}
