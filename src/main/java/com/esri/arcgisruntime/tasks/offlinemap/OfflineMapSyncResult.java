package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.Layer;

import java.util.Collections;
import java.util.Map;

/**
 * Represents the result of syncing an offline map through an offline map sync task.
 *
 */
public final class OfflineMapSyncResult {

    /**
     * Wrapped core result; never null because the factory returns null for a null core object.
     */
    private final CoreOfflineMapSyncResult mCoreOfflineMapSyncResult;
    private Map<Layer, OfflineMapSyncLayerResult> mLayerResults;
    private Map<FeatureTable, OfflineMapSyncLayerResult> mTableResults;

    private OfflineMapSyncResult(CoreOfflineMapSyncResult coreOfflineMapSyncResult) {
        mCoreOfflineMapSyncResult = coreOfflineMapSyncResult;
    }

    /**
     * Returns whether errors occurred during syncing.
     *
     * @return whether errors occurred during syncing
     */
    public final boolean hasErrors() {
        // Read from core on each call, not cached.
        return mCoreOfflineMapSyncResult.getHasErrors();
    }

    /**
     * Whether the mobile map package needs to be closed and opened again by the app.
     *
     * @return true if the mobile map package needs to be closed and opened again by the app.
     */
    public final boolean isMobileMapPackageReopenRequired() {
        // Read from core on each call.
        return mCoreOfflineMapSyncResult.getIsMobileMapPackageReopenRequired();
    }

    /**
     * An unmodifiable map consisting of each online vector tiled layer reference to their sync results.
     *
     * @return unmodifiable map consisting of each online vector tiled layer reference to their sync results
     */
    public final Map<Layer, OfflineMapSyncLayerResult> getLayerResults() {
        if (mLayerResults == null) {
            // Wrapped once and cached; the unmodifiable view rejects put and remove from callers.
            mLayerResults = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreOfflineMapSyncResult.getLayerResults()));
        }
        return mLayerResults;
    }

    /**
     * An unmodifiable map consisting of each feature table reference to their sync results.
     *
     * @return unmodifiable map consisting of each feature table reference to their sync results
     */
    public final Map<FeatureTable, OfflineMapSyncLayerResult> getTableResults() {
        if (mTableResults == null) {
            // Same caching as the layer results: built on first call, then the same map is
            // returned.
            mTableResults = Collections
                    .unmodifiableMap(new DictionaryImpl<>(mCoreOfflineMapSyncResult.getTableResults()));
        }
        return mTableResults;
    }

    /**
     * Returns a new OfflineMapSyncResult instance from the given internal CoreOfflineMapSyncResult.
     *
     * @param CoreOfflineMapSyncResult internal CoreOfflineMapSyncResult
     * @return public OfflineMapSyncResult instance
     */
    public static OfflineMapSyncResult createFromInternal(CoreOfflineMapSyncResult CoreOfflineMapSyncResult) {
        // Null in gives null out; OfflineMapSyncJob.getResult relies on this before completion.
        return CoreOfflineMapSyncResult != null ? new OfflineMapSyncResult(CoreOfflineMapSyncResult) : null;
    }
}
