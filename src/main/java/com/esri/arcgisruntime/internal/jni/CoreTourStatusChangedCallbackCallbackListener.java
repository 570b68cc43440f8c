/*
 * Callback interface that receives a CoreKMLTourStatus when tour status changes.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreTourStatusChangedCallbackCallbackListener {
	public void tourStatusChangedCallback(CoreKMLTourStatus tourStatus);
}
