package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Update mode governs the approach used for updates with the offline mobile map.
 */
public enum GenerateOfflineMapUpdateMode {

    /**
     * The offline map is kept up to date by syncing with the feature services.
     */
    SYNC_WITH_FEATURE_SERVICES,

    /**
     * The offline map will not be updated with data from the feature services.
     */
    NO_UPDATES
}
