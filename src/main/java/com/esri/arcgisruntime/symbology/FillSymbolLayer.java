package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreFillSymbolLayer;

/**
 * A FillSymbolLayer provides style information for fill symbols.
 */
public abstract class FillSymbolLayer extends SymbolLayer {

	/**
	 * Creates a FillSymbolLayer.
	 * 
	 * @param coreFillSymbolLayer CoreFillSymbolLayer
	 */
	protected FillSymbolLayer(CoreFillSymbolLayer coreFillSymbolLayer) {
		// Only passes the core layer up, adding no state of its own.
		super(coreFillSymbolLayer);
	}
}
