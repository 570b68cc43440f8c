package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;

/**
 * Builds a wrapper with no portal item, so the item is read from the native layer instead.
 */
class IntegratedMeshLayer$1 implements
      WeakRefWrapperCache.CreateWrapperCallback<CoreIntegratedMeshLayer, IntegratedMeshLayer> {
    @Override
    public IntegratedMeshLayer wrap(CoreIntegratedMeshLayer coreLayer) {
      return new IntegratedMeshLayer(coreLayer, null, false);
    }
  };
