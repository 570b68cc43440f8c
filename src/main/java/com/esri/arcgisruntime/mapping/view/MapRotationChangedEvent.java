package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * The event that is raised when a MapView is rotated.
 *
 * @deprecated since 200.0.0.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public final class MapRotationChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Holding the MapView typed lets getSource return it without a cast.
   */
  private final MapView mMapView;

  /**
   * Constructs a MapRotationChangedEvent object.
   *
   * @param source MapView
   */
  public MapRotationChangedEvent(MapView source) {
    super(source);
    mMapView = source;
  }

  @Override
  public final MapView getSource() {
    return mMapView;
  }
}
