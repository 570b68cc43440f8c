/*
 * Callback interface receiving the new CoreDrawStatus whenever the draw status changes.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDrawStatusChangedCallbackListener {
    public void drawStatusChanged(CoreDrawStatus statusValue);
}
