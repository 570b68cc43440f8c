/*
 * Callback interface whose single method, headingChanged, takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreCameraControllerHeadingChangedCallbackListener {
    void headingChanged();
}
