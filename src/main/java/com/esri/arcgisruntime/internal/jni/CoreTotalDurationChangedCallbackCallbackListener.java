/*
 * Callback interface that receives a changed total-duration value as a double.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreTotalDurationChangedCallbackCallbackListener {
	public void totalDurationChangedCallback(double value);
}
