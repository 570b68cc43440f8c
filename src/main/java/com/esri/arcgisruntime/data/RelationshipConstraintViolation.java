package com.esri.arcgisruntime.data;

/**
 * Represents the type of relationship constraint violation.
 */
public enum RelationshipConstraintViolation {
  /**
   * No constraint violations
   */
  NONE, /**
   * Cardinality violations occur when there are too many or too few row links
   * across a collection of related tables.
   */
  CARDINALITY, /**
   * Orphan violations occur when there is an orphaned row in a related table
   * that does not participate in a RowLink.
   */
  ORPHANED
}
