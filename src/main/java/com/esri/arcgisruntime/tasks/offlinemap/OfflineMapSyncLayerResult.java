package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncLayerResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents the result of syncing a layer or table synchronizing with an online vector tiled layer through
 * an offline map sync task.
 *
 */
public final class OfflineMapSyncLayerResult {

    /**
     * Wrapped core result; never null, since the factory only builds an instance from a non-null
     * core object.
     */
    private final CoreOfflineMapSyncLayerResult mCoreOfflineMapSyncLayerResult;
    private List<FeatureEditResult> mEditErrors;
    private ArcGISRuntimeException mError;

    private OfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult coreOfflineMapSyncLayerResult) {
        mCoreOfflineMapSyncLayerResult = coreOfflineMapSyncLayerResult;
    }

    /**
     * Returns whether errors occurred during syncing.
     *
     * @return whether errors occurred during syncing.
     */
    public final boolean hasErrors() {
        return mCoreOfflineMapSyncLayerResult.getHasErrors();
    }

    /**
     * The edit errors that occurred during sync.
     *
     * @return edit errors that occurred during layer sync
     */
    public final List<FeatureEditResult> getEditErrors() {
        // Converted once and cached, so repeated calls return the same list instance.
        if (mEditErrors == null) {
            mEditErrors = UnmodifiableListImpl.createFromInternal(mCoreOfflineMapSyncLayerResult.getEditErrors());
        }
        return mEditErrors;
    }

    /**
     * The sync error that caused the layer or table sync to fail.
     *
     * @return error that caused the layer or table sync to fail
     */
    public final ArcGISRuntimeException getError() {
        // Cached only once non-null; when there is no error the conversion runs again on each
        // call.
        if (mError == null) {
            mError = ArcGISRuntimeException.createFromInternal(mCoreOfflineMapSyncLayerResult.getError());
        }
        return mError;
    }

    /**
     * Returns a new OfflineMapSyncLayerResult instance from the given internal OfflineMapSyncLayerResult.
     *
     * @param CoreOfflineMapSyncLayerResult internal OfflineMapSyncLayerResult
     * @return public OfflineMapSyncLayerResult instance
     */
    public static OfflineMapSyncLayerResult createFromInternal(
            CoreOfflineMapSyncLayerResult CoreOfflineMapSyncLayerResult) {
        // Null in gives null out, so callers must check before use.
        return CoreOfflineMapSyncLayerResult != null ?
                new OfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult) :
                null;
    }

    /**
     * Returns an internal CoreOfflineMapSyncLayerResult instance wrapped in this OfflineMapSyncLayerResult.
     *
     * @return internal CoreOfflineMapSyncLayerResult instance
     */
    public final CoreOfflineMapSyncLayerResult getInternal() {
        // Exposes the wrapped core object directly; changes made through it are visible here.
        return mCoreOfflineMapSyncLayerResult;
    }
}
