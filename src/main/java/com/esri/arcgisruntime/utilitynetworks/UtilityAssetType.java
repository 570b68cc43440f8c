package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Asset types are defined for each utility network. They define the categories of devices in the given network.
 * Each asset type has an association role for containment and attachment associations,
 * as well as a container view scale.
 */
public final class UtilityAssetType {

    /**
     * Creates an asset type proxy object from an existing internal core object.
     * For internal use only.
     *
     * @param coreUtilityAssetType internal core asset type object
     * @return utility asset type
     */
    public static UtilityAssetType createFromInternal(CoreUtilityAssetType coreUtilityAssetType) {
        // A null core gives null. Other cores go through the shared wrapper cache, so lookups for
        // one core can hand back the same wrapper.
        return coreUtilityAssetType != null ? WRAPPER_CACHE.getWrapper(coreUtilityAssetType) : null;
    }

    private final CoreUtilityAssetType mCoreUtilityAssetType;
    /**
     * This is filled lazily by getCategories and kept afterwards.
     */
    private List<UtilityCategory> mUtilityCategoryList;

    /**
     * This must come before WRAPPER_CACHE in the source, because static initialisers run top to
     * bottom and the cache needs a non-null callback.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityAssetType, UtilityAssetType> WRAPPER_CALLBACK = new UtilityAssetTypeWrapperCallback();
    private static final WeakRefWrapperCache<CoreUtilityAssetType, UtilityAssetType> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Creates a new UtilityAssetType instance.
     *
     * @param coreUtilityAssetType an internal core object reference
     */
    UtilityAssetType(CoreUtilityAssetType coreUtilityAssetType) {
        mCoreUtilityAssetType = coreUtilityAssetType;
    }

    /**
     * The association role of the current asset type.
     *
     * @return the {@link UtilityAssociationRole} of the current asset type
     */
    public final UtilityAssociationRole getAssociationRole() {
        // The core role enum is mapped to the public UtilityAssociationRole by the converter.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssetType.getAssociationRole());
    }

    /**
     * The collection of categories defined for this asset type.
     *
     * @return the list of utility categories defined for this asset type
     */
    public final List<UtilityCategory> getCategories() {
        // Only the first call reads categories from the core. Later calls return the cached list.
        if (mUtilityCategoryList == null) {
            // not synchronized; concurrent calls may at worst create duplicate wrappers
            mUtilityCategoryList = UnmodifiableListImpl.createFromInternal(mCoreUtilityAssetType.getCategories());
        }

        return mUtilityCategoryList;
    }

    /**
     * The numeric code of the current asset type.
     *
     * @return the integer code of the current asset type
     */
    public final int getCode() {
        return mCoreUtilityAssetType.getCode();
    }

    /**
     * The scale at which objects of the asset type should be rendered as "containers".
     *
     * @return the container view scale
     */
    public final double getContainerViewScale() {
        return mCoreUtilityAssetType.getContainerViewScale();
    }

    /**
     * The name of the asset type.
     *
     * @return the name of the asset type
     */
    public final String getName() {
        return mCoreUtilityAssetType.getName();
    }

    /**
     * The default terminal configuration for the asset type.
     *
     * @return terminal configuration
     */
    public final UtilityTerminalConfiguration getTerminalConfiguration() {
        // This is re-read and wrapped on every call, unlike the cached category list.
        return UtilityTerminalConfiguration.createFromInternal(mCoreUtilityAssetType.getTerminalConfiguration());
    }

    /**
     * The semantics applied to the deletion of an association associated with the asset type.
     *
     * @return The semantics applied to the deletion of an association associated with the asset type.
     */
    public final UtilityAssociationDeletionSemantics getAssociationDeletionSemantics() {
        // The core deletion semantics are mapped to the public enum on each call.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssetType.getAssociationDeletionSemantics());
    }

    public final CoreUtilityAssetType getInternal() {
        return mCoreUtilityAssetType;
    }
}
