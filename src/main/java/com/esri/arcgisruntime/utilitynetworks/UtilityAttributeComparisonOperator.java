package com.esri.arcgisruntime.utilitynetworks;

/**
 * Operators to perform on a UtilityAttributeComparison.
 */
public enum UtilityAttributeComparisonOperator {

  /** Compare using equal operator. */
  EQUAL, 
  /** Compare using not equal operator. */
  NOT_EQUAL,
  /** Compare using greater than operator. */
  GREATER_THAN,
  /** Compare using greater than or equal operator. */
  GREATER_THAN_EQUAL,
  /** Compare using smaller than operator. */
  LESS_THAN,
  /** Compare using smaller than or equal operator. */
  LESS_THAN_EQUAL,
  /** Compare using includes the value(s) operator. */
  INCLUDES_THE_VALUES,
  /** Compare using does not include the value(s) operator. */
  DOES_NOT_INCLUDE_THE_VALUES,
  /** Compare using includes any operator. */
  INCLUDES_ANY,
  /** Compare using does not include any operator. */
  DOES_NOT_INCLUDE_ANY
}
