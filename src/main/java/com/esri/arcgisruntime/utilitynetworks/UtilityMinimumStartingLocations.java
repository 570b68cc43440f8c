package com.esri.arcgisruntime.utilitynetworks;

/**
 * The minimum number of starting locations supported by a trace with this configuration.
 */
public enum UtilityMinimumStartingLocations {
    /**
     * Indicates this trace configuration supports a single starting location.
     */
    ONE,
    /**
     * Indicates this trace configuration supports more than one starting location.
     */
    MANY
}
