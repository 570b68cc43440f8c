package com.esri.arcgisruntime.internal.jni;

/**
 * Handler that is called when the user selects a different element in element selection mode.
 * <p>
 * This is the Java variant of the CoreSelectedElementChangedCallback native type.
 */
public interface CoreSelectedElementChangedCallbackListener {
	/**
     * Calls the listener.
     * <p>
     * Calls the listener specified when this object was created.
     * 
     * @param element New element that was selected.
     */
	void selectedElementChanged(final CoreGeometryEditorElement element);
}
