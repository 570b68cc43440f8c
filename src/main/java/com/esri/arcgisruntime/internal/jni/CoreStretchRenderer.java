package com.esri.arcgisruntime.internal.jni;

/**
 * The Stretch Renderer renders a Raster Layer or a Raster Dataset using a
 * "stretch" operation. This is a contrast enhancement operation whereby a
 * number of algorithms can be applied on a pixel-by-pixel basis. It is
 * created from stretch parameters, an optional vector of stretch
 * parameterized strings and a color ramp.
 */

public class CoreStretchRenderer extends CoreBaseStretchRenderer {

    /**
     * Wraps an existing native renderer. A zero handle yields null; otherwise the new wrapper
     * holds the handle.
     */
    public static CoreStretchRenderer createCoreStretchRendererFromHandle(
            long handle) {
        CoreStretchRenderer result = null;

        if (handle != 0) {
            result = new CoreStretchRenderer();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Only the factory uses this, and it sets the handle right after construction.
     */
    private CoreStretchRenderer() {

    }

    /**
     * Creates a new CoreStretchRenderer using the specified stretch parameters,
     * stretch parameterized strings, background values flag and color ramp.
     *
     * @param stretchParameters An opaque StretchParameters instance that
     *                          defines the specifics of the stretch operation
     * @param stretchParameterizedStrings The Stretch Parameterized Strings
     * @param displayBackgroundValues Flag that specifies whether to display
     *                          background values.
     * @param stretchRamp The Color Ramp used for the stretch
     */
    public CoreStretchRenderer(
            CoreStretchParameters stretchParameters,
            CoreVector stretchParameterizedStrings,
            boolean displayBackgroundValues,
            CoreColorRamp stretchRamp
    ) {
        // Each null argument is passed to native code as handle 0.
        long stretchParametersHandle = 0;
        if (stretchParameters != null) {
            stretchParametersHandle = stretchParameters.getHandle();
        }

        long stretchParameterizedStringsHandle = 0;
        if (stretchParameterizedStrings != null) {
            stretchParameterizedStringsHandle = stretchParameterizedStrings.getHandle();
        }

        long stretchRampHandle = 0;
        if (stretchRamp != null) {
            stretchRampHandle = stretchRamp.getHandle();
        }

        // The argument wrappers keep their own handles; this constructor does not dispose them.
        // The flag is forwarded unchanged.
        long handle = CoreStretchRenderer.nativeCreateWithStretchParameters(
                stretchParametersHandle,
                stretchParameterizedStringsHandle,
                displayBackgroundValues,
                stretchRampHandle);
        // Stores the new native renderer's handle in this wrapper.
        setHandle(handle);
    }

    private static native long nativeCreateWithStretchParameters(
            long stretchParametersHandle,
            long stretchParameterizedStringsHandle,
            boolean displayBackgroundValues,
            long stretchRampHandle);
}
