/*
 * Wraps a native stretch-parameters object held as a long handle and turns handles returned by
 * native code into Java wrappers. createFromHandle asks native code for the object's type and
 * passes the handle to the matching subclass factory. createCoreStretchParametersFromHandle wraps
 * a handle as the base type without checking its type. The wrapper owns the handle: dispose, or
 * finalization if dispose never ran, destroys the native object once and then zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreStretchParameters is the base class of the algorithm-specific
 * parameters for the raster stretch renderer (e.g. MinMaxStretchParameters,
 * PercentClipStretchParameters, etc.). It provides the methods common to all
 * of them.
 */

public class CoreStretchParameters {

    /**
     * Native handle, where 0 means no native object, either never set or already released by
     * disposeInner.
     */
    protected long mHandle;
    /**
     * Flips to true on the first disposal so the native object is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs once when the class is initialized, before any of its methods, including the native
        // ones, can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreStretchParameters createFromHandle(
            long handle) {
        CoreStretchParameters result = null;
        if (handle != 0) {
            // fromValue throws UnsupportedOperationException for an integer that matches no enum
            // constant, so an unexpected native type fails here before the switch.
            CoreStretchParametersType type = CoreStretchParametersType
                    .fromValue(CoreStretchParameters
                            .nativeGetObjectType(handle));
            switch (type) {
                case HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS:
                    result = CoreHistogramEqualizationStretchParameters
                            .createCoreHistogramEqualizationStretchParametersFromHandle(
                                    handle);
                    break;
                case MINMAXSTRETCHPARAMETERS:
                    result = CoreMinMaxStretchParameters
                            .createCoreMinMaxStretchParametersFromHandle(handle);
                    break;
                case PERCENTCLIPSTRETCHPARAMETERS:
                    result = CorePercentClipStretchParameters
                            .createCorePercentClipStretchParametersFromHandle(handle);
                    break;
                case STANDARDDEVIATIONSTRETCHPARAMETERS:
                    result = CoreStandardDeviationStretchParameters
                            .createCoreStandardDeviationStretchParametersFromHandle(handle);
                    break;
                // Reached only for UNKNOWN (-1), which fromValue accepts but which has no subclass
                // wrapper, since the other four constants each have a case.
                default:
                    throw new UnsupportedOperationException(
                            "Unable to create Java wrapper for handle of type: "
                                    + type.toString());
            }
        }
        return result;
    }

    public static CoreStretchParameters createCoreStretchParametersFromHandle(
            long handle) {
        CoreStretchParameters result = null;

        if (handle != 0) {
            result = new CoreStretchParameters();
            if (result.mHandle != 0) {
                CoreStretchParameters.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreStretchParameters() {

    }

    /**
     * Returns the native Handle associated with this CoreStretchParameters
     * instance.
     *
     * @return the native handle
     */
    public long getHandle() {
        return mHandle;
    }

    public CoreStretchParametersType getObjectType() {
        return CoreStretchParametersType
                .fromValue(CoreStretchParameters
                        .nativeGetObjectType(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are printed to standard error instead of propagating, and the finally
            // block still calls super.finalize.
            disposeInner();
        } catch (Exception e) {
            System.err
                    .println("Error - exception thrown in finalizer of CoreStretchParameters.\n"
                            + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller reach nativeDestroy, whether that caller is
        // dispose, the finalizer or one of several racing threads; later calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                CoreStretchParameters.nativeDestroy(getHandle());
            }
            // Zeroing the handle makes getHandle report 0 after disposal.
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native int nativeGetObjectType(long handle);
}
