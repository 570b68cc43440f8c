package com.esri.arcgisruntime.internal.jni;

/**
 * Java proxy for a native simple label expression.
 */
public class CoreSimpleLabelExpression extends CoreLabelExpression {

    public static CoreSimpleLabelExpression createCoreSimpleLabelExpressionFromHandle(long handle) {
        CoreSimpleLabelExpression result = null;
        // check if handle is not null
        if (handle != 0) {
            // The no-arg constructor already created a native object; it is destroyed here so the
            // adopted handle does not leak it.
            result = new CoreSimpleLabelExpression();
            // If result has a pointer already, destroy it to avoid leaking memory
            if (result.mHandle != 0) {
                CoreSimpleLabelExpression.nativeDestroy(result.mHandle);
            }
            // set the pointer to the new proxy
            result.setHandle(handle);
        }
        return result;
    }

    public CoreSimpleLabelExpression() {
        setHandle(CoreSimpleLabelExpression.nativeCreate());
    }

    /**
     * The expression string is handed to native code as is; no checks happen in Java.
     */
    public CoreSimpleLabelExpression(String simpleExpression) {
        setHandle(CoreSimpleLabelExpression.nativeCreateWithExpression(simpleExpression));
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithExpression(String simpleExpression);

}
