package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Status of whether a pre-planned map area is currently being processed by the service.
 */
public enum PreplannedPackagingStatus {

  /**
   * Status is unknown.
   */
  UNKNOWN,
  /**
   * Processing of the packages is in progress.
   */
  PROCESSING,
  /**
   * Processing has failed.
   */
  FAILED,
  /**
   * Processing is complete.
   */
  COMPLETE
}
