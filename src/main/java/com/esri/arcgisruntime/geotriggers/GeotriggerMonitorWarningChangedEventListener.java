package com.esri.arcgisruntime.geotriggers;

/**
 * The listener for geotrigger monitor warning changed events.
 *
 * @see GeotriggerMonitorWarningChangedEvent
 */
public interface GeotriggerMonitorWarningChangedEventListener {

  /**
   * On geotrigger monitoring event warning changed.
   *
   * @param geotriggerMonitorWarningChangedEvent the event object
   */
  void onGeotriggerMonitoringWarningChanged(
      GeotriggerMonitorWarningChangedEvent geotriggerMonitorWarningChangedEvent);
}
