package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities;

/** Map service capabilities. */
public final class MapServiceCapabilities {

  /**
   * Set once; none of the flags are cached, so each getter asks the core object on every call.
   */
  private final CoreMapServiceCapabilities mCoreMapServiceCapabilities;

  /**
   * A null core object gives null, so callers can tell a missing capabilities block from one with
   * all flags false.
   */
  public static MapServiceCapabilities createFromInternal(CoreMapServiceCapabilities internalMapServiceCapabilities) {

    if (internalMapServiceCapabilities == null) {
      return null;
    }

    return new MapServiceCapabilities(internalMapServiceCapabilities);
  }

  /**
   * Constructs a MapServiceCapabilities object.
   * 
   * @param mapServiceCapabilities a map service capabilities.
   */
  private MapServiceCapabilities(CoreMapServiceCapabilities mapServiceCapabilities) {
    mCoreMapServiceCapabilities = mapServiceCapabilities;
  }

  /**
   * Returns whether data is supported.
   * 
   * @return true if data is supported.
   */
  public final boolean isDataSupported() {
    return mCoreMapServiceCapabilities.getSupportsData();
  }

  /**
   * Returns whether map is supported.
   *
   * @return true if map is supported.
   */
  public final boolean isMapSupported() {
    return mCoreMapServiceCapabilities.getSupportsMap();
  }

  /**
   * Returns whether query is supported.
   *
   * @return true if query is supported.
   */
  public final boolean isQuerySupported() {
    return mCoreMapServiceCapabilities.getSupportsQuery();
  }

  /**
   * Returns whether tilemap is supported.
   *
   * @return true if tilemap is supported.
   */
  public final boolean isTilemapSupported() {
    return mCoreMapServiceCapabilities.getSupportsTilemap();
  }

  /**
   * Returns whether tiles only are supported.
   *
   * @return true if tiles only are supported.
   */
  public final boolean isTilesOnlySupported() {
    return mCoreMapServiceCapabilities.getSupportsTilesOnly();
  }

  /**
   * Returns the wrapped core object itself, not a copy.
   */
  public final CoreMapServiceCapabilities getInternal() {
    return mCoreMapServiceCapabilities;
  }

}
