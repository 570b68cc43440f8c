package com.esri.arcgisruntime.internal.mapping.view;

/**
 * Gestures type available for interactions with the map.
 */
public enum InteractionDeviceType {
  /**
   * Mouse/Trackpad gestures.
   */
  MOUSE,
  /**
   * Touch screen gestures.
   */
  TOUCH,
  /**
   * Stylus gestures.
   */
  STYLUS
}
