package com.esri.arcgisruntime.internal.jni;

/**
 * Listener for a connection requested callback.
 */
public interface CoreConnectionRequestedCallbackListener {

	/**
	 * Called when a connection is requested.
	 */
	public void connectionRequested();

}
