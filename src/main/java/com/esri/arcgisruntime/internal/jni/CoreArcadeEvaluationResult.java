package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An evaluation result showing the result from an Arcade evaluator.
 */
public class CoreArcadeEvaluationResult {

    static {
        // Ensures the native runtime is initialized before any native call in this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;
    /**
     * Makes release idempotent across dispose and finalize.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Creates an instance of CoreArcadeEvaluationResult from an existing handle.
     *
     * @param handle native object handle
     * @return new instance of CoreArcadeEvaluationResult
     */
    public static CoreArcadeEvaluationResult createCoreArcadeEvaluationResultFromHandle(long handle) {
        // Null for a zero handle.
        CoreArcadeEvaluationResult arcadeEvaluationResult = null;
        if (handle != 0) {
            arcadeEvaluationResult = new CoreArcadeEvaluationResult();
            if (arcadeEvaluationResult.getHandle() != 0) {
                // Releases a construction-time handle before the adopted one replaces it.
                nativeDestroy(arcadeEvaluationResult.getHandle());
            }
            arcadeEvaluationResult.setHandle(handle);
        }
        return arcadeEvaluationResult;
    }

    /**
     * Initializes a new instance of CoreArcadeEvaluationResult.
     * <p>
     * <p>
     * Do not instantiate objects of this class explicitly.
     */
    protected CoreArcadeEvaluationResult() {
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * The result of the Arcade evaluation.
     */
    public CoreElement getResult() {
        return CoreElement.createCoreElementFromHandle(nativeGetResult(getHandle()));
    }

    /**
     * Cast this evaluation result to the given return type.
     */
    public CoreElement castTo(CoreArcadeExpressionReturnType returnType) {
        // The enum is passed to native code as its int value; a null returnType throws
        // NullPointerException here.
        return CoreElement.createCoreElementFromHandle(nativeCastTo(getHandle(), returnType.getValue()));
    }

    /**
     * Compares this evaluation result to a different evaluation result with an equality operation.
     */
    public boolean equals(CoreArcadeEvaluationResult otherResult) {
        // A null argument is compared as handle 0 rather than rejected.
        long otherResultHandle = otherResult != null ? otherResult.getHandle() : 0;
        // This overloads, and does not override, Object.equals, so collections and hashing still
        // use identity.
        return nativeEquals(getHandle(), otherResultHandle);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Releases the native object if dispose was never called; errors are only logged.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluationResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Releases the native object and resets the handle to 0.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first call destroys the native object.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Later getters then pass 0 to native code.
            setHandle(0);
        }
    }

    private static native long nativeCastTo(long handle, int returnType);

    protected static native void nativeDestroy(long cPtr);

    private static native boolean nativeEquals(long handle, long otherResultHandle);

    private static native long nativeGetResult(long handle);

}
