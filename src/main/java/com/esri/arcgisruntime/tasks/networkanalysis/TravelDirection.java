package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Represents direction of the travel in the analysis service.
 */
public enum TravelDirection{

    /**
     * The travel is made from the facility.
     */
    FROM_FACILITY,
    /**
     * The travel is made to the facility.
     */
    TO_FACILITY
}
