package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;

/**
 * Builds wrappers for GeodatabaseFeatureTable's WRAPPER_CACHE when a core table has no wrapper yet. Passing false
 * keeps the constructor from registering with the cache itself.
 */
class GeodatabaseFeatureTableWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable> {
  /**
   * Each call returns a new wrapper. The calling cache stores it, so the constructor is told not
   * to register it a second time.
   */
  @Override
  public GeodatabaseFeatureTable wrap(CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable) {
    return new GeodatabaseFeatureTable(coreGeodatabaseFeatureTable, false);
  }
}
