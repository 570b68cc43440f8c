/*
 * Wraps a native stroke symbol layer through its handle, reading and writing cap style, 3D line
 * style and width. Enum properties cross the native boundary as integers. Setters send the
 * constant's getValue, and getters map the returned integer back through fromValue, which throws
 * UnsupportedOperationException when no constant matches.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A stroke symbol layer.
 */

public class CoreStrokeSymbolLayer extends CoreSymbolLayer {

    public static CoreStrokeSymbolLayer createCoreStrokeSymbolLayerFromHandle(
            long handle) {
        CoreStrokeSymbolLayer result = null;

        // A zero handle returns null; otherwise the new wrapper takes over the given handle.
        if (handle != 0) {
            result = new CoreStrokeSymbolLayer();
            if (result.mHandle != 0) {
                CoreStrokeSymbolLayer.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreStrokeSymbolLayer() {

    }

    /**
     * The current cap style.
     */
    public CoreStrokeSymbolLayerCapStyle getCapStyle() {
        // For example, a native value of 1 maps to ROUND, and a value outside 0 to 2 throws.
        return CoreStrokeSymbolLayerCapStyle
                .fromValue(CoreStrokeSymbolLayer
                        .nativeGetCapStyle(getHandle()));
    }

    /**
     * The current cap style.
     */
    public void setCapStyle(
            CoreStrokeSymbolLayerCapStyle capStyle) {
        // A null capStyle throws NullPointerException here, before the native call is made.
        int capStyleEnum = capStyle.getValue();
        CoreStrokeSymbolLayer
                .nativeSetCapStyle(getHandle(), capStyleEnum);
    }

    /**
     * The current line style.
     */
    public CoreStrokeSymbolLayerLineStyle3D getLineStyle3D() {
        return CoreStrokeSymbolLayerLineStyle3D
                .fromValue(CoreStrokeSymbolLayer
                        .nativeGetLineStyle3D(getHandle()));
    }

    /**
     * The current line style.
     */
    public void setLineStyle3D(
            CoreStrokeSymbolLayerLineStyle3D lineStyle3D) {
        // As with the cap style, null is not accepted, because getValue on null throws
        // NullPointerException.
        int lineStyle3DEnum = lineStyle3D.getValue();
        CoreStrokeSymbolLayer
                .nativeSetLineStyle3D(getHandle(), lineStyle3DEnum);
    }

    /**
     * The width of the line.
     */
    public double getWidth() {
        return CoreStrokeSymbolLayer
                .nativeGetWidth(getHandle());
    }

    /**
     * The width of the line.
     */
    public void setWidth(double width) {
        // The width is forwarded unchanged, with no range check on the Java side.
        CoreStrokeSymbolLayer.nativeSetWidth(getHandle(), width);
    }

    private static native int nativeGetCapStyle(long handle);

    private static native int nativeGetLineStyle3D(long handle);

    private static native double nativeGetWidth(long handle);

    private static native void nativeSetCapStyle(long handle,
                                                 int capStyle);

    private static native void nativeSetLineStyle3D(long handle,
                                                    int lineStyle3D);

    private static native void nativeSetWidth(long handle,
                                              double width);
}
