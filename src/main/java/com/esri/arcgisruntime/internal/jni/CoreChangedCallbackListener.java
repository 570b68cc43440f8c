package com.esri.arcgisruntime.internal.jni;

/**
 * Callback for when a change occurs.
 **/
public interface CoreChangedCallbackListener {
    /**
     * Called when a change occurs.
     * @param changeType the type of the feature change
     **/
    void changed(CoreFeatureChangeType changeType);
}
