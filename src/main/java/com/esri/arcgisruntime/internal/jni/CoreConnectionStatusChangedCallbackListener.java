package com.esri.arcgisruntime.internal.jni;

/**
 * Listener for a connection status changed callback.
 */
public interface CoreConnectionStatusChangedCallbackListener {

	/**
	 * Called when the connection status changes.
	 */
	public void connectionStatusChanged(CoreConnectionStatus status);

}
