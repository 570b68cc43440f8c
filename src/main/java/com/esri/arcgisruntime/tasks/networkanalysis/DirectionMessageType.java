package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Describes a direction message type.
 */
public enum DirectionMessageType {

  /**
   * The street name.
   */
  STREET_NAME,

  /**
   * The alternative name for the street.
   */
  ALTERNATIVE_NAME,

  /**
   * Branch information.
   */
  BRANCH,

  /**
   * Toward information.
   */
  TOWARD,

  /**
   * Cross street information.
   */
  CROSS_STREET,

  /**
   * Exit information.
   */
  EXIT

}
