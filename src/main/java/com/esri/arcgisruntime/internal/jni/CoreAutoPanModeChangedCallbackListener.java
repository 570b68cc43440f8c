/*
 * Callback contract whose single method receives the new auto-pan mode.
 */
package com.esri.arcgisruntime.internal.jni;

@SuppressWarnings("unused")
public interface CoreAutoPanModeChangedCallbackListener {

    void autoPanModeChanged(CoreLocationDisplayAutoPanMode newAutoPanMode);
}
