package com.esri.arcgisruntime.internal.jni;

/**
 * CoreTimeExtentChangedCallbackListener — JNI Wrapper
 *
 * Invoked when the time extent changes.
 */
public interface CoreTimeExtentChangedCallbackListener {

    /**
     * Takes no arguments; the new extent must be read separately.
     */
    void timeExtentChanged();
}
