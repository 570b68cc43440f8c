/*
 * Wraps a core utility tier and reads its name, rank, topology type and default trace
 * configuration from the core object on each call. Instances come from a shared static cache. The
 * cache's callback, UtilityTierWrapperCallback, calls the package-private constructor to build a
 * new wrapper.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

public final class UtilityTier {

  private final CoreUtilityTier mCoreUtilityTier;

  /**
   * Both fields are static, so every createFromInternal call in the class goes through one cache
   * and one callback.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTier, UtilityTier> WRAPPER_CALLBACK = new UtilityTierWrapperCallback();
  private static final WeakRefWrapperCache<CoreUtilityTier, UtilityTier> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  public static UtilityTier createFromInternal(CoreUtilityTier coreUtilityTier) {
    if (coreUtilityTier != null) {
      return WRAPPER_CACHE.getWrapper(coreUtilityTier);
    } else {
      return null;
    }
  }

  UtilityTier(CoreUtilityTier coreUtilityTier) {
    mCoreUtilityTier = coreUtilityTier;
  }

  /**
   * Gets name of the tier.
   */
  public String getName() {
    return mCoreUtilityTier.getName();
  }

  /**
   * Gets rank of the tier.
   */
  public int getRank() {
    return mCoreUtilityTier.getRank();
  }

  /**
   * Gets topology type of the tier.
   */
  public UtilityTierTopologyType getTopologyType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTier.getTopologyType());
  }

  /**
   * Gets default trace configuration for the tier.
   */
  public UtilityTraceConfiguration getDefaultTraceConfiguration() {
    // The result is not stored in a field, so each call goes back to the core and wraps the result
    // again.
    return UtilityTraceConfiguration.createFromInternal(mCoreUtilityTier.getDefaultTraceConfiguration());
  }


  public CoreUtilityTier getInternal() {
    return mCoreUtilityTier;
  }
}
