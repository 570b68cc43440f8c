/*
 * Wraps a core tier group and gives its name, the full list of its tiers, and lookup of a single
 * tier by name. Like UtilityTier, instances come from a shared static cache that builds them
 * through UtilityTierGroupWrapperCallback.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

public final class UtilityTierGroup {

  private final CoreUtilityTierGroup mCoreUtilityTierGroup;
  private List<UtilityTier> mUtilityTierList;

  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CALLBACK = new UtilityTierGroupWrapperCallback();
  private static final WeakRefWrapperCache<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  public static UtilityTierGroup createFromInternal(CoreUtilityTierGroup coreUtilityTierGroup) {
    if (coreUtilityTierGroup != null) {
      return WRAPPER_CACHE.getWrapper(coreUtilityTierGroup);
    } else {
      return null;
    }
  }

  UtilityTierGroup(CoreUtilityTierGroup coreUtilityTierGroup) {
    mCoreUtilityTierGroup = coreUtilityTierGroup;
  }

  /**
   * Gets name of the tier group.
   */
  public String getName() {
    return mCoreUtilityTierGroup.getName();
  }

  /**
   * Gets tiers in the tier group.
   */
  public List<UtilityTier> getTiers() {
    // The list is built on the first call from the core's tier list and then kept, so later calls
    // return the same list object without asking the core again.
    if (mUtilityTierList == null) {
      mUtilityTierList = UnmodifiableListImpl.createFromInternal(mCoreUtilityTierGroup.getTiers());
    }
    return mUtilityTierList;
  }

  /**
   * Gets the tier with the specified name contained within the tier group.
   * 
   * @param tierName tier name
   */
  public UtilityTier getTier(String tierName) {
    // The name is checked before it reaches the core. A null core result becomes a null return
    // through UtilityTier.createFromInternal. This lookup does not use the cached tier list.
    Check.throwIfNullOrEmpty(tierName, "tierName");
    return UtilityTier.createFromInternal(mCoreUtilityTierGroup.getTier(tierName));
  }

  public CoreUtilityTierGroup getInternal() {
    return mCoreUtilityTierGroup;
  }
}
