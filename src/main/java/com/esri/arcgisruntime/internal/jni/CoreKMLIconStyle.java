/*
 * Wraps a native KML icon style, adding an icon, a scale, a heading and a hot spot to the
 * CoreKMLColorStyle base. Each accessor forwards the handle to a static native method.
 * Object-valued properties cross the boundary as handles and are rewrapped through the factories
 * of CoreKMLIcon and CoreKMLImageCoordinate.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLIconStyle extends CoreKMLColorStyle {
	
	/**
	 * A zero handle gives null. Any other handle is adopted, after first destroying whatever
	 * handle construction may have left.
	 */
	public static CoreKMLIconStyle createCoreKMLIconStyleFromHandle(long handle) {

		CoreKMLIconStyle coreKMLIconStyle = null;
		if (handle != 0) {
			coreKMLIconStyle = new CoreKMLIconStyle();
			if (coreKMLIconStyle.mHandle != 0) {
				CoreKMLIconStyle.nativeDestroy(coreKMLIconStyle.mHandle);
			}
			coreKMLIconStyle.setHandle(handle);
		}
		return coreKMLIconStyle;

	}

	private CoreKMLIconStyle() {
        //Default constructor is private to make sure that only the above create methods can be used.
	}

	/**
	 * A null icon is sent as handle 0, and the scale is passed through unchanged.
	 */
	public CoreKMLIconStyle(CoreKMLIcon icon, double scale) {
		setHandle(nativeCreateWithIconAndScale((icon != null) ? icon.getHandle() : 0, scale));
	}
	
	private static native long nativeCreateWithIconAndScale(long iconHandle, double scale);
	

	public double getHeading() {
		return nativeGetHeading(getHandle());
	}

	private static native double nativeGetHeading(long handle);


	public void setHeading(double heading) {
		nativeSetHeading(getHandle(), heading);
	}

	private static native void nativeSetHeading(long handle, double heading);


	/**
	 * A zero hot-spot handle comes back as null through the CoreKMLImageCoordinate factory.
	 */
	public CoreKMLImageCoordinate getHotSpot() {
		return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetHotSpot(getHandle()));
	}

	private static native long nativeGetHotSpot(long handle);


	/**
	 * null clears the hot spot by passing handle 0.
	 */
	public void setHotSpot(CoreKMLImageCoordinate hotSpot) {
		nativeSetHotSpot(getHandle(), (hotSpot != null) ? hotSpot.getHandle() : 0);
	}

	private static native void nativeSetHotSpot(long handle, long hotSpot);


	public CoreKMLIcon getIcon() {
		return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
	}

	private static native long nativeGetIcon(long handle);


	public void setIcon(CoreKMLIcon icon) {
		nativeSetIcon(getHandle(), (icon != null) ? icon.getHandle() : 0);
	}

	private static native void nativeSetIcon(long handle, long icon);
			

	public double getScale() {
		return nativeGetScale(getHandle());
	}

	private static native double nativeGetScale(long handle);


	public void setScale(double scale) {
		nativeSetScale(getHandle(), scale);
	}

	private static native void nativeSetScale(long handle, double scale);
}
