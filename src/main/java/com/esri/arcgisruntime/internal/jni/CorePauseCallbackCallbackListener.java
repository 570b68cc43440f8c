package com.esri.arcgisruntime.internal.jni;

/**
 * The Pause callback event
 */
public interface CorePauseCallbackCallbackListener
{
    /**
     * Invoked when a pause is requested.
     */
    void pauseCallback();
}
