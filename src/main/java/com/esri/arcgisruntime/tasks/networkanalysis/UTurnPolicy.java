package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Represents the values for specifying the U-turn policies for a network analysis input point.
 */
public enum UTurnPolicy {

    /**
     * U-turns are not allowed at junctions or dead ends.
     */
    NOT_ALLOWED,
    /**
     * U-turns are not allowed at junctions, but are allowed at dead ends.
     */
    ALLOWED_AT_DEAD_ENDS,
    /**
     * U-turns are allowed at junctions but not at dead ends.
     */
    ALLOWED_AT_INTERSECTIONS,
    /**
     * U-turns are allowed at junctions and dead ends.
     */
    ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS
}
