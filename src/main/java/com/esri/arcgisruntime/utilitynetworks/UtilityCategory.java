package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;

/**
 * Utility categories are logical groupings of utility asset types used to model relationships and treatment of
 * similar assets in different phase types. Common examples of categories in the ArcGIS Pro Electric U company profile
 * are Single Phase, Multi Phase, Load Interrupting Device, Mobile etc.
 * Categories are also used to distinguish instance of the same asset type.
 * An electric feeder could be either a Loop Feeder or a Radial Feeder. Categories are also used in traces as the filtering mechanism.
 */
public final class UtilityCategory {

  /**
   * Creates an utility category proxy object from an existing internal core object.
   * For internal use only.
   *
   * @param coreUtilityCategory internal core utility category object
   * @return utility category
   */
  public static UtilityCategory createFromInternal(CoreUtilityCategory coreUtilityCategory) {
    // A null core gives null. Otherwise a new, uncached wrapper is made on every call.
    return coreUtilityCategory != null ? new UtilityCategory(coreUtilityCategory) : null;
  }

  /**
   * Every getter reads through this core object. The wrapper itself keeps no copy of the name.
   */
  private final CoreUtilityCategory mCoreUtilityCategory;

  /**
   * Creates a new UtilityCategory instance.
   *
   * @param coreUtilityCategory an internal core object reference
   */
  private UtilityCategory(CoreUtilityCategory coreUtilityCategory) {
    mCoreUtilityCategory = coreUtilityCategory;
  }

  /**
   * The name of the utility category.
   *
   * @return name of the utility category
   */
  public final String getName() {
    return mCoreUtilityCategory.getName();
  }

  public final CoreUtilityCategory getInternal() {
    return mCoreUtilityCategory;
  }
}
