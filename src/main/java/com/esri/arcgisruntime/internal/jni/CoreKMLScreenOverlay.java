/*
 * Wraps a native KML screen overlay as a CoreKMLNode subclass with an icon, a color, a draw order,
 * a rotation, and overlay, screen, rotation and size coordinates. Each getter makes a native call
 * and wraps any returned handle with the matching Core type factory. Each object setter passes the
 * argument's handle, with null sent as 0. An overlay is created from an icon, or adopted from a
 * handle that native code returned.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLScreenOverlay extends CoreKMLNode {

    private static native long nativeCreateWithIcon(long icon);

    private static native long nativeGetSize(long handle);

    private static native void nativeSetSize(long handle, long size);

    private static native double nativeGetRotation(long handle);

    private static native void nativeSetRotation(long handle, double rotation);

    private static native long nativeGetRotationCoordinate(long handle);

    private static native void nativeSetRotationCoordinate(long handle, long rotationCoordinate);

    private static native long nativeGetScreenCoordinate(long handle);

    private static native void nativeSetScreenCoordinate(long handle, long screenCoordinate);

    private static native long nativeGetOverlayCoordinate(long handle);

    private static native void nativeSetOverlayCoordinate(long handle, long overlayCoordinate);

    private static native long nativeGetIcon(long handle);

    private static native void nativeSetIcon(long handle, long icon);

    private static native long nativeGetColor(long handle);

    private static native void nativeSetColor(long handle, long color);

    private static native int nativeGetDrawOrder(long handle);

    private static native void nativeSetDrawOrder(long handle, int drawOrder);

    /**
     * A zero handle gives null. Otherwise the fresh wrapper destroys any handle it holds and
     * adopts the given one.
     */
    public static CoreKMLScreenOverlay createCoreKMLScreenOverlayFromHandle(long handle) {
        CoreKMLScreenOverlay coreKMLScreenOverlay = null;
        if (handle != 0) {
            coreKMLScreenOverlay = new CoreKMLScreenOverlay();
            if (coreKMLScreenOverlay.mHandle != 0) {
                nativeDestroy(
                        coreKMLScreenOverlay.mHandle
                );
            }
            coreKMLScreenOverlay.setHandle(handle);
        }
        return coreKMLScreenOverlay;
    }

    private CoreKMLScreenOverlay() {
    }

    // kml screen overlay with kml icon
    public CoreKMLScreenOverlay(CoreKMLIcon icon) {
        // A null icon is sent as handle 0, so native creation decides how an overlay without an
        // icon is handled.
        setHandle(nativeCreateWithIcon(icon != null ? icon.getHandle() : 0));
    }

    // color property

    public CoreColor getColor() {
        // Each call wraps a newly returned color handle; the color is not stored on the Java side.
        return CoreColor.createFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor color) {
        // Null clears nothing on the Java side; it is only translated to handle 0 for native code.
        nativeSetColor(getHandle(), color != null ? color.getHandle() : 0);
    }

    // draw_order property

    public int getDrawOrder() {
        return nativeGetDrawOrder(getHandle());
    }

    public void setDrawOrder(int drawOrder) {
        // Plain int passed through with no range check here.
        nativeSetDrawOrder(getHandle(), drawOrder);
    }

    // icon property

    public CoreKMLIcon getIcon() {
        return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
    }

    public void setIcon(CoreKMLIcon icon) {
        nativeSetIcon(getHandle(), icon != null ? icon.getHandle() : 0);
    }

    // overlay_coordinate property

    public CoreKMLImageCoordinate getOverlayCoordinate() {
        // The overlay, rotation and screen coordinate getters each wrap a fresh
        // CoreKMLImageCoordinate around the handle native code returns.
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetOverlayCoordinate(getHandle()));
    }

    public void setOverlayCoordinate(CoreKMLImageCoordinate overlayCoordinate) {
        nativeSetOverlayCoordinate(getHandle(), overlayCoordinate != null ? overlayCoordinate.getHandle() : 0);
    }

    // rotation property

    public double getRotation() {
        return nativeGetRotation(getHandle());
    }

    /**
     * Passed as a raw double; no unit conversion or normalization happens on the Java side.
     */
    public void setRotation(double rotation) {
        nativeSetRotation(getHandle(), rotation);
    }

    // rotation_coordinate property

    public CoreKMLImageCoordinate getRotationCoordinate() {
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetRotationCoordinate(getHandle()));
    }

    public void setRotationCoordinate(CoreKMLImageCoordinate rotationCoordinate) {
        nativeSetRotationCoordinate(getHandle(), rotationCoordinate != null ? rotationCoordinate.getHandle() : 0);
    }

    // screen_coordinate property

    public CoreKMLImageCoordinate getScreenCoordinate() {
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetScreenCoordinate(getHandle()));
    }

    public void setScreenCoordinate(CoreKMLImageCoordinate screenCoordinate) {
        nativeSetScreenCoordinate(getHandle(), screenCoordinate != null ? screenCoordinate.getHandle() : 0);
    }

    // size property

    public CoreKMLImageCoordinate getSize() {
        // The size is read as a CoreKMLImageCoordinate, the same type used for the screen and
        // overlay positions.
        return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetSize(getHandle()));
    }

    public void setSize(CoreKMLImageCoordinate size) {
        // As with the other coordinate setters, null is sent as handle 0 instead of being rejected
        // here.
        nativeSetSize(getHandle(), size != null ? size.getHandle() : 0);
    }

}
