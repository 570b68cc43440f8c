/*
 * Callback interface that receives each changed CoreTrackingStatus.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreTrackingStatusChangedCallbackListener {
	public void trackingStatusChanged(CoreTrackingStatus status);
}
