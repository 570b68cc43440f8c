/*
 * Callback through which CoreDynamicEntity delivers native change events to its weakly held
 * listener.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDynamicEntityChangedCallbackListener {
	/**
	 * The info may be null; CoreDynamicEntity does not dispose it after this call.
	 */
	public void dynamicEntityChanged(CoreDynamicEntityChangedInfo result);
}
