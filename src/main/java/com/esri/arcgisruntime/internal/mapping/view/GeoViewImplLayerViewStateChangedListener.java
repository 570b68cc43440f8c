/*
 * Handles native layer view state callbacks for the owning GeoViewImpl. When runners are
 * registered, the core layer, status and error are converted to public types. These go into one
 * LayerViewStateChangedEvent that is passed to each runner. When none are registered, the core
 * layer is disposed instead of converted. The view state object is disposed in a finally block on
 * both paths, even if a conversion or a runner throws.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewStateChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;

/**
 * Internal class for the layer viewstate changed.
 */
class GeoViewImplLayerViewStateChangedListener implements CoreLayerViewStateChangedCallbackListener {
  final GeoViewImpl geoViewImpl;

  GeoViewImplLayerViewStateChangedListener(GeoViewImpl geoViewImpl) {
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  public void layerViewStateChanged(CoreLayer coreLayer, CoreLayerViewState coreLayerViewState) {
    Layer layer = null;
    try {
      // Conversion work is done only if someone will receive the event.
      if (!geoViewImpl.mLayerViewStateChangedRunners.isEmpty()) {
        layer = CoreTypeConverterUtil.convertToPublic(coreLayer);

        // The error from the view state is wrapped by ArcGISRuntimeException.createFromInternal,
        // and the status is converted to its public value.
        LayerViewStateChangedEvent layerViewStateEvent = new LayerViewStateChangedEvent(geoViewImpl.mGeoView,
            layer,
            CoreTypeConverterUtil.convertToPublic(coreLayerViewState.getStatus()),
            ArcGISRuntimeException.createFromInternal(coreLayerViewState.getError()));
        for (LayerViewStateChangedListenerRunner runner : geoViewImpl.mLayerViewStateChangedRunners) {
          runner.run(layerViewStateEvent);
        }
      } else {
        // On this path the core layer is never handed to convertToPublic, so it is disposed here.
        coreLayer.dispose();
      }
    } finally {
      // The view state is only read inside the try block, so it can be disposed on every exit,
      // normal or exceptional.
      coreLayerViewState.dispose();
    }
  }
}
