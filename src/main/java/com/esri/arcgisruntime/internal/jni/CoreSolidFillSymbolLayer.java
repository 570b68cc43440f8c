/*
 * Wraps a native solid fill symbol layer behind a long handle. Constructors create the native
 * object, and color reads and writes go through static native calls keyed by that handle. A
 * CoreColor crosses the boundary as its own handle, and a null color is sent as 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSolidFillSymbolLayer extends CoreFillSymbolLayer {

	/**
	 * Returns null for handle 0. Otherwise it builds a default instance, destroys the native
	 * object that constructor allocated so it is not leaked, and then adopts the given handle.
	 */
	public static CoreSolidFillSymbolLayer createCoreSolidFillSymbolLayerFromHandle(long handle) {
		CoreSolidFillSymbolLayer layer = null;
		if (handle != 0L) {
			layer = new CoreSolidFillSymbolLayer();
			if (layer.mHandle != 0L) {
				nativeDestroy(layer.mHandle);
			}
			layer.setHandle(handle);
		}
		return layer;
	}

	private static native long nativeCreate();

	public CoreSolidFillSymbolLayer() {
		setHandle(nativeCreate());
	}

	private static native long nativeCreateWithColor(long colorHandle);

	public CoreSolidFillSymbolLayer(CoreColor color) {
		long colorHandle = color != null ? color.getHandle() : 0;
		setHandle(nativeCreateWithColor(colorHandle));
	}

	private static native long nativeGetColor(long handle);

	public CoreColor getColor() {
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}

	private static native void nativeSetColor(long handle, long colorHandle);

	public void setColor(CoreColor color) {
		long colorHandle = color != null ? color.getHandle() : 0;
		nativeSetColor(getHandle(), colorHandle);
	}

}
