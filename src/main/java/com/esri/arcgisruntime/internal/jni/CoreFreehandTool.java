/*
 * Wraps a native freehand geometry-editor tool whose only setting here is its interaction
 * configuration, which is read and written through the held handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A tool to collect coordinates for generating polylines/polygons interactively.
 */
public class CoreFreehandTool extends CoreGeometryEditorTool {
	/**
	 * A zero handle gives null; otherwise the native object made by the constructor is destroyed
	 * before the given handle is taken over.
	 */
	public static CoreFreehandTool createCoreFreehandToolFromHandle(long handle) {
		CoreFreehandTool result = null;

		if (handle != 0) {
			result = new CoreFreehandTool();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	public CoreFreehandTool() {
		super();
		setHandle(nativeCreate());
	}

	public CoreInteractionConfiguration getConfiguration() {
		return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
	}

	public void setConfiguration(CoreInteractionConfiguration value) {
		// A null configuration is sent to native code as handle 0.
		nativeSetConfiguration(getHandle(), value != null ? value.getHandle() : 0);
	}

	private static native long nativeCreate();

	private static native long nativeGetConfiguration(long handle);

	private static native void nativeSetConfiguration(long handle, long value);

}
