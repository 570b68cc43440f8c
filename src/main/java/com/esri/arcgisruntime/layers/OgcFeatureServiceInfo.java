package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureServiceInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains server information from the OGC API service.
 */
public final class OgcFeatureServiceInfo {

    private final CoreOGCFeatureServiceInfo mCoreOGCFeatureServiceInfo;

    private List<OgcFeatureCollectionInfo> mFeatureCollectionInfos;

    private OgcFeatureServiceInfo(CoreOGCFeatureServiceInfo coreOGCFeatureServiceInfo) {
        mCoreOGCFeatureServiceInfo = coreOGCFeatureServiceInfo;
    }

    /**
     * Gets the feature service title.
     *
     * @return feature service title
     */
    public final String getTitle() {
        return mCoreOGCFeatureServiceInfo.getTitle();
    }

    /**
     * Gets the feature service description.
     *
     * @return feature service description
     */
    public final String getDescription() {
        return mCoreOGCFeatureServiceInfo.getDescription();
    }

    /**
     * Gets a list of available collections.
     *
     * @return unmodifiable list of available collections
     */
    public final List<OgcFeatureCollectionInfo> getFeatureCollectionInfos() {
        // The list is built once and then reused, and it is unmodifiable, so callers cannot add or
        // remove collections.
        if (mFeatureCollectionInfos == null) {
            mFeatureCollectionInfos =
                UnmodifiableListImpl.createFromInternal(mCoreOGCFeatureServiceInfo.getFeatureCollectionInfos());
        }

        return mFeatureCollectionInfos;
    }

    /**
     * Provides access to internal core runtime object
     */
    public final CoreOGCFeatureServiceInfo getInternal() {
        return mCoreOGCFeatureServiceInfo;
    }

    public static OgcFeatureServiceInfo createFromInternal(CoreOGCFeatureServiceInfo coreOGCFeatureServiceInfo) {
        // Returns null for a null core object, so getServiceInfo gives null before the service has
        // loaded.
        return coreOGCFeatureServiceInfo != null ? new OgcFeatureServiceInfo(coreOGCFeatureServiceInfo) : null;
    }
}
