package com.esri.arcgisruntime.internal.jni;

/**
 * Origin Camera changed event
 */
public interface CoreOriginCameraChangedCallbackListener
{
    /**
     * Invoked when the origin camera changes.
     */
    void originCameraChanged();
}
