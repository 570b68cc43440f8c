package com.esri.arcgisruntime.internal.jni;

/**
 * Interface representing a Distance callback
 */
public interface CoreDistanceChangedCallbackListener
{
	/**
	 * Takes no arguments, so a listener must read the new distance itself.
	 */
	public void distanceChanged();
}
