/*
 * Callback interface with no arguments, for total-memory request notifications.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreTotalMemoryRequestCallbackCallbackListener {
	public void totalMemoryRequestCallback();
}
