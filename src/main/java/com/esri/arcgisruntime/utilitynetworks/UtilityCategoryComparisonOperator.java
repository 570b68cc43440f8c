package com.esri.arcgisruntime.utilitynetworks;

/**
 * Operators to perform on a UtilityCategoryComparison.
 */
public enum UtilityCategoryComparisonOperator {
  /** The category exists. */
  EXISTS, 
  /** The category does not exist. */
  DOES_NOT_EXIST;

}
