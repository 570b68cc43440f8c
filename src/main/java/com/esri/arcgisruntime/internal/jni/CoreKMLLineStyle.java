/*
 * Wraps a native KML line style, adding a line width to the CoreKMLColorStyle base. Construction
 * takes a color, sent as handle 0 when null, and a width.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLLineStyle extends CoreKMLColorStyle {
	
	/**
	 * A zero handle yields null; otherwise the new instance adopts and owns the handle.
	 */
	public static CoreKMLLineStyle createCoreKMLLineStyleFromHandle(long handle) {

		CoreKMLLineStyle coreKMLLineStyle = null;
		if (handle != 0) {
			coreKMLLineStyle = new CoreKMLLineStyle();
			if (coreKMLLineStyle.mHandle != 0) {
				CoreKMLLineStyle.nativeDestroy(coreKMLLineStyle.mHandle);
			}
			coreKMLLineStyle.setHandle(handle);
		}
		return coreKMLLineStyle;

	}

	private CoreKMLLineStyle() {
        //Default constructor is private to make sure that only the above create methods can be used.
	}

	public CoreKMLLineStyle(CoreColor color, double width) {
		setHandle(nativeCreateWithValues((color != null) ? color.getHandle() : 0, width));
	}
	
	private static native long nativeCreateWithValues(long colorHandle, double width);
	

	public double getWidth() {
		return nativeGetWidth(getHandle());
	}

	private static native double nativeGetWidth(long handle);


	public void setWidth(double width) {
		nativeSetWidth(getHandle(), width);
	}

	private static native void nativeSetWidth(long handle, double width);
}
