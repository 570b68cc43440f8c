package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileCache;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A local tile cache for a {@link VectorTileSourceInfo}.
 * <p>
 * Use the getSourceInfo method to get the VectorTileSourceInfo for the cache.
 *
 * @see #getSourceInfo()
 */
public final class VectorTileCache implements Loadable {

    /**
     * Every call on this instance goes through this core object, and the loadable helper is built
     * around it, so it is fixed for the life of the wrapper.
     */
    private final CoreVectorTileCache mCoreVectorTileCache;
    private final LoadableImpl mLoadableImpl;
    /**
     * Built lazily on the first getSourceInfo call and then reused, so repeated calls return the
     * same wrapper object.
     */
    private VectorTileSourceInfo mVectorTileSourceInfo;

    /**
     * Creates a VectorTileCache from a path to a local vector tile cache. The
     * path can be either a directory containing the local tile cache or a tile
     * package (*.vtpk file) which contains a local tile cache.
     *
     * @param path the path to the local vector tile cache or tile package
     */
    public VectorTileCache(String path) {
        // The path is checked inside a static helper because a constructor cannot run statements
        // before delegating with this(...); a null or empty path throws before any core object
        // exists.
        this(checkAndCreateCore(path));
    }

    private VectorTileCache(CoreVectorTileCache coreVectorTileCache) {
        mCoreVectorTileCache = coreVectorTileCache;
        // No other loadable is passed in here, so load status, errors and listeners all follow the
        // single core cache.
        mLoadableImpl = new LoadableImpl(this, mCoreVectorTileCache, null);
    }

    private static CoreVectorTileCache checkAndCreateCore(final String path) {
        Check.throwIfNullOrEmpty(path, "path");
        return new CoreVectorTileCache(path);
    }

    /**
     * Gets the VectorTileSourceInfo for the cache. The source info contains
     * metadata for the cache.
     *
     * @return a VectorTileSourceInfo describing the cache
     */
    public final VectorTileSourceInfo getSourceInfo() {
        // This lazy cache has no synchronization, so two threads calling at the same time may each
        // build a wrapper and one of them is kept.
        if (mVectorTileSourceInfo == null) {
            mVectorTileSourceInfo = VectorTileSourceInfo.createFromInternal(mCoreVectorTileCache.getSourceInfo());
        }
        return mVectorTileSourceInfo;
    }

    /**
     * Gets the path to the local tile cache.
     *
     * @return a path to the local tile cache
     */
    public final String getPath() {
        return mCoreVectorTileCache.getPath();
    }

    /**
     * Gets the thumbnail image for the tile cache.
     * <p>
     * A byte array of the image bytes including header information.
     *
     * @return the thumbnail image for the local vector tile cache
     */
    public final byte[] getThumbnail() {
        // Stays null when the core reports no thumbnail, so callers must handle a null result
        // rather than an empty array.
        byte[] thumbnailBytes = null;
        CoreImage coreImage = mCoreVectorTileCache.getThumbnail();

        if (coreImage != null) {
            // The bytes are copied out before dispose, because the core image is released right
            // after and cannot be read from then on.
            thumbnailBytes = coreImage.getEncodedBuffer().getByteArray();
            coreImage.dispose();
        }

        return thumbnailBytes;
    }

    /**
     * Creates an instance from an internal core instance. This method is for
     * internal runtime use only.
     *
     * @param coreVectorTileCache internal core instance
     * @return an instance of this type
     */
    public static VectorTileCache createFromInternal(CoreVectorTileCache coreVectorTileCache) {
        // A null core maps to null so that wrapping an absent core value needs no check at the
        // call site.
        if (coreVectorTileCache != null) {
            return new VectorTileCache(coreVectorTileCache);
        }

        return null;
    }

    /**
     * Returns the internal core instance
     * @return internal core instance
     */
    public final CoreVectorTileCache getInternal() {
        return mCoreVectorTileCache;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final LoadStatus getLoadStatus() {
        return mLoadableImpl.getLoadStatus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mLoadableImpl.getLoadError();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void cancelLoad() {
        mLoadableImpl.cancelLoad();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadAsync() {
        mLoadableImpl.loadAsync();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void retryLoadAsync() {
        mLoadableImpl.retryLoadAsync();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addDoneLoadingListener(Runnable runnable) {
        mLoadableImpl.addDoneLoadingListener(runnable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableImpl.removeDoneLoadingListener(runnable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableImpl.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableImpl.loadStatusProperty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableImpl.loadErrorProperty();
    }
}
