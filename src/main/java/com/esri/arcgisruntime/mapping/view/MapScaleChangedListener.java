package com.esri.arcgisruntime.mapping.view;

/**
 * A listener that responds to events related to the scale of a MapView.
 *
 * @deprecated since 200.0.0.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface MapScaleChangedListener {
  /**
   * Listener function that is called as the scale of the map changes.
   *
   * @param mapScaleChangedEvent MapScaleChangedEvent fired as the scale changes for a map
   */
  void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent);
}
