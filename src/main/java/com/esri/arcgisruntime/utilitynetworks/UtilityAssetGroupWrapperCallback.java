/*
 * Builds UtilityAssetGroup wrappers for the weak-reference cache that
 * UtilityAssetGroup.createFromInternal queries with non-null core objects.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetGroup;

class UtilityAssetGroupWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityAssetGroup, UtilityAssetGroup> {
    @Override
    public UtilityAssetGroup wrap(CoreUtilityAssetGroup core) {
        // Reaches the package-private constructor, which code outside this package cannot call.
        return new UtilityAssetGroup(core);
    }
}
