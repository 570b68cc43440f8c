/*
 * Builds UtilityAssetType wrappers for the weak-reference cache that
 * UtilityAssetType.createFromInternal queries with non-null core objects.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;

class UtilityAssetTypeWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityAssetType, UtilityAssetType> {
  @Override
  public UtilityAssetType wrap(CoreUtilityAssetType core) {
    // Reaches the package-private constructor, which code outside this package cannot call.
    return new UtilityAssetType(core);
  }
}
