package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Represents an event that occurs when attribution text changes on a GeoView.
 *
 * @deprecated 200.0.0 Use {@link GeoView#getAttributionText()} instead
 */
@Deprecated(forRemoval = true, since = "200.0.0")
public final class AttributionTextChangedEvent extends EventObject {
  private static final long serialVersionUID = 1L;
  /**
   * Kept as a typed GeoView so getSource can return it without a cast.
   */
  private final GeoView mGeoView;

  /**
   * Constructs a new instance of AttributionTextChangedEvent
   * 
   * @param geoView the geoview
   */
  public AttributionTextChangedEvent(GeoView geoView) {
    super(geoView);
    mGeoView = geoView;
  }

  /**
   * Gets the text to be shown as the attributions.
   *
   * @return the attribution text.
   */
  public final String getAttributionText() {
    // Read from the GeoView at call time, so a listener that calls this later sees the current
    // text, not the text when the event fired.
    return mGeoView.getAttributionText();
  }
  
  /**
   * Gets the GeoView that fired the event.
   *
   * @return the GeoView that fired the event.
   */
  @Override
  public final GeoView getSource() {
    return mGeoView;
  }

}
