package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * NMEA (National Marine Electronics Association) location data from the receiver.
 */
public final class NmeaLocationDataSource$NmeaLocation extends LocationDataSource$Location {

  private final CoreNMEALocation mCoreNmeaLocation;

  /**
   * Built on first request and then reused, so callers get the same list instance every time.
   */
  private List<NmeaSatelliteInfo> mSatellites;

  private NmeaLocationDataSource$NmeaLocation(CoreNMEALocation coreNmeaLocation) {
    super(coreNmeaLocation);
    mCoreNmeaLocation = coreNmeaLocation;
  }

  /**
   * Gets the location type which provides accuracy information for this NMEA location.
   *
   * @return NmeaAccuracyType the location type which provides accuracy information for this NMEA location
   */
  public NmeaAccuracyType getAccuracyType() {
    // Each call converts the core value again; only the satellite list is cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocation.getAccuracyType());
  }

  /**
   * Gets the age of the DGPS corrections in the locator sentence.
   *
   * @return Double the age of the DGPS corrections
   */
  public double getDgpsAge() {
    return mCoreNmeaLocation.getDGPSAge();
  }

  /**
   * Gets the GPS fix type for this NMEA location.
   *
   * @return NmeaFixType the GPS fix type
   */
  public NmeaFixType getFixType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocation.getFixType());
  }

  /**
   * Gets the difference between the earth ellipsoid and mean-sea-level.
   *
   * @return Double the difference between the earth ellipsoid and mean-sea-level
   */
  public double getGeoidalSeparation() {
    return mCoreNmeaLocation.getGeoidalSeparation();
  }

  /**
   * Gets the horizontal dilution of precision.
   *
   * @return Double the horizontal dilution of precision
   */
  public double getHdop() {
    return mCoreNmeaLocation.getHDOP();
  }

  /**
   * Gets the height above the geoid.
   *
   * @return Double the height above the geoid
   */
  public double getHeightAboveGeoid() {
    return mCoreNmeaLocation.getHeightAboveGeoid();
  }

  /**
   * Gets the position dilution of precision.
   *
   * @return Double the position dilution of precision
   */
  public double getPdop() {
    return mCoreNmeaLocation.getPDOP();
  }

  /**
   * Gets the location received from the receiver.
   *
   * @return the location received from the receiver
   */
  public Point getReceivedPosition() {
    // Each call builds a new Point wrapper from the core value.
    return Point.createFromInternal(mCoreNmeaLocation.getReceivedPosition());
  }

  /**
   * Gets the differential reference station identifier.
   *
   * @return int the differential reference station identifier
   */
  public int getReferenceStationId() {
    return mCoreNmeaLocation.getReferenceStationId();
  }

  /**
   * Gets the list of characteristics of the satellites of this NMEA location.
   *
   * @return the list of NmeaSatelliteInfo of this NMEA location
   */
  public List<NmeaSatelliteInfo> getSatellites() {
    if (mSatellites == null) {
      mSatellites = UnmodifiableListImpl.<NmeaSatelliteInfo>createFromInternal(mCoreNmeaLocation.getSatellites());
    }
    return mSatellites;
  }

  /**
   * Gets the vertical dilution of precision.
   *
   * @return Double the vertical dilution of precision
   */
  public double getVdop() {
    return mCoreNmeaLocation.getVDOP();
  }

  /**
   * Narrows the base return type so internal callers get the NMEA-specific core object.
   */
  @Override
  public CoreNMEALocation getInternal() {
    return mCoreNmeaLocation;
  }

  /**
   * A null core location yields null instead of an empty wrapper.
   */
  public static NmeaLocationDataSource$NmeaLocation createFromInternal(CoreNMEALocation internal) {
    if (internal == null) {
      return null;
    }
    return new NmeaLocationDataSource$NmeaLocation(internal);
  }
}
