package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Defines what, if any, scheduled updates are to be done.
 */
public enum PreplannedScheduledUpdatesOption {
  /**
   * No scheduled updates will be performed.
   */
  NO_UPDATES,
  /**
   * All scheduled updates will be downloaded.
   */
  DOWNLOAD_ALL_UPDATES
}
