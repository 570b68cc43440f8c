/*
 * Single-method callback signalling that sublayer content changed; carries no data.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreSubLayerContentChangedCallbackListener {

    void subLayerContentChanged();
}
