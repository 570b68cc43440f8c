/*
 * Wrapper for a native datum transformation built from horizontal-vertical steps. It takes either
 * a single CoreHorizontalVerticalTransformationStep or a CoreArray of steps. Its only accessor
 * reads the steps back as a CoreArray created from the native handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreHorizontalVerticalTransformation extends CoreDatumTransformation {
    public static CoreHorizontalVerticalTransformation createCoreHorizontalVerticalTransformationFromHandle(long handle) {
        CoreHorizontalVerticalTransformation result = null;
        if (handle != 0) {
            result = new CoreHorizontalVerticalTransformation();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreHorizontalVerticalTransformation() {
    }

    public CoreHorizontalVerticalTransformation(CoreHorizontalVerticalTransformationStep step) {
        // A null argument in either constructor reaches native code as handle 0.
        setHandle(nativeCreateWithStep(step != null ? step.getHandle() : 0));
    }

    public CoreHorizontalVerticalTransformation(CoreArray steps) {
        setHandle(nativeCreateWithSteps(steps != null ? steps.getHandle() : 0));
    }

    private static native long nativeCreateWithStep(long step);

    private static native long nativeCreateWithSteps(long steps);

    private static native long nativeGetSteps(long handle);

    public CoreArray getSteps() {
        return CoreArray.createFromHandle(nativeGetSteps(getHandle()));
    }
}
