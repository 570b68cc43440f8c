package com.esri.arcgisruntime.data;

/**
 * The storage format of a tile cache.
 */
public enum TileCache$StorageFormat {

    /**
     * The tiles are compacted within a single file, as in a tile package.
     */
    COMPACT,

    /**
     * The tiles are compacted within a single file, as in a tile package.
     */
    COMPACT_V2,

    /**
     * Tiles are exploded files on the disk in folders representing the levels
     * of detail.
     */
    EXPLODED,

    /**
     * The format is unknown.
     */
    UNKNOWN
}
