package com.esri.arcgisruntime.geoanalysis;

import java.util.EventListener;

/**
 * Interface for distance measurement information change event listeners.
 */
public interface LocationDistanceMeasurement$MeasurementChangedListener extends EventListener {

  /**
   * Called when a direct, horizontal and vertical distances are updated. The information is provided in the {@link
   * LocationDistanceMeasurement$MeasurementChangedEvent} object.
   *
   * @param event object with measurement information for the event.
   */
  void measurementChanged(LocationDistanceMeasurement$MeasurementChangedEvent event);
}
