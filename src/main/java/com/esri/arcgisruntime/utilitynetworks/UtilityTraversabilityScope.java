package com.esri.arcgisruntime.utilitynetworks;

/**
 * Describes the scope of traversal for a trace operation.
 */
public enum UtilityTraversabilityScope {

  /**
   * Indicates that the scope operates on both edges and junctions.
   */
  JUNCTIONS_AND_EDGES,

  /**
   * Indicates that the scope operates on junctions only.
   */
  JUNCTIONS,

  /**
   * Indicates that the scope operates on edges only.
   */
  EDGES
}
