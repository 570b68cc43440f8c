package com.esri.arcgisruntime.ogc.kml;

/**
 * The refresh mode type of the {@link KmlLink}
 */
public enum KmlRefreshMode {
  /**
   * Download a new KML file when the Link parameters change (specifically Link.href)
   */
  ON_CHANGE,
  /**
   * Re-requests the KML file from the server at regular intervals defined by the refresh rate, which is a
   * property of the {@link KmlLink}
   */
  ON_INTERVAL,
  /**
   * Re-request the KML file when the cache times out
   */
  ON_EXPIRE

}
