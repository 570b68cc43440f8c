package com.esri.arcgisruntime.geotriggers;

import java.util.EventObject;

/**
 * The event that is raised when the status of a geotrigger monitor changes.
 * <p>
 * The GeotriggerMonitorStatusChangedEventListener must be added to the corresponding GeotriggerMonitor. When the
 * status of the monitor changes, instances of this class contain the GeotriggerMonitor, which can be used to access the
 * Geotrigger, and the GeotriggerMonitorStatus, which gives information about the new status.
 * </p>
 *
 * @see GeotriggerMonitorStatusChangedEventListener
 */
public final class GeotriggerMonitorStatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Kept with its concrete type so getSource can return GeotriggerMonitor without a cast from
   * EventObject's Object.
   */
  private final GeotriggerMonitor mSource;
  /**
   * The status as of the change; it can differ from a later call to GeotriggerMonitor.getStatus.
   */
  private final GeotriggerMonitorStatus mStatus;

  /**
   * EventObject's constructor throws IllegalArgumentException when source is null.
   */
  public GeotriggerMonitorStatusChangedEvent(GeotriggerMonitor source,
      GeotriggerMonitorStatus status) {
    super(source);
    mSource = source;
    mStatus = status;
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
   * Returns the GeotriggerMonitorStatus for the GeotriggerMonitorStatusChangedEvent.
   * <p>
   * When the monitor's status changes, the status will be updated.
   * </p>
   *
   * @return the new geotrigger monitoring status.
   */
  public final GeotriggerMonitorStatus getStatus() {
    return mStatus;
  }
}
