/*
 * Callback a monitor uses to report a new status after decoding its code.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreGeotriggerMonitorStatusChangedCallbackListener {
    public void statusChanged(CoreGeotriggerMonitorStatus value1);
}
