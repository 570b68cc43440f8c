package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * The types of an offline map parameters key.
 */
public enum OfflineMapParametersKey$Type {

    /**
     * The key for generating a geodatabase.
     */
    GENERATE_GEODATABASE,

    /**
     * The key for exporting vector tiles.
     */
    EXPORT_VECTOR_TILES,

    /**
     * The key for exporting a tile cache.
     */
    EXPORT_TILE_CACHE,

    /**
     * Unknown parameter key type.
     */
    UNKNOWN
}
