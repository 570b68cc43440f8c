package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Execution and input parameters.
 */
public class CoreGeoprocessingParameters {

    static {
        // Initializes the runtime once before any native call from this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a new wrapper from an existing handle. Returns null if handle is 0.
     *
     * @param handle the handle
     * @return the created wrapper, or null if handle was 0
     */
    public static CoreGeoprocessingParameters createCoreGeoprocessingParametersFromHandle(long handle) {
        CoreGeoprocessingParameters item = null;

        if (handle != 0) {
            item = new CoreGeoprocessingParameters();
            // The protected constructor sets no handle, so this destroy normally does not run.
            if (item.mHandle != 0) {
                nativeDestroy(item.mHandle);
            }
            // Ownership of the handle passes to this wrapper, which destroys it on dispose or
            // finalization.
            item.setHandle(handle);
        }

        return item;
    }

    protected CoreGeoprocessingParameters() {
        // Use create method.
    }

    /**
     * Creates an empty set of execution parameters.
     * Parameters are added using setInputs.
     *
     * @param executionType The execution type a geoprocessing task will use to process the job.
     */
    public CoreGeoprocessingParameters(CoreGeoprocessingExecutionType executionType) {
        // The execution type's integer code goes to native code, so executionType must not be
        // null.
        setHandle(nativeCreateWithExecutionType(executionType.getValue()));
    }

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
     * Gets the execution type a geoprocessing task will use to process the job.
     *
     * @return The execution type used by the geoprocessing task to process the job.
     */
    public CoreGeoprocessingExecutionType getExecutionType() {
        // An unmatched code from native code throws UnsupportedOperationException.
        return CoreGeoprocessingExecutionType.fromValue(nativeGetExecutionType(getHandle()));
    }

    /**
     * The GeoprocessingParameter input objects keyed by geoprocessing task parameter names.
     *
     * @return The input objects keyed by geoprocessing task parameter names.
     */
    public CoreDictionary getInputs() {
        // Returns a new wrapper over the native dictionary, or null if native code reports handle
        // 0.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetInputs(getHandle()));
    }

    /**
     * The GeoprocessingParameter input objects keyed by geoprocessing task parameter names.
     *
     * @param inputs The input objects keyed by geoprocessing task parameter names.
     */
    public void setInputs(CoreDictionary inputs) {
        // A null dictionary is passed as handle 0; native code decides what that means.
        nativeSetInputs(getHandle(), inputs != null ? inputs.getHandle() : 0);
    }

    /**
     * The spatial reference in which the result geometry is returned.
     *
     * @return The spatial reference of all returned geometry.
     */
    public CoreSpatialReference getOutputSpatialReference() {
        // Returns null when no output spatial reference is set natively and handle 0 comes back.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    /**
     * The spatial reference in which the result geometry is returned.
     *
     * @param outputSpatialReference The spatial reference of all returned geometry.
     */
    public void setOutputSpatialReference(CoreSpatialReference outputSpatialReference) {
        // Null is sent to native code as handle 0.
        nativeSetOutputSpatialReference(getHandle(), outputSpatialReference != null ? outputSpatialReference.getHandle() : 0);
    }

    /**
     * Used as a processing spatial reference for the task.
     *
     * @return Spatial reference to be used when processing the task.
     */
    public CoreSpatialReference getProcessSpatialReference() {
        // Returns null if native code reports handle 0.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetProcessSpatialReference(getHandle()));
    }

    /**
     * Used as a processing spatial reference for the task.
     *
     * @param processSpatialReference Spatial reference to be used when processing the task.
     */
    public void setProcessSpatialReference(CoreSpatialReference processSpatialReference) {
        // Null is sent to native code as handle 0.
        nativeSetProcessSpatialReference(getHandle(), processSpatialReference != null ? processSpatialReference.getHandle() : 0);
    }

    /**
     * Specifies if m values should be returned with the geometry when it is returned to the client.<br><br>
     * If set to true, m values will be returned with the geometry.
     *
     * @return Specifies whether m values will be returned with the geometry.
     */
    public boolean getReturnM() {
        return nativeGetReturnM(getHandle());
    }

    /**
     * Specifies if m values should be returned with the geometry when it is returned to the client.<br><br>
     * If set to true, m values will be returned with the geometry.
     *
     * @param returnM Specifies whether m values will be returned with the geometry.
     */
    public void setReturnM(boolean returnM) {
        nativeSetReturnM(getHandle(), returnM);
    }

    /**
     * Specifies if z values should be returned with the geometry when it is returned to the client.<br><br>
     * If set to true, z values will be returned with the geometry.
     *
     * @return Returns true if z values will be returned with the geometry.
     */
    public boolean getReturnZ() {
        return nativeGetReturnZ(getHandle());
    }

    /**
     * Specifies if z values should be returned with the geometry when it is returned to the client.<br><br>
     * If set to true, z values will be returned with the geometry.
     *
     * @param returnZ Indicates whether z values will be returned with the geometry.
     */
    public void setReturnZ(boolean returnZ) {
        nativeSetReturnZ(getHandle(), returnZ);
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
            // Any Exception is printed and swallowed so the superclass finalizer still runs.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameters.\n" + ex.getMessage());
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
        // Only the first caller destroys the native object; later calls find the flag already set.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle stops a later call from passing a freed handle to native code.
            setHandle(0);
        }
    }

    //native methods

    @SuppressWarnings("JniMissingFunction")
    private static native long nativeCreateWithExecutionType(int executionType);
    @SuppressWarnings("JniMissingFunction")
    protected static native void nativeDestroy(long objHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native int nativeGetExecutionType(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native long nativeGetInputs(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native long nativeGetOutputSpatialReference(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native long nativeGetProcessSpatialReference(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native boolean nativeGetReturnM(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native boolean nativeGetReturnZ(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeSetInputs(long nativeHandle, long handleOfinputs);
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeSetOutputSpatialReference(long nativeHandle, long handleOfoutputSpatialReference);
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeSetProcessSpatialReference(long nativeHandle, long handleOfprocessSpatialReference);
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeSetReturnM(long nativeHandle, boolean returnM);
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeSetReturnZ(long nativeHandle, boolean returnZ);
}
