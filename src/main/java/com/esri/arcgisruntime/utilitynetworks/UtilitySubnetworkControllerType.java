package com.esri.arcgisruntime.utilitynetworks;

/**
 * The types of subnetwork controllers.
 */
public enum UtilitySubnetworkControllerType { 
  /**
   * The utility element is not a subnetwork controller.
   */
  NONE,
  
  /**
   * The utility element is a subnetwork controller of type source.
   */
  SOURCE,
  
  /**
   * The utility element is a subnetwork controller of type sink.
   */
  SINK
}
