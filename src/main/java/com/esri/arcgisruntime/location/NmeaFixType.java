package com.esri.arcgisruntime.location;

/**
 * Enumerates the location provider fix type.
 */
public enum NmeaFixType {

  /**
   * Invalid.
   */
  INVALID,

  /**
   * Standard.
   */
  STANDARD,

  /**
   * DGPS.
   */
  DGPS,

  /**
   * PPS.
   */
  PPS,

  /**
   * RTK.
   */
  RTK,

  /**
   * Float RTK.
   */
  FRTK,

  /**
   * Estimated.
   */
  ESTIMATED,

  /**
   * Manual.
   */
  MANUAL,

  /**
   * Simulation.
   */
  SIMULATION,
}
