/*
 * Wraps a native fill symbol, exposing its color and outline as native-backed wrappers and a
 * native equality check. Each setter sends a null argument as handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFillSymbol extends CoreSymbol {
	
	/**
	 * Returns null for handle 0. Otherwise it discards any constructor-made handle and adopts the
	 * given one.
	 */
	public static CoreFillSymbol createCoreFillSymbolFromHandle(long cHandle) {
		if (cHandle != 0l) {
			CoreFillSymbol coreFillSymbol = new CoreFillSymbol();
			if (coreFillSymbol.mHandle != 0) {
				nativeDestroy(coreFillSymbol.mHandle);
			}
			coreFillSymbol.setHandle(cHandle);
			return coreFillSymbol;
		}
		return null;
	}

	public CoreColor getColor() {
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}

	public void setColor(CoreColor color) {
		nativeSetColor(getHandle(), color != null ? color.getHandle() : 0l);
	}

	public CoreLineSymbol getOutline() {
		return (CoreLineSymbol) CoreLineSymbol.createFromHandle(nativeGetOutline(getHandle()));
	}

	public void setOutline(CoreLineSymbol outline) {
		nativeSetOutline(getHandle(), outline != null ? outline.getHandle() : 0l);
	}

	/**
	 * This overloads rather than overrides equals(Object), so collections and plain equals calls
	 * do not use it. The comparison itself happens in native code, and null is sent as handle 0.
	 */
	public boolean equals(CoreFillSymbol other) {
		return nativeEquals(getHandle(), other != null ? other.getHandle() : 0l);
	}

	protected CoreFillSymbol() {
			super();
	}
	

	private static native boolean nativeEquals(long thiz, long other);

	private static native long nativeGetColor(long thiz);

	private static native long nativeGetOutline(long thiz);

	private static native void nativeSetColor(long thiz, long color);

	private static native void nativeSetOutline(long thiz, long outline);

}
