/*
 * Callback interface whose single method receives a distance along a route as a double.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreCurrentPositionChangedCallbackCallbackListener
{
	public void currentPositionChangedCallback(double distanceAlongRoute);
}
