/*
 * Wraps a native solid stroke symbol layer behind a long handle. Its constructors build the native
 * object from a width, a color, a CoreVector of geometric effects and a 3D line style in growing
 * combinations. Color and effects getters and setters forward the handle to static native calls.
 * Object arguments are passed as their handles, with null sent as 0, and enums are passed as their
 * int codes.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSolidStrokeSymbolLayer extends CoreStrokeSymbolLayer {

	/**
	 * Returns null for handle 0. Otherwise it discards the native object made by the no-argument
	 * constructor, which would otherwise leak, and then takes ownership of the given handle.
	 */
	public static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayerFromHandle(long handle) {
		CoreSolidStrokeSymbolLayer layer = null;
		if (handle != 0L) {
			layer = new CoreSolidStrokeSymbolLayer();
			if (layer.mHandle != 0L) {
				nativeDestroy(layer.mHandle);
			}
			layer.setHandle(handle);
		}
		return layer;
	}

	private static native long nativeCreate();

	public CoreSolidStrokeSymbolLayer() {
		setHandle(nativeCreate());
	}

	private static native long nativeCreateWithWidthColor(double width, long colorHandle);

	/**
	 * Width goes through unchanged, and a null color is sent to native code as handle 0.
	 */
	public CoreSolidStrokeSymbolLayer(double width, CoreColor color) {
		long colorHandle = color != null ? color.getHandle() : 0;
		setHandle(nativeCreateWithWidthColor(width, colorHandle));
	}

	private static native long nativeCreateWithWidthColorGeometricEffects(double width, long colorHandle, long geometricEffectsHandle);

	/**
	 * The effects vector is handed over by handle only, and null becomes 0, just like a null
	 * color.
	 */
	public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometricEffects) {
		long colorHandle = color != null ? color.getHandle() : 0;
		long geometricEffectsHandle = geometricEffects != null ? geometricEffects.getHandle() : 0;
		setHandle(nativeCreateWithWidthColorGeometricEffects(width, colorHandle, geometricEffectsHandle));
	}

	private static native long nativeCreateWithWidthColorGeometricEffectsLineStyle3D(double width, long colorHandle, long geometricEffectsHandle,
			int lineStyle3D);

	/**
	 * lineStyle3D must not be null, because its getValue() supplies the int code passed to native
	 * code. Color and effects may be null and are then sent as 0.
	 */
	public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometricEffects, CoreStrokeSymbolLayerLineStyle3D lineStyle3D) {
		long colorHandle = color != null ? color.getHandle() : 0;
		long geometricEffectsHandle = geometricEffects != null ? geometricEffects.getHandle() : 0;
		setHandle(nativeCreateWithWidthColorGeometricEffectsLineStyle3D(width, colorHandle, geometricEffectsHandle, lineStyle3D.getValue()));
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

	private static native long nativeGetGeometricEffects(long handle);

	/**
	 * Wraps whatever handle the native getter returns through the CoreVector factory, creating a
	 * new Java wrapper on each call.
	 */
	public CoreVector getGeometricEffects() {
		return CoreVector.createCoreVectorFromHandle(nativeGetGeometricEffects(getHandle()));
	}

	private static native void nativeSetGeometricEffects(long handle, long geometricEffectsHandle);

	/**
	 * A null vector is passed to native code as handle 0.
	 */
	public void setGeometricEffects(CoreVector geometricEffects) {
		long geometricEffectsHandle = geometricEffects != null ? geometricEffects.getHandle() : 0;
		nativeSetGeometricEffects(getHandle(), geometricEffectsHandle);
	}

}
