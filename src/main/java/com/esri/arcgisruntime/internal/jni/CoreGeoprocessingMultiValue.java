package com.esri.arcgisruntime.internal.jni;

/**
 * A multi-value input parameter for a geoprocessing job.
 */
public class CoreGeoprocessingMultiValue extends CoreGeoprocessingParameter {

    /**
     * Create a new wrapper from an existing handle. Returns null if handle is 0.
     *
     * @param handle the handle
     * @return the created wrapper, or null if handle was 0
     */
    public static CoreGeoprocessingMultiValue createCoreGeoprocessingMultiValueFromHandle(long handle) {
        CoreGeoprocessingMultiValue item = null;

        if (handle != 0) {
            item = new CoreGeoprocessingMultiValue();
            // A freshly constructed wrapper here holds no handle, so this check is normally false;
            // it guards against leaking a native object if construction ever allocates one.
            if (item.mHandle != 0) {
                nativeDestroy(item.mHandle);
            }
            // The wrapper takes over the given handle and will destroy it when disposed or
            // finalized, so the caller must not destroy it separately.
            item.setHandle(handle);
        }

        return item;
    }

    /**
     * The private no-arg constructor leaves the handle at 0 so the factory above can attach an
     * existing native object.
     */
    private CoreGeoprocessingMultiValue() {
        // Use create method.
    }

    /**
     * Creates a multi-value input parameter for a geoprocessing task.
     * Values are added after creation using setValues().
     *
     * @param valueType
     *            The underlying data type of the array of values.
     */
    public CoreGeoprocessingMultiValue(CoreGeoprocessingParameterType valueType) {
        // The enum's integer value is passed to native code, so valueType must not be null.
        setHandle(nativeCreateWithType(valueType.getValue()));
    }

    /**
     * Creates a multi-value input parameter for a geoprocessing task.
     *
     * @param valueType
     *            The underlying data type of the array of values.
     * @param values
     *            Array of input values for geoprocessing task.
     */
    public CoreGeoprocessingMultiValue(CoreGeoprocessingParameterType valueType, CoreVector values) {
        // A null values vector is sent as handle 0 rather than failing in Java; how native code
        // treats 0 is decided there.
        setHandle(nativeCreateWithValues(valueType.getValue(), values != null ? values.getHandle() : 0));
    }

    /**
     * Gets the underlying data type of the array of values.
     *
     * @return The underlying data type of the array of values.
     */
    public CoreGeoprocessingParameterType getValueParameterType() {
        // Throws UnsupportedOperationException if native code returns an integer with no matching
        // enum constant.
        return CoreGeoprocessingParameterType.fromValue(nativeGetValueParameterType(getHandle()));
    }

    /**
     * The list of input parameter values.
     *
     * @return The vector values of a multiple value parameter.
     */
    public CoreVector getValues() {
        // Returns null when native code reports handle 0; otherwise a new wrapper owning the
        // returned handle.
        return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
    }

    /**
     * The list of input parameter values.
     *
     * @param values The vector values of a multiple value parameter.
     */
    public void setValues(CoreVector values) {
        // Passing null sends handle 0 to native code.
        nativeSetValues(getHandle(), values != null ? values.getHandle() : 0);
    }

    //native methods

    @SuppressWarnings("JniMissingFunction")
    private static native long nativeCreateWithType(int valueType);
    @SuppressWarnings("JniMissingFunction")
    private static native long nativeCreateWithValues(int valueType, long handleOfvalues);
    @SuppressWarnings("JniMissingFunction")
    private static native int nativeGetValueParameterType(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native long nativeGetValues(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeSetValues(long nativeHandle, long handleOfvalues);
}
