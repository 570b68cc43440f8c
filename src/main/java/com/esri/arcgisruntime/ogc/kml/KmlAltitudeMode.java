package com.esri.arcgisruntime.ogc.kml;

/**
 * The altitude mode to apply for KML geometry specified in pairs of {@code <longitude>,<latitude>,<altitude>}.
 */
public enum KmlAltitudeMode {
  /**
   * Drape the geometry over the terrain. In the KML specification,
   * this altitude mode is associated with the {@code <clampToGround>} tag.
   */
  CLAMP_TO_GROUND,
  /**
   * Drape the geometry over the terrain and elevate it by the specified
   * altitude value relative to the terrain. In the KML specification, this altitude mode is associated
   * with the {@code <relativeToGround>} and the {@code <relativeToSeaFloor>} tags.
   */
  RELATIVE_TO_GROUND,
  /**
   * Interpret altitude as the absolute distance above the model of the Earth. In the KML specification,
   * this altitude mode is associated with the {@code <absolute>} tag.
   */
  ABSOLUTE,
  /**
   * The altitude mode is unknown or the corresponding KML node does not have an
   * associated altitude mode.
   */
  UNKNOWN,
}
