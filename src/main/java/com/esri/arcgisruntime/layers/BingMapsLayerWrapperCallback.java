package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;

/**
 * Wraps a native Bing Maps layer that has no wrapper yet; false because the cache registers the
 * wrapper itself.
 */
class BingMapsLayerWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreBingMapsLayer, BingMapsLayer> {
  @Override
  public BingMapsLayer wrap(CoreBingMapsLayer coreBingMapsLayer) {
    // A new wrapper is made on each call; the callback keeps no state between calls.
    return new BingMapsLayer(coreBingMapsLayer, false);
  }
}
