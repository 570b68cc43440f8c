package com.esri.arcgisruntime.utilitynetworks;

/**
 * Describes the number of neighbors returned in a nearest neighbors result.
 * @see UtilityNearestNeighbor
 */
public enum UtilityNearestNeighborResult {
    /**
     * Nearest neighbor search does not apply.
     */
    NOT_APPLICABLE,
    /**
     * All requested nearest neighbors were found.
     */
    ALL_REQUESTED_NEIGHBORS_FOUND,
    /**
     * Fewer neighbors were found than requested.
     */
    FEWER_NEIGHBORS_FOUND
}
