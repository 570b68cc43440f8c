package com.esri.arcgisruntime.ogc.kml;

/**
 * Encapsulates status values for a kml tour.
 */
public enum KmlTourStatus {

    /** The tour has not been initialized yet. */
    NOT_INITIALIZED,

    /** The tour is being initialized. */
    INITIALIZING,

    /** The tour has been initialized, and is ready to be played. */
    INITIALIZED,

    /** The tour is playing. */
    PLAYING,

    /** The tour is paused. */
    PAUSED,

    /** The tour has completed playing. */
    COMPLETED
}
