package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.EventObject;

/**
 * Represents a time extent changed event of a {@link GeoView}.
 *
 * @deprecated This class will be removed from the API in a future release.
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public final class TimeExtentChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  private final GeoView mGeoView;

  /**
   * @exclude
   */
  public TimeExtentChangedEvent(GeoView geoView) {
    // A null geoView makes EventObject throw IllegalArgumentException before the field is
    // assigned.
    super(geoView);
    mGeoView = geoView;
  }

  /**
   * Returns the current time extent
   *
   * @return current time extent from source
   */
  public final TimeExtent getTimeExtent() {
    // The extent is not stored in the event; it is read from the view on each call, so it shows
    // the view's current extent rather than the value at the time the event was made.
    return mGeoView.getTimeExtent();
  }

  /**
   * @return the GeoView that this event is associated with.
   */
  @Override
  public final GeoView getSource() {
    return mGeoView;
  }
}
