package com.esri.arcgisruntime.utilitynetworks;

/**
 * Specifies the types of functions that can be used when propagating values throughout a utility network.
 */
public enum UtilityPropagatorFunctionType {  
  /**
   * Performs a bitwise AND operation on a numeric value.
   */
  BITWISE_AND,
  /**
   * Returns the maximum value from a set of values.
   */
  MAX,
  /**
   * Returns the minimum value from a set of values.
   */
  MIN
}
