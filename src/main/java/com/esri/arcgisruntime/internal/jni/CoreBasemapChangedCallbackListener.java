/*
 * Single-method listener contract that receives a CoreBasemap whenever basemapChanged is invoked.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreBasemapChangedCallbackListener {
	void basemapChanged(CoreBasemap basemap);
}
