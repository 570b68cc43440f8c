package com.esri.arcgisruntime.localserver;

/**
 * Status values shared by the local server and by its services.
 */
public enum LocalServerStatus {

  /**
   * Not started, running, or in flux
   */
  STOPPED,

  /**
   * In the process of starting the server.
   */
  STARTING,

  /**
   * Started and running.
   */
  STARTED,

  /**
   * In the process of stopping the server.
   */
  STOPPING,

  /**
   * Failed to start or stop the server, or the server has stopped running for reasons other than by method calls.
   */
  FAILED

}
