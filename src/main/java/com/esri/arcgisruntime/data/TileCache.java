package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreTileCache;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A class defining the structure of a tiled map service.
 */
public final class TileCache implements Loadable {

    /**
     * Load status is read from the core; load error, listeners and properties are delegated to
     * LoadableImpl.
     */
    private final CoreTileCache mCoreTileCache;

    private final LoadableImpl mLoadableImpl;

    private TileInfo mTileInfo;

    private Envelope mFullExtent;

    public static TileCache createFromInternal(CoreTileCache coreTileCache) {
        return coreTileCache != null ? new TileCache(coreTileCache) : null;
    }
    
    private TileCache(CoreTileCache coreTileCache) {
        mCoreTileCache = coreTileCache;
        mLoadableImpl = new LoadableImpl(this, mCoreTileCache, null);
    }

    /**
     * Constructs a TileCache object from a local tile cache file.
     *
     * @param tileCacheFilePath the path to the local tile cache file
     */
    public TileCache(String tileCacheFilePath) {
        // The path is not checked here; a bad path surfaces through the load status and load
        // error.
        this(new CoreTileCache(tileCacheFilePath));
    }

    /**
     * The path to the viewable tile cache file.
     */
    public final String getPath() {
        return mCoreTileCache.getPath();
    }

    /**
     * The tile information for the TileCache.
     */
    public final TileInfo getTileInfo() {
        // Cached after the first non-null result. If the cache is not loaded yet, this may stay
        // null and be fetched again later.
        if (mTileInfo == null) {
            mTileInfo = TileInfo.createFromInternal(mCoreTileCache.getTileInfo());
        }
        return mTileInfo;
    }

    /**
     * The full extent of the TileCache.
     */
    public final Envelope getFullExtent() {
        if (mFullExtent == null) {
            mFullExtent = Envelope.createFromInternal(mCoreTileCache.getFullExtent());
        }
        return mFullExtent;
    }

    /**
     * Specifies whether or not the TileCache has been created with antialiasing.
     */
    public final boolean isAntialiasing() {
        return mCoreTileCache.getAntialiasing();
    }

    /**
     * The storage format of the tile cache.
     */
    public final StorageFormat getCacheStorageFormat() {
        return CoreTypeConverterUtil.convertToPublic(mCoreTileCache.getCacheStorageFormat());
    }

    /**
     * Gets the image data for the Thumbnail of a tile cache. If no thumbnail is
     * found, returns null;
     */
    public final byte[] getThumbnail() {
        byte[] thumbnailData = null;
        // The core image is disposed right after its encoded bytes are copied out. Returns null
        // when there is no thumbnail.
        CoreImage coreImage = mCoreTileCache.getThumbnail();
        if (coreImage != null) {
            thumbnailData = coreImage.getEncodedBuffer().getByteArray();
            coreImage.dispose();
        }
        return thumbnailData;
    }

    /**
     * Provides an array of bytes containing the image for the tile. The Level,
     * Column, and Row of the {@link TileKey} are used to find the correct image
     * data for the tile from within the TileCache.
     *
     * @return the tile image data as defined by the input {@link TileKey}, if
     * found. Otherwise returns null.
     */
    public final byte[] getTileData(TileKey tileKey) {
        Check.throwIfNull(tileKey, "tileKey");
        byte[] tileData = null;
        // The public key is rebuilt as a new core key from its level, column and row. The native
        // buffer is disposed after copying, and null means the tile was not found.
        CoreByteArray coreBuffer = mCoreTileCache.getTileData(new CoreTileKey(tileKey.getLevel(),tileKey.getColumn(),tileKey.getRow()));
        if (coreBuffer != null){
            tileData = coreBuffer.getByteArray();
            coreBuffer.dispose();
        }
        return tileData;
    }

    @Override
    public final LoadStatus getLoadStatus() {
        // Status comes from the core rather than LoadableImpl, so it reflects the native state
        // directly.
        return CoreTypeConverterUtil.convertToPublic(mCoreTileCache.getLoadStatus());
    }

    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mLoadableImpl.getLoadError();
    }

    @Override
    public final void cancelLoad() {
        mLoadableImpl.cancelLoad();
    }

    @Override
    public final void loadAsync() {
        mLoadableImpl.loadAsync();
    }

    @Override
    public final void retryLoadAsync() {
        mLoadableImpl.retryLoadAsync();
    }

    @Override
    public final void addDoneLoadingListener(Runnable runnable) {
        mLoadableImpl.addDoneLoadingListener(runnable);
    }

    @Override
    public final boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableImpl.removeDoneLoadingListener(runnable);
    }

    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableImpl.addLoadStatusChangedListener(listener);
    }

    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableImpl.removeLoadStatusChangedListener(listener);
    }

    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableImpl.loadStatusProperty();
    }

    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableImpl.loadErrorProperty();
    }

    /**
     * Returns the CoreTileCache object encapsulated in the TileCache object.
     */
    public final CoreTileCache getInternal() {
        return mCoreTileCache;
    }

    /**
     * The storage format of a tile cache.
     */
    public enum StorageFormat {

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
}
