package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * An event indicating that the icon of an OGC KML node has been updated.
 */
public final class IconUpdatedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  private final KmlNode mKmlNode;

  /**
   * Constructs a prototypical Event.
   *
   * @param kmlNode The KML node whose icon has been updated.
   * @throws IllegalArgumentException if source is null.
   */
  IconUpdatedEvent(KmlNode kmlNode) {
    // EventObject rejects a null source, so a null node throws IllegalArgumentException here.
    super(kmlNode);
    mKmlNode = kmlNode;
  }

  /**
   * Returns a reference to the KML Node whose icon has been updated.
   *
   * @return the {@link KmlNode} that was the source of the event
   */
  @Override
  public final KmlNode getSource() {
    // Returns the typed field so callers need no cast from Object.
    return mKmlNode;
  }
}
