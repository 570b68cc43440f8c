package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;

/**
 * Wraps a native KML layer that has no wrapper yet; the dataset and item are then read from the
 * native layer, and false keeps the wrapper from being registered twice.
 */
class KmlLayerWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreKMLLayer, KmlLayer> {
  @Override
  public KmlLayer wrap(CoreKMLLayer coreKmlLayer) {
    // Casting the null selects the constructor whose second parameter is a KmlDataset, so the null
    // goes to that parameter.
    return new KmlLayer(coreKmlLayer, (KmlDataset) null, false);
  }
}
