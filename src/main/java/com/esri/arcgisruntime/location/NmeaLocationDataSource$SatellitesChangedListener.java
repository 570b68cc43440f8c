package com.esri.arcgisruntime.location;

/**
 * A listener for NMEA locator satellite events.
 */
public interface NmeaLocationDataSource$SatellitesChangedListener {

  /**
   * Triggered after a set of satellites is detected by the locator.
   *
   * @param satellitesChangedEvent the source locator satellite event
   */
  public void satellitesChanged(NmeaLocationDataSource$SatellitesChangedEvent satellitesChangedEvent);
}
