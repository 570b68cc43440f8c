package com.esri.arcgisruntime.data;

/**
 * Represents a type of violation of a contingent values definition.
 *
 * @see ContingentValuesDefinition
 */
public enum ContingencyConstraintViolationType {
  /**
   * The violation is a warning.
   */
  WARNING,

  /**
   * The violation is an error.
   */
  ERROR
}
