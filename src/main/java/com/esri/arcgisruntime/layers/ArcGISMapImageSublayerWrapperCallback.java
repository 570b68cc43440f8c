package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;

/**
 * Wraps a native map image sublayer that has no wrapper yet; false because the cache registers the
 * wrapper itself.
 */
class ArcGISMapImageSublayerWrapperCallback
    implements WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer> {
  @Override
  public ArcGISMapImageSublayer wrap(CoreArcGISMapImageSublayer coreArcGISMapImageSublayer) {
    // A new wrapper is made around the given native sublayer on each call; the callback keeps no
    // state, so one instance can serve every call.
    return new ArcGISMapImageSublayer(coreArcGISMapImageSublayer, false);
  }
}
