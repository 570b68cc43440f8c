/*
 * Callback interface with one no-argument method, cancelRequest, returning nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreCancelRequestCallbackListener {
    void cancelRequest();
}
