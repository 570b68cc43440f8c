/*
 * Adapts a GeotriggerMonitorWarningChangedEventListener to the ListenerRunner base so
 * GeotriggerMonitor can keep it in its runner list and call run with each warning change event;
 * onRun passes the event to the stored listener.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;

/**
 * Handles run for GeotriggerMonitorWarningChangedEventListeners.
 */
class WarningChangedListenerRunner extends ListenerRunner<GeotriggerMonitorWarningChangedEventListener,
    GeotriggerMonitorWarningChangedEvent> {

  final GeotriggerMonitorWarningChangedEventListener listener;
  final GeotriggerMonitor geotriggerMonitor;

  WarningChangedListenerRunner(GeotriggerMonitor geotriggerMonitor, GeotriggerMonitorWarningChangedEventListener
      listener, GeotriggerMonitorWarningChangedEventListener eventListener) {

    // GeotriggerMonitor passes the same listener as both arguments, so the base class and the
    // listener field refer to one object.
    super(listener);
    this.geotriggerMonitor = geotriggerMonitor;
    this.listener = eventListener;
  }

  @Override
  protected void onRun(GeotriggerMonitorWarningChangedEvent warningChangedEvent) {
    listener.onGeotriggerMonitoringWarningChanged(warningChangedEvent);
  }
}
