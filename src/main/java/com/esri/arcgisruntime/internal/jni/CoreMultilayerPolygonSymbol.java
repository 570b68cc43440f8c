/*
 * Wraps a native multilayer polygon symbol created from a vector of symbol layers, optionally with
 * symbol reference properties, or adopted from an existing handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPolygonSymbol extends CoreMultilayerSymbol {

	/**
	 * Handle 0 gives null. Otherwise any handle set during construction is destroyed via
	 * nativeDestroy before the given handle is adopted, so the wrapper ends up owning only that
	 * handle.
	 */
	public static CoreMultilayerPolygonSymbol createCoreMultilayerPolygonSymbolFromHandle(long handle) {
		CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol = null;

		if (handle != 0L) {
			coreMultilayerPolygonSymbol = new CoreMultilayerPolygonSymbol();

			if (coreMultilayerPolygonSymbol.mHandle != 0L) {
				nativeDestroy(coreMultilayerPolygonSymbol.mHandle);
			}

			coreMultilayerPolygonSymbol.setHandle(handle);
		}

		return coreMultilayerPolygonSymbol;
	}

	private CoreMultilayerPolygonSymbol() {
	}
	
	public CoreMultilayerPolygonSymbol(CoreVector symbolLayers) {
		setHandle(nativeCreateWithSymbolLayers(symbolLayers != null ? symbolLayers.getHandle() : 0L));
	}

	/**
	 * Either argument may be null and is then sent to native code as handle 0.
	 */
	public CoreMultilayerPolygonSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties properties) {
		setHandle(nativeCreateWithSymbolLayersAndSymbolReferenceProperties(symbolLayers != null ? symbolLayers.getHandle() : 0L, properties != null ? properties.getHandle() : 0L));
	}

	private static native long nativeCreateWithSymbolLayers(long symbolLayersHandle);

	private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbolLayersHandle, long propertiesHandle);
}
