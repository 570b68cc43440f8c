package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Event object for KML tour current position changed.
 */
public final class KmlTourCurrentPositionChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    /**
     * Kept as a typed copy of the source so getSource can return KmlTourController without a cast.
     */
    private final KmlTourController mEventSource;
    private final double mCurrentPosition;

    public KmlTourCurrentPositionChangedEvent(KmlTourController source, double currentPosition) {
        super(source);
        mEventSource = source;
        mCurrentPosition = currentPosition;
    }

    /**
     * Narrows the return type from Object; the value is the same source passed to the superclass.
     */
    @Override
    public KmlTourController getSource() {
        return mEventSource;
    }

    /**
     * Gets the internal value of current position.
     *
     * @return current position
     */
    public double getCurrentPosition() {
        return mCurrentPosition;
    }

}
