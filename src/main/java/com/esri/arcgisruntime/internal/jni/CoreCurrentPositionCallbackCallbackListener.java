/*
 * Callback interface whose only method takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreCurrentPositionCallbackCallbackListener
{
	public void currentPositionCallback();
}
