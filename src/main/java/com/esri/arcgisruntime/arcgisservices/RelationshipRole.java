package com.esri.arcgisruntime.arcgisservices;

/** Relationship role. */
public enum RelationshipRole {

  /** | The map service layer is the Destination object in the relationship. */
  DESTINATION,
  /** | The map service layer is the Origin object in the relationship. */
  ORIGIN;
}
