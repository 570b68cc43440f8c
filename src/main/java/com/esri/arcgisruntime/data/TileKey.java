package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreTileKey;

/**
 * Used for identifying the zoom level of a vector or raster tiled layer or a
 * tile cache, along with the column and row numbers of a tile within the tiled
 * layer or tile cache.
 */

public final class TileKey {

    /**
     * Immutable: there are no setters, and values are read from the core key each time.
     */
    private final CoreTileKey mCoreTileKey;

    /**
     * Constructs a TileKey with the column and row numbers and the level of a
     * particular tile in a tiled layer or tile cache.
     *
     * @param level  int representing the zoom level of the tiled layer or tile cache
     * @param column int representing the column number of the tile
     * @param row    int representing the row number of the tile
     */
    public TileKey(int level, int column, int row) {
        // No range checks on level, column or row; any int is passed to the core.
        this(new CoreTileKey(level, row, column));
    }

    private TileKey(CoreTileKey coreTileKey) {
        mCoreTileKey = coreTileKey;
    }

    /**
     * Returns the level of the tiled layer or tile cache.
     *
     * @return the level of the tiled layer or tile cache
     */
    public final int getLevel() {
        return mCoreTileKey.getLevel();
    }

    /**
     * Returns the column number of the tile.
     *
     * @return the column number of the tile
     */
    public final int getColumn() {
        return mCoreTileKey.getColumn();
    }

    /**
     * Returns the row number of the tile.
     *
     * @return the row number of the tile
     */
    public final int getRow() {
        return mCoreTileKey.getRow();
    }

    /**
     * Returns null for null input. Otherwise the wrapper shares the given core key.
     */
    public static TileKey createFromInternal(CoreTileKey coreTileKey) {
        return coreTileKey != null ? new TileKey(coreTileKey) : null;
    }

}
