package com.esri.arcgisruntime.geotriggers;

/**
 * The listener for geotrigger monitor status changed events.
 *
 * @see GeotriggerMonitorStatusChangedEvent
 */
public interface GeotriggerMonitorStatusChangedEventListener {

  /**
   * On geotrigger monitoring event status changed.
   *
   * @param geotriggerMonitorStatusChangedEvent the event object
   */
  void onGeotriggerMonitorStatusChanged(
      GeotriggerMonitorStatusChangedEvent geotriggerMonitorStatusChangedEvent);
}
