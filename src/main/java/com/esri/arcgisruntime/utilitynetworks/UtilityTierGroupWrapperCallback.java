package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;

/**
 * Supplies UtilityTierGroup's wrapper cache with a way to build wrappers. Each wrap call
 * constructs a new UtilityTierGroup around the given core object.
 */
class UtilityTierGroupWrapperCallback
    implements WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTierGroup, UtilityTierGroup> {

  @Override
  public UtilityTierGroup wrap(CoreUtilityTierGroup coreUtilityTierGroup) {
    return new UtilityTierGroup(coreUtilityTierGroup);
  }
}
