package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the array of satellites each time it changes.
 */
public interface CoreSatellitesChangedCallbackListener {
    /**
     * Reports the satellites currently available to the device.
     */
    void satellitesChanged(CoreArray satellites);

}
