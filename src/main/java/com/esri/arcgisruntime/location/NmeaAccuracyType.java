package com.esri.arcgisruntime.location;

/**
 * The accuracy information type received from a NMEA location provider.
 */
public enum NmeaAccuracyType {

  /**
   * The GST.
   */
  GST,

  /**
   * The GSA.
   */
  GSA,

  /**
   * The GGA.
   */
  GGA,
}
