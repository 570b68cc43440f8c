/*
 * Lets the wrapper cache build a WmsLayer around a core WMS layer.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;

/**
 * Wrapper cache callback.
 */
class WmsLayerWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreWMSLayer, WmsLayer> {

  @Override
  public WmsLayer wrap(CoreWMSLayer coreWmsLayer) {

    // A null item makes the constructor wrap the core layer's own portal item, and false skips the
    // constructor's own cache registration.
    return new WmsLayer(coreWmsLayer, null, false);
  }
}
