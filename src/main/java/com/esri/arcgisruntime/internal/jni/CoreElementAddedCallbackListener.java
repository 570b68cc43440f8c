/*
 * Callback interface receiving a layer id and the CoreElement added.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreElementAddedCallbackListener {
	public void elementAdded(long layerId, CoreElement element);
}
