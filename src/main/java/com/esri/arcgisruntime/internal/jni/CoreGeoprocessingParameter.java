package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for all geoprocessing parameter definitions. Execution parameters must be initialized with
 * appropriate values prior to job execution.
 */
public class CoreGeoprocessingParameter {

    static {
        // Runs once when the class loads so the runtime is set up before any native method in this
        // class is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a new wrapper from an existing handle. Returns null if handle is 0. The returned object
     * will be the type matching the object in the native handle.
     *
     * @param handle the handle
     * @return the created wrapper, or null if handle was 0
     */
    public static CoreGeoprocessingParameter createFromHandle(long handle) {
        CoreGeoprocessingParameter item = null;

        if (handle != 0) {
            // The native object type decides which subclass wrapper is built, so callers get the
            // concrete type instead of the base class.
            CoreGeoprocessingParameterType handleType = CoreGeoprocessingParameterType.fromValue(nativeGetObjectType(handle));
            // Every enum constant has a case; the default only runs if a new constant is added
            // without a matching case here.
            switch (handleType) {
                case GEOPROCESSINGBOOLEAN:
                    // Each branch hands the same handle to exactly one wrapper, which then owns
                    // it.
                    item = CoreGeoprocessingBoolean.createCoreGeoprocessingBooleanFromHandle(handle);
                    break;
                case GEOPROCESSINGDATAFILE:
                    item = CoreGeoprocessingDataFile.createCoreGeoprocessingDataFileFromHandle(handle);
                    break;
                case GEOPROCESSINGDATE:
                    item = CoreGeoprocessingDate.createCoreGeoprocessingDateFromHandle(handle);
                    break;
                case GEOPROCESSINGDOUBLE:
                    item = CoreGeoprocessingDouble.createCoreGeoprocessingDoubleFromHandle(handle);
                    break;
                case GEOPROCESSINGFEATURES:
                    item = CoreGeoprocessingFeatures.createCoreGeoprocessingFeaturesFromHandle(handle);
                    break;
                case GEOPROCESSINGLINEARUNIT:
                    item = CoreGeoprocessingLinearUnit.createCoreGeoprocessingLinearUnitFromHandle(handle);
                    break;
                case GEOPROCESSINGLONG:
                    item = CoreGeoprocessingLong.createCoreGeoprocessingLongFromHandle(handle);
                    break;
                case GEOPROCESSINGMULTIVALUE:
                    item = CoreGeoprocessingMultiValue.createCoreGeoprocessingMultiValueFromHandle(handle);
                    break;
                case GEOPROCESSINGRASTER:
                    item = CoreGeoprocessingRaster.createCoreGeoprocessingRasterFromHandle(handle);
                    break;
                case GEOPROCESSINGSTRING:
                    item = CoreGeoprocessingString.createCoreGeoprocessingStringFromHandle(handle);
                    break;
                case GEOPROCESSINGUNKNOWNPARAMETER:
                    item = CoreGeoprocessingUnknownParameter.createCoreGeoprocessingUnknownParameterFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + handleType.toString());
            }
        }

        return item;
    }

    /**
     * Create a new wrapper from an existing handle. Returns null if handle is 0.
     *
     * @param handle the handle
     * @return the created wrapper, or null if handle was 0
     */
    public static CoreGeoprocessingParameter createCoreGeoprocessingParameterFromHandle(long handle) {
        // Unlike createFromHandle, this always builds a plain base-class wrapper whatever the
        // native type is.
        CoreGeoprocessingParameter item = null;

        if (handle != 0) {
            item = new CoreGeoprocessingParameter();
            // The protected constructor leaves mHandle at 0, so this destroy normally does not
            // run.
            if (item.mHandle != 0) {
                nativeDestroy(item.mHandle);
            }
            item.setHandle(handle);
        }

        return item;
    }

    protected CoreGeoprocessingParameter() {
        // Use create method.
    }

    /**
     * Zero means no native object is attached, either before setHandle or after dispose.
     */
    protected long mHandle;

    /**
     * Base handle getter - should only be used internally by JNI code.
     *
     * @return the handle
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * The type of parameter.
     *
     * @return The type of parameter.
     */
    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Indicates if this object has been disposed. Has an initial value of <code>false</code>.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Releases the native object when this wrapper is garbage collected. Any exception thrown while
     * disposing is printed to standard error and not rethrown.
     *
     * @throws Throwable if the superclass finalizer throws
     * @see #dispose()
     * @see #disposeInner()
     */
    @Override
    protected void finalize()
            throws Throwable {
        try {
            // Only Exception is caught; the finally block still chains to the superclass
            // finalizer.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameter.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Handle setter, used internally.
     *
     * @param handle The native handle
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Public {@link #dispose()} method, called by the implementing application rather than internally.
     *
     * @see #disposeInner()
     */
    public void dispose() {
        disposeInner();
    }

    /**
     * Destroys the underlying native object the first time it is called; later calls do nothing.
     *
     * @see #dispose()
     */
    private void disposeInner() {
        // compareAndSet lets exactly one caller through; later calls, from dispose or finalize,
        // return without touching the handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Clearing the handle makes later native calls receive 0 instead of a freed handle.
            setHandle(0);
        }
    }

    //native methods

    @SuppressWarnings("JniMissingFunction")
    protected static native void nativeDestroy(long objHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native int nativeGetObjectType(long handle);
}
