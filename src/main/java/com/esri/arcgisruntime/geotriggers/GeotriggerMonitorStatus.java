package com.esri.arcgisruntime.geotriggers;

/**
 * The status of a geotrigger monitor.
 *
 * @see GeotriggerMonitorStatusChangedEvent
 */
public enum GeotriggerMonitorStatus {
  /**
   * The GeotriggerMonitor has been stopped.
   */
  STOPPED,

  /**
   * The GeotriggerMonitor is starting.
   */
  STARTING,

  /**
   * The GeotriggerMonitor has successfully started.
   */
  STARTED,

  /**
   * The GeotriggerMonitor failed to start.
   */
  FAILED_TO_START
}
