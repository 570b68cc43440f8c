/*
 * Wraps a native multilayer mesh symbol, either built from one material fill symbol layer (null
 * sent as handle 0) or adopted from an existing handle. Adopting handle 0 yields null, and any
 * handle set during construction is destroyed before adoption.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerMeshSymbol extends CoreMultilayerSymbol {

	public static CoreMultilayerMeshSymbol createCoreMultilayerMeshSymbolFromHandle(long handle) {
		CoreMultilayerMeshSymbol coreMultilayerMeshSymbol = null;

		if (handle != 0L) {
			coreMultilayerMeshSymbol = new CoreMultilayerMeshSymbol();

			if (coreMultilayerMeshSymbol.mHandle != 0L) {
				nativeDestroy(coreMultilayerMeshSymbol.mHandle);
			}

			coreMultilayerMeshSymbol.setHandle(handle);
		}

		return coreMultilayerMeshSymbol;
	}

	private CoreMultilayerMeshSymbol() {
	}
	
	public CoreMultilayerMeshSymbol(CoreMaterialFillSymbolLayer materialFillSymbolLayer) {
		setHandle(nativeCreate(materialFillSymbolLayer != null ? materialFillSymbolLayer.getHandle() : 0L));
	}

	private static native long nativeCreate(long materialFillSymbolLayerHandle);
}
