package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.geometry.Distance;

import java.util.EventObject;

/**
 * A class for representing the information change event, contains information about the measured distances.
 */
public final class LocationDistanceMeasurement$MeasurementChangedEvent extends EventObject {

  /**
   * Needed because EventObject is Serializable; the source field itself is transient in
   * EventObject.
   */
  private static final long serialVersionUID = 1L;

  private final Distance mDirectDistance;
  private final Distance mHorizontalDistance;
  private final Distance mVerticalDistance;

  /**
   * Constructs a new MeasurementChangedEvent object with the specified location measurement and updated distances.
   *
   * @param locationDistanceMeasurement location measurement for event notifications
   * @param directDistance {@link Distance} new direct distance
   * @param horizontalDistance {@link Distance} new horizontal distance
   * @param verticalDistance {@link Distance} new vertical distance
   */
  LocationDistanceMeasurement$MeasurementChangedEvent(LocationDistanceMeasurement locationDistanceMeasurement,
      Distance directDistance, Distance horizontalDistance, Distance verticalDistance) {
    super(locationDistanceMeasurement);

    // The distances are fixed at construction and reflect the values passed by the native
    // callback, not later state.
    mDirectDistance = directDistance;
    mHorizontalDistance = horizontalDistance;
    mVerticalDistance = verticalDistance;
  }

  /**
   * Returns the new direct distance.
   *
   * @return direct distance
   */
  public final Distance getDirectDistance() {
    return mDirectDistance;
  }

  /**
   * Returns the new horizontal distance.
   *
   * @return horizontal distance
   */
  public final Distance getHorizontalDistance() {
    return mHorizontalDistance;
  }

  /**
   * Returns the new vertical distance.
   *
   * @return vertical distance
   */
  public final Distance getVerticalDistance() {
    return mVerticalDistance;
  }

  /**
   * Narrows the return type so listeners need no cast; the cast holds because the only constructor
   * takes a LocationDistanceMeasurement.
   */
  @Override
  public final LocationDistanceMeasurement getSource() {
    return (LocationDistanceMeasurement) super.getSource();
  }
}
