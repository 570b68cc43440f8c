package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;

/**
 * Wraps a native WMTS layer that has no wrapper yet; false because the cache registers the wrapper
 * itself.
 */
class WmtsLayerWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreWMTSLayer, WmtsLayer> {
  @Override
  public WmtsLayer wrap(CoreWMTSLayer coreWmtsLayer) {
    // A new wrapper is made on each call; the callback holds no state.
    return new WmtsLayer(coreWmtsLayer, false);
  }
}
