package com.esri.arcgisruntime.internal.jni;

/**
 * Base class to provide stretching functionality which can be used by all stretch-based classes.
 */
public class CoreBaseStretchRenderer extends CoreRasterRenderer {

    /**
     * A zero handle gives null. Otherwise the handle is wrapped as this base type without checking
     * which stretch renderer it is.
     */
    public static CoreBaseStretchRenderer createCoreBaseStretchRendererFromHandle(long handle) {
        CoreBaseStretchRenderer result = null;

        if (0 != handle) {
            result = new CoreBaseStretchRenderer();

            // release any handle the constructor created before taking over the given one
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    /**
     * This creates no native object, so the handle stays 0 until the factory sets it.
     */
    protected CoreBaseStretchRenderer() {
    }

    /**
     * This class has only getters, so the stretch settings cannot be changed through it.
     */
    public boolean getEstimateStatistics() {
        return nativeGetEstimateStatistics(getHandle());
    }

    private static native boolean nativeGetEstimateStatistics(long handle);

    public CoreArray getGammas() {
        return CoreArray.createFromHandle(nativeGetGammas(getHandle()));
    }

    private static native long nativeGetGammas(long handle);

    public CoreStretchParameters getStretchParameters() {
        return CoreStretchParameters.createFromHandle(nativeGetStretchParameters(getHandle()));
    }

    private static native long nativeGetStretchParameters(long handle);

}
