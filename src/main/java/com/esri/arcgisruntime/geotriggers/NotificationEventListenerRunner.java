/*
 * Adapts a GeotriggerMonitorNotificationEventListener to the ListenerRunner base so
 * GeotriggerMonitor can keep it in its runner list and call run with each notification event;
 * onRun passes the event to the stored listener.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;

/**
 * Handles run for GeotriggerMonitorNotificationEventListeners.
 */
class NotificationEventListenerRunner extends ListenerRunner<GeotriggerMonitorNotificationEventListener,
    GeotriggerMonitorNotificationEvent> {

  final GeotriggerMonitorNotificationEventListener listener;
  final GeotriggerMonitor geotriggerMonitor;

  NotificationEventListenerRunner(GeotriggerMonitor geotriggerMonitor, GeotriggerMonitorNotificationEventListener
      listener, GeotriggerMonitorNotificationEventListener eventListener) {

    // GeotriggerMonitor passes the same listener as both arguments, so the base class and the
    // listener field refer to one object.
    super(listener);
    this.geotriggerMonitor = geotriggerMonitor;
    this.listener = eventListener;
  }

  @Override
  protected void onRun(GeotriggerMonitorNotificationEvent notificationEvent) {
    listener.onGeotriggerMonitorNotification(notificationEvent);
  }
}
