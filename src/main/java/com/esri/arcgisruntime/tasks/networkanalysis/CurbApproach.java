package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Curb approach types, describing the side of the vehicle from which a stop is approached.
 */
public enum CurbApproach {

    /**
     * Unknown curb approach type.
     */
    UNKNOWN,

    /**
     * A stop located on either side of the vehicle. The vehicle can pull over to either side of the road to
     * reach the stop.
     */
    EITHER_SIDE,

    /**
     * A stop located on the left side of the vehicle.
     */
    LEFT_SIDE,

    /**
     * A stop located on the right side of the vehicle.
     */
    RIGHT_SIDE,

    /**
     * A stop where a U-turn at the stop is not allowed.
     */
    NO_UTURN

}
