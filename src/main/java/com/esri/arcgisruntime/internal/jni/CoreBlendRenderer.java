/*
 * Wraps a native blend renderer behind a long handle, inheriting handle storage, setHandle and
 * nativeDestroy from CoreHillshadeRenderer. Instances come either from the public constructor,
 * which builds a new native object from the wrapped inputs, or from
 * createCoreBlendRendererFromHandle, which adopts an existing handle. Each getter then asks the
 * native side for a value and wraps the returned handle in the matching Java type.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 *
 * A class used to apply a transparent color gradient to a raster dataset with optional hillshade effect.
 **/
public class CoreBlendRenderer extends CoreHillshadeRenderer {

    /**
     * Returns null for a zero handle; otherwise it builds an empty wrapper through the private
     * constructor and adopts the given handle.
     */
    public static CoreBlendRenderer createCoreBlendRendererFromHandle(long handle) {
        CoreBlendRenderer renderer = null;
        if (handle != 0L) {
            renderer = new CoreBlendRenderer();
            // If constructing the wrapper left a native handle in place, it is destroyed first so
            // that setHandle does not orphan it.
            if (renderer.mHandle != 0L) {
                nativeDestroy(renderer.mHandle);
            }

            renderer.setHandle(handle);
        }

        return renderer;
    }

    private CoreBlendRenderer() {
    }

    public CoreBlendRenderer(CoreRaster raster, CoreVector values1, CoreVector values2, CoreVector values3, CoreVector values4, CoreVector values5, CoreVector values6, CoreColorRamp colorRamp, double value1, double value2, double value3, CoreSlopeType slopeType, double value4, double value5, int intValue) {
        // Each wrapped argument that is null is passed as handle 0L, but slopeType is dereferenced
        // directly, so a null slopeType throws NullPointerException before any native call is
        // made.
        this.setHandle(nativeCreateWithParameters(raster != null ? raster.getHandle() : 0L, values1 != null ? values1.getHandle() : 0L, values2 != null ? values2.getHandle() : 0L, values3 != null ? values3.getHandle() : 0L, values4 != null ? values4.getHandle() : 0L, values5 != null ? values5.getHandle() : 0L, values6 != null ? values6.getHandle() : 0L, colorRamp != null ? colorRamp.getHandle() : 0L, value1, value2, value3, slopeType.getValue(), value4, value5, intValue));
    }

    private static native long nativeCreateWithParameters(long rasterHandle, long values1Handle, long values2Handle, long values3Handle, long values4Handle, long values5Handle, long values6Handle, long colorRampHandle, double value1, double value2, double value3, int slopeType, double value4, double value5, int intValue);

    public CoreColorRamp getColorRamp() {
        // Each getter passes the current handle to its native accessor and wraps the returned
        // handle with that type's static factory instead of caching it on this object.
        return CoreColorRamp.createCoreColorRampFromHandle(nativeGetColorRamp(this.getHandle()));
    }

    private static native long nativeGetColorRamp(long handle);

    public CoreRaster getElevationRaster() {
        return CoreRaster.createFromHandle(nativeGetElevationRaster(this.getHandle()));
    }

    private static native long nativeGetElevationRaster(long handle);

    public CoreArray getGammas() {
        return CoreArray.createFromHandle(nativeGetGammas(this.getHandle()));
    }

    private static native long nativeGetGammas(long handle);

    public CoreArray getNoDataValues() {
        return CoreArray.createFromHandle(nativeGetNoDataValues(this.getHandle()));
    }

    private static native long nativeGetNoDataValues(long handle);

    public CoreArray getOutputMaxValues() {
        return CoreArray.createFromHandle(nativeGetOutputMaxValues(this.getHandle()));
    }

    private static native long nativeGetOutputMaxValues(long handle);

    public CoreArray getOutputMinValues() {
        return CoreArray.createFromHandle(nativeGetOutputMinValues(this.getHandle()));
    }

    private static native long nativeGetOutputMinValues(long handle);

    public CoreArray getSourceMaxValues() {
        return CoreArray.createFromHandle(nativeGetSourceMaxValues(this.getHandle()));
    }

    private static native long nativeGetSourceMaxValues(long handle);

    public CoreArray getSourceMinValues() {
        return CoreArray.createFromHandle(nativeGetSourceMinValues(this.getHandle()));
    }

    private static native long nativeGetSourceMinValues(long handle);
}
