/*
 * Wraps native histogram equalization stretch parameters, which take no settings. The public
 * constructor allocates a native object with nativeCreate, and the factory adopts an existing
 * handle instead.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreHistogramEqualizationStretchParameters extends CoreStretchParameters {
    public static CoreHistogramEqualizationStretchParameters createCoreHistogramEqualizationStretchParametersFromHandle(long handle) {
        CoreHistogramEqualizationStretchParameters result = null;
        if (handle != 0) {
            result = new CoreHistogramEqualizationStretchParameters();
            // Frees the object the constructor just allocated, so only the adopted handle remains.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    public CoreHistogramEqualizationStretchParameters() {
        setHandle(nativeCreate());
    }

    private static native long nativeCreate();
}
