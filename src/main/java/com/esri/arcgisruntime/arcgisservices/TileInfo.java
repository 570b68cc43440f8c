package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreTileInfo;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Defines the format used to tile a {@link TiledServiceInfo TiledServiceInfo}.
 */
public final class TileInfo {

    /**
     * Set by either constructor and never replaced; the cached public views below are derived from
     * it.
     */
    private final CoreTileInfo mCoreTileInfo;

    /**
     * Caches the public wrappers on first access, so repeated getter calls return the same objects
     * rather than rebuilding them.
     */
    private Point mOrigin;

    private SpatialReference mSpatialReference;

    private List<LevelOfDetail> mLodList;

    /**
     * Maps a null internal object to a null TileInfo instead of a wrapper that would fail on every
     * getter.
     */
    static public TileInfo createFromInternal(CoreTileInfo coreTileInfo) {

        TileInfo tileInfo = null;

        if (coreTileInfo != null) {

            tileInfo = new TileInfo(coreTileInfo);
        }

        return tileInfo;
    }

    private TileInfo(CoreTileInfo coreTileInfo) {

        mCoreTileInfo = coreTileInfo;

    }

    /**
     * Creates an instance of TileInfo. Use this when creating a new {@link ArcGISTiledLayer ArcGISTiledLayer},
     * {@link ArcGISVectorTiledLayer ArcGISVectorTiledLayer}, or {@link ArcGISTiledElevationSource
     * ArcGISTiledElevationSource}.
     *
     * @param dpi                   DPI of the cache
     * @param tileImageFormat       format of the tiles in the cache
     * @param levelsOfDetail        levels of detail (LODs)
     * @param mapDisplayPoint       map coordinates of the map/tile display
     * @param outputSpatialReference output spatial reference of the cache
     * @param tileHeight            the tile height in pixels
     * @param tileWidth             the tile width in pixels
     */
    public TileInfo(int dpi, ImageFormat tileImageFormat, List<LevelOfDetail> levelsOfDetail, Point mapDisplayPoint,
                    SpatialReference outputSpatialReference, int tileHeight, int tileWidth) {

        // The level-of-detail list is converted to an internal array before the internal object is
        // built, because the internal constructor takes the array and not the list.
        CoreArray lodArray = CoreCollectionTypeConverterUtil.convertToInternalArray(levelsOfDetail,
                LevelOfDetail.class);

        // construct internal tile info

        mCoreTileInfo = new CoreTileInfo(dpi, CoreTypeConverterUtil.convertToInternal(tileImageFormat), lodArray,
                (mapDisplayPoint != null ? mapDisplayPoint.getInternal() : null),
                (outputSpatialReference != null ? outputSpatialReference.getInternal() : null), tileHeight, tileWidth);

    }

    /**
     * Gets the dots per inch (DPI) of the cache.
     *
     * @return dpi
     */
    public final int getDpi() {

        // These scalar getters read straight through to the internal object on every call and are
        // never cached.
        return this.mCoreTileInfo.getDPI();
    }

    /**
     * Gets the levels of detail.
     *
     * @return Levels of detail
     */
    public final List<LevelOfDetail> getLevelsOfDetail() {

        // Built on the first call and then reused, so every caller gets the same unmodifiable
        // list.
        if (mLodList == null) {

            mLodList = UnmodifiableListImpl.createFromInternal(mCoreTileInfo.getLevelsOfDetail());
        }

        return mLodList;
    }

    /**
     * Gets the map coordinates of the map/tile display.
     *
     * @return tile origin
     */
    public final Point getOrigin() {

        if (mOrigin == null) {

            // If the internal origin is null, the cached value stays null and the conversion is
            // retried on the next call.
            mOrigin = Point.createFromInternal(mCoreTileInfo.getOrigin());
        }

        return mOrigin;
    }

    /**
     * Gets the output spatial reference of the cache.
     *
     * @return spatial reference
     */
    public final SpatialReference getSpatialReference() {

        if (mSpatialReference == null) {

            // As with the origin, a null internal spatial reference is not cached and is looked up
            // again on later calls.
            mSpatialReference = SpatialReference.createFromInternal(mCoreTileInfo.getSpatialReference());
        }

        return mSpatialReference;
    }

    /**
     * Gets the tile height in pixels.
     *
     * @return tile height
     */
    public final int getTileHeight() {

        return this.mCoreTileInfo.getTileHeight();
    }

    /**
     * Gets the tile width in pixels.
     *
     * @return tile width
     */
    public final int getTileWidth() {

        return this.mCoreTileInfo.getTileWidth();
    }

    /**
     * Gets format of the tiles in the cache.
     *
     * @return tile image format
     */
    public final ImageFormat getFormat() {

        return CoreTypeConverterUtil.convertToPublic(mCoreTileInfo.getFormat());
    }

    /**
     * Gets the compression quality that will be used to generate tile images.
     *
     * @return compression quality
     */
    public final float getCompressionQuality() {

        return mCoreTileInfo.getCompressionQuality();
    }

    /**
     * Returns the internal object passed in or created by a constructor, for use by the internal
     * layer.
     */
    public final CoreTileInfo getInternal() {

        return mCoreTileInfo;
    }

    /**
     * The image format of a tile-cached map service.
     */
    public enum ImageFormat {

        /**
         * PNG compression; may support transparency.
         */
        PNG,

        /**
         * PNG compression with 8 bits of color depth; may support transparency.
         */
        PNG8,

        /**
         * PNG compression with 24 bits of color depth; may support transparency.
         */
        PNG24,

        /**
         * PNG compression with 32 bits of color depth; may support transparency.
         */
        PNG32,

        /**
         * JPEG compression.
         */
        JPG,

        /**
         * Mixed formats; for example, JPEG compression for some tiles and PNG compression for others.
         */
        MIXED,

        /**
         * LERC compression.
         */
        LERC,

        /**
         * The format is unknown.
         */
        UNKNOWN
    }
}
