/*
 * Java wrapper for a native hillshade raster renderer. All settings are fixed when the object is
 * built: the public constructor passes all seven parameters to native code in one call. After that
 * the class exposes only getters, each forwarding the handle held in the CoreRasterRenderer base.
 * Slope type travels as an int and is mapped back through CoreSlopeType.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreHillshadeRenderer extends CoreRasterRenderer {
    public static CoreHillshadeRenderer createCoreHillshadeRendererFromHandle(long handle) {
        CoreHillshadeRenderer result = null;
        if (handle != 0) {
            result = new CoreHillshadeRenderer();
            // The protected constructor allocates nothing itself. This check destroys any handle
            // the base constructors may have set before the given one is adopted.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreHillshadeRenderer() {
    }

    public CoreHillshadeRenderer(double altitude, double azimuth, double zFactor, CoreSlopeType sslopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth) {
        // sslopeType must be non-null. Its getValue call throws NullPointerException before the
        // native renderer is created.
        setHandle(nativeCreateWithParameters(altitude, azimuth, zFactor, sslopeType.getValue(), pixelSizeFactor, pixelSizePower, outputBitDepth));
    }

    private static native long nativeCreateWithParameters(double altitude, double azimuth, double zFactor, int sslopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth);

    private static native double nativeGetAltitude(long handle);

    private static native double nativeGetAzimuth(long handle);

    private static native int nativeGetOutputBitDepth(long handle);

    private static native double nativeGetPixelSizeFactor(long handle);

    private static native double nativeGetPixelSizePower(long handle);

    private static native int nativeGetSlopeType(long handle);

    private static native double nativeGetZFactor(long handle);

    public double getAltitude() {
        return nativeGetAltitude(getHandle());
    }

    public double getAzimuth() {
        return nativeGetAzimuth(getHandle());
    }

    public int getOutputBitDepth() {
        return nativeGetOutputBitDepth(getHandle());
    }

    public double getPixelSizeFactor() {
        return nativeGetPixelSizeFactor(getHandle());
    }

    public double getPixelSizePower() {
        return nativeGetPixelSizePower(getHandle());
    }

    public CoreSlopeType getSlopeType() {
        return CoreSlopeType.fromValue(nativeGetSlopeType(getHandle()));
    }

    public double getZFactor() {
        return nativeGetZFactor(getHandle());
    }
}
