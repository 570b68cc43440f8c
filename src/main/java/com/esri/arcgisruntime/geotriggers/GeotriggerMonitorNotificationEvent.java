package com.esri.arcgisruntime.geotriggers;

import java.util.EventObject;

/**
 * The event that is raised when a geotrigger notification is received.
 * <p>
 * The GeotriggerMonitorNotificationEventListener must be added to the corresponding GeotriggerMonitor. When the
 * notification is received, instances of this class contain the GeotriggerMonitor, which can be used to access the
 * Geotrigger, and the GeotriggerNotificationInfo, which gives information about the notification.
 * </p>
 *
 * @see GeotriggerMonitorNotificationEventListener
 */
public final class GeotriggerMonitorNotificationEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Kept with its concrete type so getSource can return GeotriggerMonitor without a cast from
   * EventObject's Object.
   */
  private final GeotriggerMonitor mSource;
  /**
   * The same instance is delivered to every listener of one notification, so lazily cached values
   * inside it are shared.
   */
  private final GeotriggerNotificationInfo mGeotriggerNotificationInfo;

  /**
   * EventObject's constructor throws IllegalArgumentException when source is null.
   */
  public GeotriggerMonitorNotificationEvent(GeotriggerMonitor source,
      GeotriggerNotificationInfo geotriggerNotificationInfo) {
    super(source);
    mSource = source;
    mGeotriggerNotificationInfo = geotriggerNotificationInfo;
  }

  /**
   * Returns the GeotriggerMonitor that notified the listener.
   * <p>
   * The GeotriggerMonitor is the Geotrigger Monitor that was started and is monitoring the Geotrigger.
   * </p>
   *
   * @return the monitor that raised this event.
   */
  @Override
  public final GeotriggerMonitor getSource() {
    return mSource;
  }

  /**
   * Returns the GeotriggerNotificationInfo for the GeotriggerMonitorNotificationEvent.
   *
   * @return the geotrigger monitoring notification.
   */
  public final GeotriggerNotificationInfo getGeotriggerNotificationInfo() {
    return mGeotriggerNotificationInfo;
  }
}
