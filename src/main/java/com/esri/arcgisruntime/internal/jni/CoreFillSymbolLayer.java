/*
 * Wraps a native fill symbol layer handle. The only added behaviour is a factory that returns null
 * for 0 and otherwise adopts the handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFillSymbolLayer extends CoreSymbolLayer {
	
	public static CoreFillSymbolLayer createCoreFillSymbolLayerFromHandle(long cHandle) {
		if (cHandle != 0l) {
			CoreFillSymbolLayer coreFillSymbolLayer = new CoreFillSymbolLayer();
			if (coreFillSymbolLayer.mHandle != 0) {
				nativeDestroy(coreFillSymbolLayer.mHandle);
			}
			coreFillSymbolLayer.setHandle(cHandle);
			return coreFillSymbolLayer;
		}
		return null;
	}


	protected CoreFillSymbolLayer() {
			super();
	}
	


}
