package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.property.ReadOnlyIntegerProperty;
import javafx.beans.property.ReadOnlyIntegerWrapper;

/**
 * Characteristics of satellites that are in use in a Nmea location data source.
 */
public final class NmeaSatelliteInfo {

  private final CoreNMEASatelliteInfo mCoreNmeaSatelliteInfo;
  /**
   * Created only when snrProperty() is first called; until then the SNR is read straight from the
   * core.
   */
  private ReadOnlyIntegerWrapper mSnrProperty;

  private NmeaSatelliteInfo(CoreNMEASatelliteInfo coreNmeaSatelliteInfo) {
    mCoreNmeaSatelliteInfo = coreNmeaSatelliteInfo;
  }

  /**
   * Gets the signal-to-noise ratio property.
   *
   * @return Integer the signal-to-noise ratio property
   */
  public ReadOnlyIntegerProperty snrProperty() {
    if (mSnrProperty == null) {
      // The wrapper captures the SNR once and is never updated afterward, so the property does not
      // follow later core changes.
      mSnrProperty = new ReadOnlyIntegerWrapper(getSnr());
    }
    // Callers get a read-only view, so only this class can write the value.
    return mSnrProperty.getReadOnlyProperty();
  }

  /**
   * Gets the decibels value of the ratio of satellite strength compared to ambient noise. Larger numbers indicate a
   * stronger, higher quality signal.
   *
   * @return Integer the value of the ratio of satellite strength compared to ambient noise
   */
  public int getSnr() {
    // Once the property exists, getSnr reads it so that it always agrees with the observed
    // property value.
    if (mSnrProperty == null) {
      return mCoreNmeaSatelliteInfo.getSNR();
    } else {
      return mSnrProperty.get();
    }
  }

  /**
   * Gets the number of degrees that the satellite has travelled along the eastward from due north.
   *
   * @return Double the number of degrees that the satellite has travelled along the eastward from due north
   */
  public double getAzimuth() {
    return mCoreNmeaSatelliteInfo.getAzimuth();
  }

  /**
   * Gets the angle from the horizontal that the satellite is inclined.
   *
   * @return Double the angle from the horizontal that the satellite is inclined
   */
  public double getElevation() {
    return mCoreNmeaSatelliteInfo.getElevation();
  }

  /**
   * Gets the ID of the satellite.
   *
   * @return the ID of the satellite
   */
  public int getId() {
    return mCoreNmeaSatelliteInfo.getId();
  }

  /**
   * Gets a value indicating whether or not the satellite is currently being used in determining the device's position.
   *
   * @return value indicating whether or not the satellite is currently being used in determining the device's position
   */
  public boolean isInUse() {
    return mCoreNmeaSatelliteInfo.getInUse();
  }

  /**
   * Gets the GNSS system that provides the satellite ranging.
   *
   * @return NmeaGnssSystem the GNSS system that provides the satellite ranging
   */
  public NmeaGnssSystem getSystem() {
    return CoreTypeConverterUtil.convertToPublic(mCoreNmeaSatelliteInfo.getSystem());
  }

  public CoreNMEASatelliteInfo getInternal() {
    return mCoreNmeaSatelliteInfo;
  }

  /**
   * A null core object maps to null.
   */
  public static NmeaSatelliteInfo createFromInternal(CoreNMEASatelliteInfo internal) {
    if (internal != null) {
      return new NmeaSatelliteInfo(internal);
    }

    return null;
  }
}
