/*
 * Single-method callback with no arguments and no return value.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreRerouteStartedCallbackListener {
    void rerouteStarted();
}
