package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Contains the available collection details from the OGC API service.
 */
public final class OgcFeatureCollectionInfo {

    private final CoreOGCFeatureCollectionInfo mCoreOGCFeatureCollectionInfo;

    private Envelope mExtent;

    /**
     * Instances come only from createFromInternal, which returns null for a null core object.
     */
    private OgcFeatureCollectionInfo(CoreOGCFeatureCollectionInfo coreOGCFeatureCollectionInfo) {
        mCoreOGCFeatureCollectionInfo = coreOGCFeatureCollectionInfo;
    }

    /**
     * Gets the collection ID.
     *
     * @return collection ID
     */
    public final String getCollectionId() {
        return mCoreOGCFeatureCollectionInfo.getCollectionId();
    }

    /**
     * Gets the collection description.
     *
     * @return collection description
     */
    public final String getDescription() {
        return mCoreOGCFeatureCollectionInfo.getDescription();
    }

    /**
     * Gets the collection title.
     *
     * @return collection title
     */
    public final String getTitle() {
        return mCoreOGCFeatureCollectionInfo.getTitle();
    }

    /**
     * Gets the extent of the collection.
     *
     * @return collection extent
     */
    public final Envelope getExtent() {
        if (mExtent == null) {
            // The extent is converted once and then kept; later changes to the core extent are not
            // picked up.
            mExtent = CoreTypeConverterUtil.convertToPublic(mCoreOGCFeatureCollectionInfo.getExtent());
        }
        return mExtent;
    }

    /**
     * Provides access to internal core runtime object
     */
    public final CoreOGCFeatureCollectionInfo getInternal() {
        return mCoreOGCFeatureCollectionInfo;
    }

    /**
     * No wrapper cache is used, so each call returns a new wrapper even for the same core object.
     */
    public static OgcFeatureCollectionInfo createFromInternal(CoreOGCFeatureCollectionInfo coreOGCFeatureCollectionInfo) {
        return coreOGCFeatureCollectionInfo != null ? new OgcFeatureCollectionInfo(coreOGCFeatureCollectionInfo) : null;
    }
}
