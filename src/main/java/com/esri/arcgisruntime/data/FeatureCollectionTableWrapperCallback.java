package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;

/**
 * Builds wrappers for FeatureCollectionTable's WRAPPER_CACHE when a core table has no wrapper yet. Passing false
 * keeps the constructor from registering with the cache itself.
 */
class FeatureCollectionTableWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureCollectionTable, FeatureCollectionTable> {
  /**
   * Each call returns a new wrapper. The calling cache stores it, so the constructor is told not
   * to register it a second time.
   */
  @Override
  public FeatureCollectionTable wrap(CoreFeatureCollectionTable coreFeatureCollectionTable) {
    return new FeatureCollectionTable(coreFeatureCollectionTable, false);
  }
}
