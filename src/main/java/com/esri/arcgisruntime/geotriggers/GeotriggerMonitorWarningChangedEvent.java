package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.EventObject;

/**
 * The event that is raised when the warning of a geotrigger monitor changes.
 * <p>
 * The GeotriggerMonitorWarningChangedEventListener must be added to the corresponding GeotriggerMonitor. When the
 * warning of the monitor changes, instances of this class contain the GeotriggerMonitor, which can be used to access
 * the Geotrigger, and the ArcGISRuntimeException, which gives information about the new warning.
 * </p>
 *
 * @see GeotriggerMonitorWarningChangedEventListener
 */
public final class GeotriggerMonitorWarningChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Kept with its concrete type so getSource can return GeotriggerMonitor without a cast from
   * EventObject's Object.
   */
  private final GeotriggerMonitor mSource;
  /**
   * May be null when the core reports the warning as cleared.
   */
  private final ArcGISRuntimeException mWarning;

  /**
   * EventObject's constructor throws IllegalArgumentException when source is null.
   */
  public GeotriggerMonitorWarningChangedEvent(GeotriggerMonitor source,
      ArcGISRuntimeException warning) {
    super(source);
    mSource = source;
    mWarning = warning;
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
   * Returns the ArcGISRuntimeException for the GeotriggerMonitorWarningChangedEvent.
   * <p>
   * When the monitor's warning changes, the warning will be updated.
   * </p>
   *
   * @return the new geotrigger monitoring warning.
   */
  public final ArcGISRuntimeException getWarning() {
    return mWarning;
  }
}
