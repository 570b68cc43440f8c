package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for ViewpointChangedEvents.
 */
public interface ViewpointChangedListener {

  /**
   * Notifies a listener that a viewpoint has changed in a GeoView.
   *
   * @param viewpointChangedEvent the ViewpointChangedEvent
   */
  public void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent);

}
