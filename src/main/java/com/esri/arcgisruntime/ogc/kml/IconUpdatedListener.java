package com.esri.arcgisruntime.ogc.kml;

/**
 * An interface defining a method that can be used to receive
 * icon-updated callbacks from KML nodes.
 */
public interface IconUpdatedListener {

  /**
   * Triggered when an icon from a KML node has been refreshed.
   *
   * @param e the {@link IconUpdatedEvent} created when an icon from a KML node has been refreshed.
   */
  void onIconUpdated(IconUpdatedEvent e);
}
