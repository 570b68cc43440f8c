package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for when attributions text has changed.
 *
 * @deprecated 200.0.0 Use {@link GeoView#getAttributionText()} instead
 */
@Deprecated(forRemoval = true, since = "200.0.0")
public interface AttributionTextChangedListener {
  /**
   * Receives notification of an attribution text change event.
   * 
   * @param event the event
   */
  public void attributionTextChanged(AttributionTextChangedEvent event);
}
