package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Event object for kml refresh events.
 */
public final class RefreshStatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final KmlNode mKmlNode;

    RefreshStatusChangedEvent(KmlNode kmlNode) {
        // The node is both the EventObject source and the typed field, so getSource returns the
        // node that fired the event.
        super(kmlNode);
        mKmlNode = kmlNode;
    }

    /**
     * Gets the internal value of source, which is the {@link KmlNode} that fired this event.
     *
     * @return the KmlNode that fired this event
     */
    @Override
    public KmlNode getSource() {
        return mKmlNode;
    }

}
