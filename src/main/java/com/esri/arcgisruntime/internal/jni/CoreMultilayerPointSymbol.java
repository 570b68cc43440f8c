/*
 * Wraps a native multilayer point symbol built from a vector of symbol layers, optionally with
 * symbol reference properties, and exposes its angle, angle alignment and size. Object arguments
 * cross as handles, with null sent as 0, and the alignment crosses as an int code.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPointSymbol extends CoreMultilayerSymbol {

	/**
	 * Returns null for handle 0; otherwise it destroys any handle set during construction before
	 * adopting the given one.
	 */
	public static CoreMultilayerPointSymbol createCoreMultilayerPointSymbolFromHandle(long handle) {
		CoreMultilayerPointSymbol coreMultilayerPointSymbol = null;

		if (handle != 0L) {
			coreMultilayerPointSymbol = new CoreMultilayerPointSymbol();

			if (coreMultilayerPointSymbol.mHandle != 0L) {
				nativeDestroy(coreMultilayerPointSymbol.mHandle);
			}

			coreMultilayerPointSymbol.setHandle(handle);
		}

		return coreMultilayerPointSymbol;
	}

	private CoreMultilayerPointSymbol() {
	}
	
	public CoreMultilayerPointSymbol(CoreVector symbolLayers) {
		setHandle(nativeCreateWithSymbolLayers(symbolLayers != null ? symbolLayers.getHandle() : 0L));
	}

	/**
	 * Either argument may be null and is then sent to native code as handle 0.
	 */
	public CoreMultilayerPointSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties properties) {
		setHandle(nativeCreateWithSymbolLayersAndSymbolReferenceProperties(symbolLayers != null ? symbolLayers.getHandle() : 0L, properties != null ? properties.getHandle() : 0L));
	}

	public float getAngle() {
		return nativeGetAngle(getHandle());
	}

	public void setAngle(float angle) {
		nativeSetAngle(getHandle(), angle);
	}

	/**
	 * Converts the native int through CoreSymbolAngleAlignment.fromValue.
	 */
	public CoreSymbolAngleAlignment getAngleAlignment() {
		return CoreSymbolAngleAlignment.fromValue(nativeGetAngleAlignment(getHandle()));
	}

	/**
	 * symbolAngleAlignment must be non-null, since its int code is read before the native call.
	 */
	public void setAngleAlignment(CoreSymbolAngleAlignment symbolAngleAlignment) {
		nativeSetAngleAlignment(getHandle(), symbolAngleAlignment.getValue());
	}

	/**
	 * Size and angle are floats passed to and from native code as they are, with no range check on
	 * this side.
	 */
	public float getSize() {
		return nativeGetSize(getHandle());
	}

	public void setSize(float size) {
		nativeSetSize(getHandle(), size);
	}

	private static native long nativeCreateWithSymbolLayers(long symbolLayersHandle);

	private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbolLayersHandle, long propertiesHandle);

	private static native float nativeGetAngle(long handle);

	private static native int nativeGetAngleAlignment(long handle);

	private static native float nativeGetSize(long handle);

	private static native void nativeSetAngle(long handle, float angle);

	private static native void nativeSetAngleAlignment(long handle, int symbolAngleAlignment);

	private static native void nativeSetSize(long handle, float size);
}
