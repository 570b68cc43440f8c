package com.esri.arcgisruntime.geotriggers;

/**
 * The listener for geotrigger notification events.
 *
 * @see GeotriggerMonitorNotificationEvent
 */
public interface GeotriggerMonitorNotificationEventListener {

  /**
   * On geotrigger monitoring event received.
   *
   * @param geotriggerMonitorNotificationEvent the event object
   */
  void onGeotriggerMonitorNotification(GeotriggerMonitorNotificationEvent geotriggerMonitorNotificationEvent);
}
