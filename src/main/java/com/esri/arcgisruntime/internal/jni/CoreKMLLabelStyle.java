/*
 * Wraps a native KML label style, adding a scale to the CoreKMLColorStyle base. The color given at
 * construction goes to native code as a handle, with null sent as 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLLabelStyle extends CoreKMLColorStyle {
	
	/**
	 * Returns null for a zero handle; otherwise returns an instance that owns the given handle.
	 */
	public static CoreKMLLabelStyle createCoreKMLLabelStyleFromHandle(long handle) {

		CoreKMLLabelStyle coreKMLLabelStyle = null;
		if (handle != 0) {
			coreKMLLabelStyle = new CoreKMLLabelStyle();
			if (coreKMLLabelStyle.mHandle != 0) {
				CoreKMLLabelStyle.nativeDestroy(coreKMLLabelStyle.mHandle);
			}
			coreKMLLabelStyle.setHandle(handle);
		}
		return coreKMLLabelStyle;

	}

	private CoreKMLLabelStyle() {
        //Default constructor is private to make sure that only the above create methods can be used.
	}

	public CoreKMLLabelStyle(CoreColor color, double scale) {
		setHandle(nativeCreateWithColorAndScale((color != null) ? color.getHandle() : 0, scale));
	}
	
	private static native long nativeCreateWithColorAndScale(long colorHandle, double scale);
	

	public double getScale() {
		return nativeGetScale(getHandle());
	}

	private static native double nativeGetScale(long handle);


	public void setScale(double scale) {
		nativeSetScale(getHandle(), scale);
	}

	private static native void nativeSetScale(long handle, double scale);
}
