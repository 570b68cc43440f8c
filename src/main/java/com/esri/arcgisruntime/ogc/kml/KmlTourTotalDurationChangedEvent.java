package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Event object for KML tour total duration changed.
 */
public final class KmlTourTotalDurationChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    /**
     * Typed copy of the source so getSource can return KmlTourController directly.
     */
    private final KmlTourController mEventSource;
    private final double mTotalDuration;

    public KmlTourTotalDurationChangedEvent(KmlTourController source, double totalDuration) {
        super(source);
        mEventSource = source;
        mTotalDuration = totalDuration;
    }

    /**
     * Covariant override; returns the same object given to the superclass constructor.
     */
    @Override
    public KmlTourController getSource() {
        return mEventSource;
    }

    /**
     * Gets the internal value of total duration.
     *
     * @return total duration
     */
    public double getTotalDuration() {
        return mTotalDuration;
    }

}
