/*
 * Java wrapper for a native hatch fill symbol layer, which combines a multilayer polyline symbol
 * with an angle and a separation. The handle lives in the CoreFillSymbolLayer base. Construction
 * allocates a native object, and every accessor passes that handle to the matching native getter
 * or setter.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreHatchFillSymbolLayer extends CoreFillSymbolLayer {
    public static CoreHatchFillSymbolLayer createCoreHatchFillSymbolLayerFromHandle(long handle) {
        CoreHatchFillSymbolLayer result = null;
        if (handle != 0) {
            result = new CoreHatchFillSymbolLayer();
            // The constructor above has already allocated a native layer through nativeCreate.
            // Destroying it before setHandle keeps the adopted handle from leaking it.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    public CoreHatchFillSymbolLayer() {
        setHandle(nativeCreate());
    }

    public CoreHatchFillSymbolLayer(CoreMultilayerPolylineSymbol polyline, double angle) {
        // A null polyline is passed as handle 0, and the angle is handed over unchanged.
        setHandle(nativeCreateWithMultilayerPolylineSymbolAndAngle(polyline != null ? polyline.getHandle() : 0, angle));
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithMultilayerPolylineSymbolAndAngle(long polyline, double angle);

    private static native double nativeGetAngle(long handle);

    private static native long nativeGetPolyline(long handle);

    private static native double nativeGetSeparation(long handle);

    private static native void nativeSetAngle(long handle, double newValue);

    private static native void nativeSetPolyline(long handle, long newValue);

    private static native void nativeSetSeparation(long handle, double newValue);

    public double getAngle() {
        return nativeGetAngle(getHandle());
    }

    public void setAngle(double newValue) {
        nativeSetAngle(getHandle(), newValue);
    }

    public CoreMultilayerPolylineSymbol getPolyline() {
        return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeGetPolyline(getHandle()));
    }

    public void setPolyline(CoreMultilayerPolylineSymbol newValue) {
        // Passing null sends handle 0 to native code.
        nativeSetPolyline(getHandle(), newValue != null ? newValue.getHandle() : 0);
    }

    public double getSeparation() {
        return nativeGetSeparation(getHandle());
    }

    public void setSeparation(double newValue) {
        nativeSetSeparation(getHandle(), newValue);
    }
}
