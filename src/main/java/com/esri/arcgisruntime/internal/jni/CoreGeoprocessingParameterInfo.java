package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides descriptive information for parameters used by a geoprocessing task.
 */
public class CoreGeoprocessingParameterInfo {

    static {
        // Ensures the runtime is initialized before this class's native methods can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a new wrapper from an existing handle. Returns null if handle is 0.
     *
     * @param handle the handle
     * @return the created wrapper, or null if handle was 0
     */
    public static CoreGeoprocessingParameterInfo createCoreGeoprocessingParameterInfoFromHandle(long handle) {
        CoreGeoprocessingParameterInfo item = null;

        if (handle != 0) {
            item = new CoreGeoprocessingParameterInfo();
            // The protected constructor sets no handle, so this destroy normally does not run.
            if (item.mHandle != 0) {
                nativeDestroy(item.mHandle);
            }
            // The new wrapper owns the handle and destroys it on dispose or finalization.
            item.setHandle(handle);
        }

        return item;
    }

    protected CoreGeoprocessingParameterInfo() {
        // Use create method.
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
     * Gets the category of the parameter.
     *
     * @return The category of this parameter.
     */
    public String getCategory() {
        String convertedValue;
        byte[] javaString;

        {
            String tempString = null;
            // Native code returns the text as raw bytes; a null array gives a null String rather
            // than an empty one.
            if ((javaString = nativeGetCategory(getHandle())) != null) {
                try {
                    // UTF-8 is always supported by the JVM, so the catch below is not expected to
                    // run.
                    tempString = new String(javaString, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    // The checked encoding exception is rethrown as an unchecked runtime exception
                    // so the getter declares no throws clause.
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
                }
            }

            convertedValue = tempString;
        }

        return convertedValue;
    }

    /**
     * The list of possible values for this parameter.
     *
     * @return The list of possible values for this parameter.
     */
    public CoreArray getChoiceList() {
        // Returns null when native code reports handle 0.
        return CoreArray.createFromHandle(nativeGetChoiceList(getHandle()));
    }

    /**
     * The data type of the parameter.
     *
     * @return The data type of the parameter.
     */
    public CoreGeoprocessingParameterType getDataType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetDataType(getHandle()));
    }

    /**
     * The default value for the parameter.
     *
     * @return The default value for the parameter.
     */
    public CoreGeoprocessingParameter getDefaultParameter() {
        // createFromHandle picks the subclass matching the native type, so the default may be any
        // parameter kind, or null when there is none.
        return CoreGeoprocessingParameter.createFromHandle(nativeGetDefaultParameter(getHandle()));
    }

    /**
     * The description of the parameter.
     *
     * @return The description of the parameter.
     */
    public String getDescription() {
        String convertedValue;
        byte[] javaString;

        {
            String tempString = null;
            // A null byte array from native code yields null, not an empty string.
            if ((javaString = nativeGetDescription(getHandle())) != null) {
                try {
                    tempString = new String(javaString, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
                }
            }

            convertedValue = tempString;
        }

        return convertedValue;
    }

    /**
     * Whether the parameter is an input or an output parameter.
     *
     * @return The direction of parameter.
     */
    public CoreGeoprocessingParameterDirection getDirection() {
        // Throws UnsupportedOperationException for a code other than the INPUT or OUTPUT values.
        return CoreGeoprocessingParameterDirection.fromValue(nativeGetDirection(getHandle()));
    }

    /**
     * The user-friendly name of the parameter.
     *
     * @return The user-friendly name of the parameter.
     */
    public String getDisplayName() {
        String convertedValue;
        byte[] javaString;

        {
            String tempString = null;
            // Bytes are decoded as UTF-8; null from native code gives a null result.
            if ((javaString = nativeGetDisplayName(getHandle())) != null) {
                try {
                    tempString = new String(javaString, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
                }
            }

            convertedValue = tempString;
        }

        return convertedValue;
    }

    /**
     * Specifies whether a geoprocessing feature parameter requires a geometry.
     *
     * @return Whether the parameter requires features to have geometry.
     */
    public boolean getFeaturesRequireGeometry() {
        return nativeGetFeaturesRequireGeometry(getHandle());
    }

    /**
     * Whether or not the parameter is required.
     *
     * @return Whether or not the parameter is required.
     */
    public boolean getIsRequired() {
        return nativeGetIsRequired(getHandle());
    }

    /**
     * The data type of the values of a multi-value parameter.
     *
     * @return The data type of the values of a multi-value parameter.
     */
    public CoreGeoprocessingParameterType getMultiValueDataType() {
        // An unmatched native code throws UnsupportedOperationException instead of returning null.
        return CoreGeoprocessingParameterType.fromValue(nativeGetMultiValueDataType(getHandle()));
    }

    /**
     * The name of the parameter.
     *
     * @return The name of the parameter.
     */
    public String getName() {
        String convertedValue;
        byte[] javaString;

        {
            String tempString = null;
            // A null byte array from native code yields a null name.
            if ((javaString = nativeGetName(getHandle())) != null) {
                try {
                    tempString = new String(javaString, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
                }
            }

            convertedValue = tempString;
        }

        return convertedValue;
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
            // Exceptions are printed rather than rethrown, since a throwing finalizer would have
            // its exception ignored by the JVM anyway.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameterInfo.\n" + ex.getMessage());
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
        // Only the first successful compareAndSet destroys the handle; repeated calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Reset to 0 so later getters pass 0 to native code rather than a freed handle.
            setHandle(0);
        }
    }

    //native methods

    @SuppressWarnings("JniMissingFunction")
    protected static native void nativeDestroy(long objHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native byte[] nativeGetCategory(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native long nativeGetChoiceList(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native int nativeGetDataType(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native long nativeGetDefaultParameter(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native byte[] nativeGetDescription(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native int nativeGetDirection(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native byte[] nativeGetDisplayName(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native boolean nativeGetFeaturesRequireGeometry(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native boolean nativeGetIsRequired(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native int nativeGetMultiValueDataType(long handle);
    @SuppressWarnings("JniMissingFunction")
    private static native byte[] nativeGetName(long handle);
}
