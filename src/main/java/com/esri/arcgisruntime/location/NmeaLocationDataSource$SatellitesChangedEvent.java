package com.esri.arcgisruntime.location;

import java.util.EventObject;
import java.util.List;

/**
 * Emitted by a NMEA location data source when a set of satellites is detected via NMEA data source.
 */
public class NmeaLocationDataSource$SatellitesChangedEvent extends EventObject {

  /**
   * Fixed so that the serialized form stays stable while the fields are unchanged.
   */
  private static final long serialVersionUID = 1L;

  private final NmeaLocationDataSource mSource;
  private final List<NmeaSatelliteInfo> mSatelliteInfos;

  /**
   * Constructor. Creates a new SatellitesChangedEvent.
   *
   * @param source the location data source
   * @param satelliteInfos the satellite information
   */
  NmeaLocationDataSource$SatellitesChangedEvent(NmeaLocationDataSource source, List<NmeaSatelliteInfo> satelliteInfos) {
    super(source);
    mSource = source;
    // The list is stored as given; the data source passes an unmodifiable list.
    mSatelliteInfos = satelliteInfos;
  }

  /**
   * Gets the location data source that triggered this event.
   *
   * @return the location data source that triggered this event
   */
  @Override
  public NmeaLocationDataSource getSource() {
    return mSource;
  }

  /**
   * Gets the observed satellite information.
   *
   * @return the observed satellite information
   */
  public List<NmeaSatelliteInfo> getSatelliteInfos() {
    return mSatelliteInfos;
  }
}
