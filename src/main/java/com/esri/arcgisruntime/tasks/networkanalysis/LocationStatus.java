package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Describes how an input or barrier was located on the network.
 */
public enum LocationStatus {

  /**
   * The object has not been located on a source.
   */
  NOT_LOCATED,

  /**
   * The object was located on the closest network source.
   */
  ON_CLOSEST,

  /**
   * The object was located on the closest network source that is not restricted.
   */
  ON_CLOSEST_NOT_RESTRICTED,

  /**
   * The object was located but could not be reached.
   */
  NOT_REACHED
}
