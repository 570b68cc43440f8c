/*
 * Callback a monitor uses to hand on a wrapped geotrigger notification.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreGeotriggerMonitorNotificationCallbackListener {
    public void notification(CoreGeotriggerNotificationInfo value1);
}
