package com.esri.arcgisruntime.location;

/**
 * Enumerates the location provider GNSS system.
 */
public enum NmeaGnssSystem {

  /**
   * Unknown.
   */
  UNKNOWN,

  /**
   * GPS.
   */
  GPS,

  /**
   * GLONASS.
   */
  GLONASS,

  /**
   * Galileo.
   */
  GALILEO,

  /**
   * BeiDou.
   */
  BDS,

  /**
   * QZSS.
   */
  QZSS,

  /**
   * NAVIC.
   */
  NAVIC,
}
