package com.esri.arcgisruntime.utilitynetworks;

/**
 * Describes and determines actions on a utility trace.
 */
public enum UtilityTraceType {

  /**
   * Provides information about the network elements that are considered to be connected to the starting location.
   */
  CONNECTED,

  /**
   * The same as regular downstream and upstream traces, except that elements found in bypassed tiers are also
   * considered in the results.
   */
  SUBNETWORK,

  /**
   * Determines which elements feed power or commodities into a given network location.
   */
  UPSTREAM,

  /**
   * Determines which elements are fed from a given network location.
   */
  DOWNSTREAM,

  /**
   * Determines which network elements isolate a given network location.
   */
  ISOLATION,

  /**
   * Identifies network elements that are part of a loop.
   */
  LOOPS,

  /**
   * Determines the shortest path through a utility network depending on a cost metric. The cost metric must be defined
   * in the trace configuration prior to calling a shortest path trace.
   */
  SHORTEST_PATH
}
