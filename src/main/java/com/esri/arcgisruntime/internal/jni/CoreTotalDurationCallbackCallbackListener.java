/*
 * Callback interface with no arguments, for total-duration notifications.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreTotalDurationCallbackCallbackListener {
	public void totalDurationCallback();
}
