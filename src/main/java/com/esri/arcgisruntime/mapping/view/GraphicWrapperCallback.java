package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;

/**
 * Wraps a core graphic that has no wrapper yet, without adding the new wrapper to the cache again.
 */
class GraphicWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreGraphic, Graphic> {

  @Override
  public Graphic wrap(CoreGraphic coreGraphic) {
    // The cache calls this only for a graphic with no wrapper yet. Passing false keeps the Graphic
    // constructor from adding the wrapper a second time.
    return new Graphic(coreGraphic, false);
  }
}
