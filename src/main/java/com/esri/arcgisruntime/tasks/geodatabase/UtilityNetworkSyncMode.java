package com.esri.arcgisruntime.tasks.geodatabase;

/**
 * Defines the synchronization mode for a utility network class data synchronization.
 */
public enum UtilityNetworkSyncMode {
  /**
   * UtilityNetworkSyncMode to indicate that no data synchronization should be performed with utility network.
   */
  NONE,

  /**
   * UtilityNetworkSyncMode to indicate that only system tables associated with utility network should be queried and
   * their data synchronized.
   */
  SYNC_SYSTEM_TABLES,

  /**
   * UtilityNetworkSyncMode to indicate that only system tables and topology tables associated with utility network
   * should be queried and their data synchronized.
   */
  SYNC_SYSTEM_AND_TOPOLOGY_TABLES
}
