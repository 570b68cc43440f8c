/*
 * Wraps a native feature edit result, adding attachment results to CoreEditResult and wrapping
 * them in a CoreArray. The private constructor means instances come only from the factory, which
 * returns null for a zero handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureEditResult extends CoreEditResult {

    public static CoreFeatureEditResult createCoreFeatureEditResultFromHandle(long sourceHandle) {
        CoreFeatureEditResult clsInstance = null;
        if (sourceHandle != 0) {
            clsInstance = new CoreFeatureEditResult();
            if (clsInstance.mHandle != 0) {
                nativeDestroy(clsInstance.mHandle);
            }
            clsInstance.setHandle(sourceHandle);
        }
        return clsInstance;
    }

    private CoreFeatureEditResult() {
        super();
    }

    public CoreArray getAttachmentResults() {
        return CoreArray.createFromHandle(nativeGetAttachmentResults(getHandle()));
    }

    private static native long nativeGetAttachmentResults(long handle);
}
