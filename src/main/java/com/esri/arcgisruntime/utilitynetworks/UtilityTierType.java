package com.esri.arcgisruntime.utilitynetworks;

/**
 * Whether tiers are associated with other tiers.
 */
public enum UtilityTierType {

  /**
   * Hierarchical tiers have no explicit association with other tiers.
   */
  HIERARCHICAL,

  /**
   * Partitioned tiers have an explicit and direct association to other tiers.
   */
  PARTITIONED

}
