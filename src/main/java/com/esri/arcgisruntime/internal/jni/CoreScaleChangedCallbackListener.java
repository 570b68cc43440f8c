package com.esri.arcgisruntime.internal.jni;

/**
 * Signals a scale change without passing any value.
 */
public interface CoreScaleChangedCallbackListener {
    /**
     * Called when the scale has changed.
     */
    void scaleChanged();

}
