/*
 * Wraps a native KML ground overlay behind a long handle, adding geometry, icon, color, altitude,
 * altitude mode, draw order and rotation to what the CoreKMLNode base supplies. Every getter and
 * setter passes the current handle to a static native method, so the native object holds all the
 * state and the Java object only carries the handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLGroundOverlay extends CoreKMLNode {
	
	/**
	 * Adopts an existing native handle: a zero handle yields null, and any other handle is wrapped
	 * in a new instance made through the private constructor. If construction left a handle
	 * behind, that handle is destroyed first, so the instance ends up owning only the given one.
	 */
	public static CoreKMLGroundOverlay createCoreKMLGroundOverlayFromHandle(long handle) {

		CoreKMLGroundOverlay coreKMLGroundOverlay = null;
		if (handle != 0) {
			coreKMLGroundOverlay = new CoreKMLGroundOverlay();
			if (coreKMLGroundOverlay.mHandle != 0) {
				CoreKMLGroundOverlay.nativeDestroy(coreKMLGroundOverlay.mHandle);
			}
			coreKMLGroundOverlay.setHandle(handle);
		}
		return coreKMLGroundOverlay;

	}

	private CoreKMLGroundOverlay() {
        //Default constructor is private to make sure that only the above create methods can be used.
	}

	/**
	 * Builds a new native overlay; a null geometry or icon is sent as handle 0, so native code
	 * receives no object for that part.
	 */
	public CoreKMLGroundOverlay(CoreGeometry geometry, CoreKMLIcon icon) {
		setHandle(nativeCreateWithGeometryIcon((geometry != null) ? geometry.getHandle() : 0, (icon != null) ? icon.getHandle() : 0));
	}
	
	private static native long nativeCreateWithGeometryIcon(long geometryHandle, long iconHandle);
	

	public double getAltitude() {
		return nativeGetAltitude(getHandle());
	}

	private static native double nativeGetAltitude(long handle);


	public void setAltitude(double altitude) {
		nativeSetAltitude(getHandle(), altitude);
	}

	private static native void nativeSetAltitude(long handle, double altitude);


	public CoreKMLAltitudeMode getAltitudeMode() {
		return CoreKMLAltitudeMode.fromValue(CoreKMLGroundOverlay.nativeGetAltitudeMode(getHandle()));
	}

	private static native int nativeGetAltitudeMode(long handle);


	/**
	 * The mode must not be null, because its int code is read with getValue before the native
	 * call.
	 */
	public void setAltitudeMode(CoreKMLAltitudeMode altitudeMode) {
		nativeSetAltitudeMode(getHandle(), altitudeMode.getValue());
	}

	private static native void nativeSetAltitudeMode(long handle, int altitudeMode);


	public CoreColor getColor() {
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}

	private static native long nativeGetColor(long handle);


	public void setColor(CoreColor color) {
		nativeSetColor(getHandle(), (color != null) ? color.getHandle() : 0);
	}

	private static native void nativeSetColor(long handle, long color);
	

	public int getDrawOrder() {
		return nativeGetDrawOrder(getHandle());
	}

	private static native int nativeGetDrawOrder(long handle);


	public void setDrawOrder(int drawOrder) {
		nativeSetDrawOrder(getHandle(), drawOrder);
	}

	private static native void nativeSetDrawOrder(long handle, int drawOrder);


	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	private static native long nativeGetGeometry(long handle);


	/**
	 * Passing null sends handle 0; setColor and setIcon follow the same rule.
	 */
	public void setGeometry(CoreGeometry geometry) {
		nativeSetGeometry(getHandle(), (geometry != null) ? geometry.getHandle() : 0);
	}

	private static native void nativeSetGeometry(long handle, long geometry);


	/**
	 * Goes through CoreKMLIcon's factory, so a zero handle from native code comes back as null
	 * rather than as an empty wrapper.
	 */
	public CoreKMLIcon getIcon() {
		return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
	}

	private static native long nativeGetIcon(long handle);


	public void setIcon(CoreKMLIcon icon) {
		nativeSetIcon(getHandle(), (icon != null) ? icon.getHandle() : 0);
	}

	private static native void nativeSetIcon(long handle, long icon);


	public double getRotation() {
		return nativeGetRotation(getHandle());
	}

	private static native double nativeGetRotation(long handle);
	

	public void setRotation(double rotation) {
		nativeSetRotation(getHandle(), rotation);
	}

	private static native void nativeSetRotation(long handle, double rotation);
}
