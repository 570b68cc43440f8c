/*
 * Callback interface notified, with no arguments, when a draw is requested.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDrawRequestedCallbackListener {
    public void drawRequested();
}
