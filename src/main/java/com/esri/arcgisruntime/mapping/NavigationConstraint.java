package com.esri.arcgisruntime.mapping;

/**
 * Defines how navigation of the camera is constrained.
 */
public enum NavigationConstraint {
  /**
   * There is no constraint on how the map or scene can be navigated.
   */
  NONE,

  /**
   * The camera will stay above the ground surface.
   */
  STAY_ABOVE

}
