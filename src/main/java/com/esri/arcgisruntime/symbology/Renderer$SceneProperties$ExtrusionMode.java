package com.esri.arcgisruntime.symbology;

/**
 * Describes how a 2D geometry is extruded.
 */
public enum Renderer$SceneProperties$ExtrusionMode {

  /**
   * An absolute height value.
   */
  ABSOLUTE_HEIGHT,

  /**
   * The base height.
   */
  BASE_HEIGHT,

  /**
   * The maximum z-value.
   */
  MAXIMUM,

  /**
   * The minimum z-value.
   */
  MINIMUM,

  /**
   * Indicates no extrusion.
   */
  NONE;
}
