package com.esri.arcgisruntime.symbology;

/**
 * Different normalization methods available to pre-process the data
 *
 */
public enum ClassBreaksRenderer$NormalizationType {
  /**
   * The renderer will use an input field to normalize the attribute values before classification.
   */
  BY_FIELD,
  /**
   * The natural logarithm of the attribute value will be used before classification.
   */
  BY_LOG,
  /**
   * The renderer will determine the percentage of the total attribute value that the particular attribute value
   * represents.
   */
  BY_PERCENT_OF_TOTAL,
  /**
   * The feature's attribute value will be used directly without any pre-processing.
   */
  NONE
}
