package com.esri.arcgisruntime.internal.jni;

/**
 * Callback run whenever a layer's view status changes; the state carries the status bit mask and
 * any error.
 */
public interface CoreLayerViewStateChangedCallbackListener {    
    /**
     * Called any time the view status of a layer changes.
     *
     * @param layer CoreLayer
     * @param state CoreLayerViewState
     */
    void layerViewStateChanged(CoreLayer layer, CoreLayerViewState state);
}
