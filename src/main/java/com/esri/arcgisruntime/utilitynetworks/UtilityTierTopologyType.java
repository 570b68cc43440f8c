package com.esri.arcgisruntime.utilitynetworks;

/**
 * How tiers relate within a tier network.
 */
public enum UtilityTierTopologyType {

  /**
   * A radial tier network has a hierarchy where higher ranking tiers are explicitly associated with lower
   * ranking tiers.
   */
  RADIAL,

  /**
   * A mesh tier network does not have a hierarchy.
   */
  MESH

}
