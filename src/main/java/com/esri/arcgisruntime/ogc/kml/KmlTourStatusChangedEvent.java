package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Event object for KML tour status changed.
 */
public final class KmlTourStatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    /**
     * Typed copy of the source, letting getSource return KmlTour without casting.
     */
    private final KmlTour mKmlTour;
    private final KmlTourStatus mKmlTourStatus;

    /**
     * Package-private, so only code in this package can fire status events.
     */
    KmlTourStatusChangedEvent(KmlTour source, KmlTourStatus status) {
        super(source);
        mKmlTour = source;
        mKmlTourStatus = status;
    }

    /**
     * Gets the internal value of source.
     *
     * @return KML tour source
     */
    @Override
    public KmlTour getSource() {
        return mKmlTour;
    }

    /**
     * Gets the tour status carried by this event.
     *
     * @return current KML tour status
     */
    public KmlTourStatus getStatus() {
        return mKmlTourStatus;
    }

}
