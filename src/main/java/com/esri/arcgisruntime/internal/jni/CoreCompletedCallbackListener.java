package com.esri.arcgisruntime.internal.jni;

/**
 * Listener for a completed callback.
 */
public interface CoreCompletedCallbackListener {

	/**
	 * Called when the operation has completed.
	 */
	public void completed();

}
