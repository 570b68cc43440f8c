/*
 * Adapts a GeotriggerMonitorStatusChangedEventListener to the ListenerRunner base so
 * GeotriggerMonitor can keep it in its runner list and call run with each status change event;
 * onRun passes the event to the stored listener.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;

/**
 * Handles run for GeotriggerMonitorStatusChangedEventListeners.
 */
class StatusChangedListenerRunner extends ListenerRunner<GeotriggerMonitorStatusChangedEventListener,
    GeotriggerMonitorStatusChangedEvent> {

  final GeotriggerMonitorStatusChangedEventListener listener;
  final GeotriggerMonitor geotriggerMonitor;

  StatusChangedListenerRunner(GeotriggerMonitor geotriggerMonitor, GeotriggerMonitorStatusChangedEventListener
      listener, GeotriggerMonitorStatusChangedEventListener eventListener) {

    // GeotriggerMonitor passes the same listener as both arguments, so the base class and the
    // listener field refer to one object.
    super(listener);
    this.geotriggerMonitor = geotriggerMonitor;
    this.listener = eventListener;
  }

  @Override
  protected void onRun(GeotriggerMonitorStatusChangedEvent statusChangedEvent) {
    listener.onGeotriggerMonitorStatusChanged(statusChangedEvent);
  }
}
