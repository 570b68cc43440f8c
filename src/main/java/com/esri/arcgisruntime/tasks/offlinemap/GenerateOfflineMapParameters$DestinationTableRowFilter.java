package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Defines the rows that are included in the local geodatabase from the source
 * tables and layers in the map.
 */
public enum GenerateOfflineMapParameters$DestinationTableRowFilter {

    /**
     * Includes all rows from the source table.
     */
    ALL,

    /**
     * Includes only related rows from the source table.
     */
    RELATED_ONLY
}
