/*
 * Adjusts brightness, contrast and gamma of a layer by reading and writing each value straight
 * through to native code on the handle inherited from CoreLayer; nothing is cached on the Java
 * side.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * ImageAdjustmentLayer describes an image filter layer.
 */
public class CoreImageAdjustmentLayer extends CoreLayer {
    /**
     * Returns null for a zero handle; otherwise the handle is adopted by a new wrapper.
     * nativeDestroy resolves to the static method inherited from a superclass, since this class
     * declares none.
     */
    public static CoreImageAdjustmentLayer createCoreImageAdjustmentLayerFromHandle(long nativeHandle) {
        CoreImageAdjustmentLayer object = null;
        if(nativeHandle != 0) {
            object = new CoreImageAdjustmentLayer();

            if (object.mHandle != 0)
                CoreImageAdjustmentLayer.nativeDestroy(object.mHandle);

            object.setHandle(nativeHandle);
        }
        return object;
    }

    protected CoreImageAdjustmentLayer()
    {
    }

    /**
     * 
     * The Brightness property.
     */
    public float getBrightness() {
        return nativeGetBrightness(getHandle());
    }

    /**
     * No range check happens in Java; the float goes to native code as given.
     */
    public void setBrightness(float brightness) {
        nativeSetBrightness(getHandle(), brightness);
    }

    /**
     * 
     * The Contrast property.
     */
    public float getContrast() {
        return nativeGetContrast(getHandle());
    }

    public void setContrast(float contrast) {
        nativeSetContrast(getHandle(), contrast);
    }

    /**
     * 
     * The Gamma property.
     */
    public float getGamma() {
        return nativeGetGamma(getHandle());
    }

    public void setGamma(float gamma) {
        nativeSetGamma(getHandle(), gamma);
    }

    

    private native static float nativeGetBrightness(long nativeHandle);
    private native static float nativeGetContrast(long nativeHandle);
    private native static float nativeGetGamma(long nativeHandle);
    private native static void nativeSetBrightness(long nativeHandle, float vBrightness);
    private native static void nativeSetContrast(long nativeHandle, float vContrast);
    private native static void nativeSetGamma(long nativeHandle, float vGamma);
}
