package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetGroup;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Utility asset groups provide a level of categorization of asset types: for example, electric, gas, and water devices.
 */
public final class UtilityAssetGroup {

    /**
     * A null core gives null rather than a wrapper. Non-null cores are wrapped through the shared
     * cache, not by calling new directly.
     */
    public static UtilityAssetGroup createFromInternal(CoreUtilityAssetGroup coreUtilityAssetGroup) {
        return coreUtilityAssetGroup != null ? WRAPPER_CACHE.getWrapper(coreUtilityAssetGroup) : null;
    }

    private final CoreUtilityAssetGroup mCoreUtilityAssetGroup;
    /**
     * This is filled on first use by getAssetTypes and then reused for the life of this wrapper.
     */
    private List<UtilityAssetType> mUtilityAssetTypes;

    /**
     * This must be declared before WRAPPER_CACHE. Static fields initialise in order, and the cache
     * would otherwise be built with a null callback.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityAssetGroup, UtilityAssetGroup> WRAPPER_CALLBACK = new UtilityAssetGroupWrapperCallback();
    private static final WeakRefWrapperCache<CoreUtilityAssetGroup, UtilityAssetGroup> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    UtilityAssetGroup(CoreUtilityAssetGroup coreUtilityAssetGroup) {
        this.mCoreUtilityAssetGroup = coreUtilityAssetGroup;
    }

    /**
     * Gets an asset type of this group by its name.
     *
     * @param assetTypeName The name of the type to search for.
     * @return The asset type if found; otherwise, null.
     */
    public final UtilityAssetType getAssetType(String assetTypeName) {
        // Returns null when the core finds no type with that name.
        return UtilityAssetType.createFromInternal(mCoreUtilityAssetGroup.getAssetType(assetTypeName));
    }

    /**
     * The collection of asset types defined for this asset group.
     *
     * @return The asset types.
     */
    public final List<UtilityAssetType> getAssetTypes() {
        // The list is built only once. Later calls return the same instance, even if the core's
        // types change afterwards.
        if (mUtilityAssetTypes == null) {
            mUtilityAssetTypes = UnmodifiableListImpl.createFromInternal(mCoreUtilityAssetGroup.getAssetTypes());
        }

        return mUtilityAssetTypes;
    }

    /**
     * The code of the asset group.
     *
     * @return The asset group code.
     */
    public final int getCode() {
        return mCoreUtilityAssetGroup.getCode();
    }

    /**
     * The name of the asset group.
     *
     * @return The asset group name.
     */
    public final String getName() {
        return mCoreUtilityAssetGroup.getName();
    }

    public final CoreUtilityAssetGroup getInternal() {
        return mCoreUtilityAssetGroup;
    }
}
