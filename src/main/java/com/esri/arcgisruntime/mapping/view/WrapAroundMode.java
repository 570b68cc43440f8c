package com.esri.arcgisruntime.mapping.view;

/**
 * Defines whether a GeoView should wrap around when the user is panning and zooming past the valid limits of a world
 * map.
 */
public enum WrapAroundMode {
  /**
   * Disables wrap around.
   */
  DISABLED,
  /**
   * Enables wrap around.
   */
  ENABLE_WHEN_SUPPORTED,

}
