package com.esri.arcgisruntime.mapping.reduction;

/**
 * Type of aggregate statistic calculation.
 */
public enum AggregateStatisticType {
  /**
   * Count of the total number of records in the dataset.
   */
  COUNT,
  /**
   * Average of values in the dataset.
   */
  AVERAGE,
  /**
   * Maximum value in the dataset.
   */
  MAX,
  /**
   * Minimum value in the dataset.
   */
  MIN,
  /**
   * The value that occurs most frequently in the dataset.
   */
  MODE,
  /**
   * Standard deviation of the values in the dataset.
   */
  STANDARD_DEVIATION,
  /**
   * Sum of the values in the dataset.
   */
  SUM,
  /**
   * Variance of the values in the dataset.
   */
  VARIANCE,
}
