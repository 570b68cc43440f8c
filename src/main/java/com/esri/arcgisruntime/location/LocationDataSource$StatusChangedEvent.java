package com.esri.arcgisruntime.location;

import java.util.EventObject;

/**
 * Emitted when a {@linkplain LocationDataSource location data source} changes status.
 *
 * @see LocationDataSource
 * @see LocationDataSource$StatusChangedListener
 * @see LocationDataSource$Status
 */
public final class LocationDataSource$StatusChangedEvent extends EventObject {

  /**
   * Kept alongside EventObject's source so getSource() can return the narrower LocationDataSource
   * type without a cast.
   */
  private final LocationDataSource mSource;
  /**
   * Captured at construction, so it may lag behind the data source's live status.
   */
  private final LocationDataSource$Status mStatus;

  /**
   * Constructor. Creates a new StatusChangedEvent.
   *
   * @param owner the location data source the event belongs to
   * @param source the source
   * @param status the status
   */
  public LocationDataSource$StatusChangedEvent(LocationDataSource owner, LocationDataSource source,
      LocationDataSource$Status status) {
    // The owner argument is never stored; the event source and getSource() both come from the
    // source argument.
    super(source);
    mSource = source;
    mStatus = status;
  }

  /**
   * Gets the location data source that triggered this event.
   *
   * @return the location data source that triggered this event
   */
  @Override
  public LocationDataSource getSource() {
    return mSource;
  }

  /**
   * Gets the new status of the location data source when the event was triggered. This is not necessarily the current
   * status of the location data source.
   *
   * @return the new status of the location data source when the event was triggered
   * @see LocationDataSource$Status
   */
  public LocationDataSource$Status getStatus() {
    return mStatus;
  }
}
