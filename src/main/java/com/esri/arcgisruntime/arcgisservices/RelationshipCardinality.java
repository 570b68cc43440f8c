package com.esri.arcgisruntime.arcgisservices;

/** Relationship cardinality. */
public enum RelationshipCardinality {

  /** | The relationship cardinality is many to many. */
  MANY_TO_MANY,
  /** | The relationship cardinality is one to many. */
  ONE_TO_MANY,
  /** | The relationship cardinality is one to one. */
  ONE_TO_ONE;
}
