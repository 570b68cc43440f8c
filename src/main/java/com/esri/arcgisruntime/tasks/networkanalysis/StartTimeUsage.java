package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Describes the usage for the starting time in the analysis.
 */
public enum StartTimeUsage {

    /**
     * The start time represents the time of departure.
     */
    DEPARTURE_TIME,
    /**
     * The start time represents the time of arrival.
     */
    ARRIVAL_TIME
}
