package com.esri.arcgisruntime.mapping.view;

/**
 * An atmosphere rendering style for representing the appearance of the sky around a globe.
 */
public enum AtmosphereEffect {
  /**
   * No atmosphere effect.
   */
  NONE,
  /**
   * Renders an atmosphere with a thin blue line that traces the globe's horizon.
   */
  HORIZON_ONLY,
  /**
   * An atmosphere rendering style with a variable atmosphere thickness. This results in the blue line around the atmosphere
   * appearing lighter as it approaches the globe's horizon.
   */
  REALISTIC
}
