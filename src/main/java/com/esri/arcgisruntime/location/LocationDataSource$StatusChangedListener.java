package com.esri.arcgisruntime.location;

/**
 * A listener for location data sources status change.
 *
 * @see LocationDataSource$StatusChangedEvent
 */
public interface LocationDataSource$StatusChangedListener {

  /**
   * Triggered for a status change event on the location data source.
   *
   * @param statusChangedEvent the {@linkplain LocationDataSource$StatusChangedEvent status changed event}
   * @see LocationDataSource$StatusChangedEvent
   */
  public void statusChanged(LocationDataSource$StatusChangedEvent statusChangedEvent);
}
