/*
 * Single-method callback taking a CoreTrackingStatus and a CoreError.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreRerouteCompletedCallbackListener {
    void rerouteCompleted(CoreTrackingStatus trackingStatus,
                          CoreError error);
}
