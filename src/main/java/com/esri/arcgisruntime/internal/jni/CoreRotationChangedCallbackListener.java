/*
 * Callback with no arguments or result: implementers are notified of an event but receive no data.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreRotationChangedCallbackListener {
	public void rotationChanged();
}
