package com.esri.arcgisruntime.data;

/**
 * Identifies an edit operation on a feature.
 */
public enum EditResult$EditOperation {

  /**
   * A new feature was added.
   */
  ADD,

  /**
   * An existing feature was updated.
   */
  UPDATE,

  /**
   * An existing feature was deleted.
   */
  DELETE,

  /**
   * The edit operation is unknown.
   */
  UNKNOWN
}
