package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineSettings;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

import java.util.List;

/**
 * Provides access to the overall offline settings.
 */
public final class OfflineSettings {

    /**
     * Every getter reads through to this core object, so a wrapper never holds settings of its own
     * beyond the two cached lists.
     */
    private final CoreOfflineSettings mCoreOfflineSettings;

    /**
     * Both lists are built on first request and then reused, so repeated calls return the same
     * list instance.
     */
    private List<Layer> mOnlineLayerList;
    private List<FeatureTable> mOnlineTableList;

    private OfflineSettings(CoreOfflineSettings coreOfflineSettings) {
        mCoreOfflineSettings = coreOfflineSettings;
    }

    /**
     * Returns the path to a tile package to be used as the basemap reference.
     *
     * @return path to a tile package
     */
    public final String getReferenceBasemapFilename() {

        return mCoreOfflineSettings.getReferenceBasemapFilename();
    }

    /**
     * Returns the {@link GenerateGeodatabaseParameters.AttachmentSyncDirection} specifying how attachments are
     * handled.
     */
    public final GenerateGeodatabaseParameters.AttachmentSyncDirection getAttachmentSyncDirection() {

        return CoreTypeConverterUtil.convertToPublic(mCoreOfflineSettings.getAttachmentSyncDirection());
    }

    /**
     * Gets the return layer attachment option property.
     *
     * @return the user's chosen {@link GenerateOfflineMapParameters.ReturnLayerAttachmentOption}
     */
    public final GenerateOfflineMapParameters.ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {

        return CoreTypeConverterUtil.convertToPublic(mCoreOfflineSettings.getReturnLayerAttachmentOption());
    }

    /**
     * Returns whether to return schema only for editable geodatabase layers.
     *
     * @return true if returning geodatabase schema only, false if each layer definition will have a full list
     * of fields.
     */
    public final boolean getReturnSchemaOnlyForEditableLayers() {

        return mCoreOfflineSettings.getReturnSchemaOnlyForEditableLayers();
    }

    /**
     * Returns the list of layers that should remain an online resource.
     *
     * @return list of {@link Layer layers}
     */
    public final List<Layer> getOnlineLayers() {
        // The list is wrapped only once; later changes to the core list are seen only if the
        // wrapper reads through to it.
        if (mOnlineLayerList == null) {
            mOnlineLayerList = UnmodifiableListImpl.createFromInternal(mCoreOfflineSettings.getOnlineLayers());
        }
        return mOnlineLayerList;
    }

    /**
     * Returns the list of feature tables that should remain an online resource.
     *
     * @return list of {@link FeatureTable feature tables}
     */
    public final List<FeatureTable> getOnlineTables() {
        if (mOnlineTableList == null) {
            mOnlineTableList = UnmodifiableListImpl.createFromInternal(mCoreOfflineSettings.getOnlineTables());
        }
        return mOnlineTableList;
    }

    /**
     * A null core object gives a null result instead of a wrapper around nothing, so callers must
     * check for null.
     */
    public static OfflineSettings createFromInternal(CoreOfflineSettings coreOfflineSettings) {

        return coreOfflineSettings != null ? new OfflineSettings(coreOfflineSettings) : null;
    }
}
