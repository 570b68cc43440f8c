package com.esri.arcgisruntime.utilitynetworks;

/**
 * Determines the type of connection between network elements.
 */
public enum UtilityRuleType {
  
  /**
   * A connection between two junctions.
   */
  JUNCTION_JUNCTION_CONNECTIVITY,
  
  /**
   * A connection between a junction and an edge feature that has containment associations. The edge is a parent
   * relative to the containing junction.
   */
  CONTAINMENT,
  
  /**
   * A connection between a junction and an edge feature that has attachment associations. The edge is a parent
   * relative to the attached junction.
   */
  ATTACHMENT,
  
  /**
   * A connection between a junction and an edge feature.
   */
  JUNCTION_EDGE_CONNECTIVITY,
  
  /**
   * A connection between two edges, requiring a junction to be present along both network sources of both edge
   * rule elements.
   */
  EDGE_JUNCTION_EDGE_CONNECTIVITY
}
