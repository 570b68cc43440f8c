package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Defines how to handle online only services.
 */
public enum GenerateOfflineMapParameters$OnlineOnlyServicesOption {
    /**
     * Exclude online only services from the offline map services.
     */
    EXCLUDE,

    /**
     * Include online only services with the offline map services.
     */
    INCLUDE,

    /**
     * Use online only services as authored in the map.
     */
    USE_AUTHORED_SETTINGS
}
