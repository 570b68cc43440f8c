/*
 * Wraps a native RGB color by handle, created from a packed RGBA long, from four channel values,
 * or by adopting an existing handle, with getters that read the packed value and each channel from
 * native code.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRGBColor extends com.esri.arcgisruntime.internal.jni.CoreColor {
	public static CoreRGBColor createCoreRGBColorFromHandle(long nativeHandle) {
		CoreRGBColor obj = null;
		
		if (nativeHandle != 0) {
			obj = new CoreRGBColor();
			// Destroys any native object the inherited no-arg construction may have allocated
			// before the adopted handle replaces it.
			if (obj.mHandle != 0) {
				CoreRGBColor.nativeDestroy(obj.mHandle);
			}
			
			obj.setHandle(nativeHandle);
		}
		
		return obj;
	}

	/**
	 * Private so a bare instance is made only by the factory, which immediately gives it a handle.
	 */
	private CoreRGBColor() {
		super();
	}
	
	public CoreRGBColor(long value) {
		setHandle(nativeCreateFromRGBA(value));
	}	
	
	public CoreRGBColor(short red, short green, short blue, short alpha) {
		setHandle(nativeCreateFromValues(red, green, blue, alpha));
	}
	
	public long getRGBA() {
		return nativeGetRGBA(getHandle());
	}
	
	public short getAlpha() {
		return nativeGetAlpha(getHandle());
	}
	
	public short getBlue() {
		return nativeGetBlue(getHandle());
	}
	
	public short getGreen() {
		return nativeGetGreen(getHandle());
	}
	
	public short getRed() {
		return nativeGetRed(getHandle());
	}

	private static native long nativeCreateFromRGBA(long rgba);
	private static native long nativeCreateFromValues(short red, short green, short blue, short alpha);
	private static native short nativeGetAlpha(long objectHandle);
	private static native short nativeGetBlue(long objectHandle);
	private static native short nativeGetGreen(long objectHandle);
	private static native long nativeGetRGBA(long objectHandle);	
	private static native short nativeGetRed(long objectHandle);	
}
