package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * The event that is raised when the scale of a MapView changes.
 *
 * @deprecated since 200.0.0.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public final class MapScaleChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Kept typed as MapView so getSource can narrow the EventObject return type without casting.
   */
  private final MapView mMapView;

  /**
   * Constructs a MapScaleChangedEvent object.
   *
   * @param source MapView
   */
  public MapScaleChangedEvent(MapView source) {
    super(source);
    mMapView = source;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final MapView getSource() {
    return mMapView;
  }
}
