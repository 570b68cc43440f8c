package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreItemResourceCache;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A cache of item resources at a local path, from which a {@link LocalItem} can be obtained.
 *
 * @see LocalItem
 */
public final class ItemResourceCache implements Loadable {

    /**
     * Load state is handled by this helper. No request callback is given, so no request handling
     * is done here.
     */
    private final LoadableImpl mLoadableImpl;

    private final CoreItemResourceCache mCoreItemResourceCache;
    private LocalItem mItem;

    /**
     * Creates a new {@code ItemResourceCache} from the item resources at the given {@code path}.
     *
     * @param path local file system path to the item resources
     * @see LocalItem
     */
    public ItemResourceCache(String path) {
        // The path is checked by a static helper because a delegating constructor cannot run code
        // before calling this(...).
        this(checkAndCreateCore(path));
    }

    private ItemResourceCache(CoreItemResourceCache coreItemResourceCache)  {
        mCoreItemResourceCache = coreItemResourceCache;
        mLoadableImpl = new LoadableImpl(this, mCoreItemResourceCache, null);
    }

    private static CoreItemResourceCache checkAndCreateCore(String path) {
        // Only null is rejected here; an empty path is passed on to the internal cache unchanged.
        Check.throwIfNull(path, "path");

        return new CoreItemResourceCache(path);
    }

    /**
     * Returns the path to the item resource cache.
     *
     * @return path to the item resource cache
     */
    public final String getPath() {
        return mCoreItemResourceCache.getPath();
    }

    /**
     * Returns the local item of this cache.
     *
     * @return the local item
     */
    public final LocalItem getItem() {
        // Wraps the internal item once and then returns the same LocalItem on every later call.
        if (mItem == null) {
            mItem = LocalItem.createFromInternal(mCoreItemResourceCache.getItem());
        }

        return mItem;
    }

    /**
     * Creates an {@link ItemResourceCache} from an {@link CoreItemResourceCache internal core}.
     *
     * @param coreItemResourceCache internal core
     * @return itemResourceCache for core, or null if the core is null
     */
    public static ItemResourceCache createFromInternal(CoreItemResourceCache coreItemResourceCache) {
        // Returns null for a null core instead of creating a wrapper with no backing object.
        return coreItemResourceCache != null ? new ItemResourceCache(coreItemResourceCache) : null;
    }

    /**
     * @return the underlying internal core
     */
    public final CoreItemResourceCache getInternal() {
        return mCoreItemResourceCache;
    }

    // ---------------------------------------------------------------
    // Implementation of Loadable interface methods
    // ---------------------------------------------------------------

    @Override
    public final LoadStatus getLoadStatus() {
        return mLoadableImpl.getLoadStatus();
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
    public final void addDoneLoadingListener(Runnable listener) {
        mLoadableImpl.addDoneLoadingListener(listener);
    }

    @Override
    public final boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableImpl.removeDoneLoadingListener(listener);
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
}
