package com.esri.arcgisruntime.arcgisservices;

/**
 * Units of time used by time values, from milliseconds up to centuries, with UNKNOWN for an
 * unrecognized unit.
 */
public enum TimeUnit {

    /**
     * The unknown time unit
     */
    UNKNOWN,

    /**
     * Centuries
     */
    CENTURIES,

    /**
     * Days
     */
    DAYS,

    /**
     * Decades
     */
    DECADES,

    /**
     * Hours
     */
    HOURS,

    /**
     * Milliseconds
     */
    MILLISECONDS,

    /**
     * Minutes
     */
    MINUTES,

    /**
     * Months
     */
    MONTHS,

    /**
     * Seconds
     */
    SECONDS,

    /**
     * Weeks
     */
    WEEKS,

    /**
     * Years
     */
    YEARS

}
