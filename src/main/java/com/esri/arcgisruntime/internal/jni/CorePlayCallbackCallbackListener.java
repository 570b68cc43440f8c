/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CorePlayCallbackCallbackListener {
	void playCallback();
}
