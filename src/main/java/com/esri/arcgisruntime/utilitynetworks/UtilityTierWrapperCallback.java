package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;

/**
 * Gives UtilityTier's wrapper cache its factory. Each wrap call builds a new UtilityTier through
 * the package-private constructor.
 */
class UtilityTierWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTier, UtilityTier> {
  @Override
  public UtilityTier wrap(CoreUtilityTier coreUtilityTier) {
    return new UtilityTier(coreUtilityTier);
  }
}
