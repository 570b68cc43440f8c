package com.esri.arcgisruntime.mapping.view;

/**
 * A listener that responds to events related to MapView rotation.
 *
 * @deprecated since 200.0.0.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface MapRotationChangedListener {

  /**
   * Listener function that is called when a map is rotated.
   *
   * @param mapRotationChangedEvent the event fired when the rotation of the MapView changes
   */
  void mapRotationChanged(MapRotationChangedEvent mapRotationChangedEvent);
}
