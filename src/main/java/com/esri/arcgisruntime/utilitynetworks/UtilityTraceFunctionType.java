package com.esri.arcgisruntime.utilitynetworks;

/**
 * Describes the trace function types used in a {@code
 * TraceFunctionDefinition} of a {@code UtilityTraceFunction}.
 */
public enum UtilityTraceFunctionType {

  /**
   * Accumulates the values of a source field for each element as you traverse the utility network.
   */
  ADD,

  /**
   * Accumulates the values of a source field for each element as you traverse the utility network and displays the average
   * value of the source field.
   */
  AVERAGE,

  /**
   * Counts the elements as you traverse the utility network.
   */
  COUNT,

  /**
   * Displays the maximum value of a source field.
   */
  MAX,

  /**
   * Displays the minimum value of a source field.
   */
  MIN,

  /**
   * Displays the difference of values.
   */
  SUBTRACT,
}
