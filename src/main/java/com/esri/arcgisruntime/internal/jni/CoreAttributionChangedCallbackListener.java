/*
 * Callback contract whose single method takes no arguments, for attribution changes.
 */
package com.esri.arcgisruntime.internal.jni;

@SuppressWarnings("unused")
public interface CoreAttributionChangedCallbackListener {

    void attributionChanged();
}
