package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Contains information about the viewpoint change event.
 */
public final class ViewpointChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  private final GeoView mGeoView;

  /**
   * Initializes a new instance of ViewpointChangedEvent class with the specified GeoView.
   *
   * @param geoView The GeoView this event is associated with
   */
  public ViewpointChangedEvent(GeoView geoView) {
    // EventObject throws IllegalArgumentException for a null GeoView.
    super(geoView);
    mGeoView = geoView;
  }

  /**
   * Returns the GeoView where the viewpoint changed.
   *
   * @return source GeoView
   */
  @Override
  public final GeoView getSource() {

    // Returns the view as GeoView, avoiding the Object return type of EventObject.getSource().
    return mGeoView;
  }

}
