package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An attribute parameter value is an entry on a compound parameter that holds information on
 * a specific parameter using a reference to an attribute and the value of the parameter
 * when the attribute has a certain value.
 */
public class CoreAttributeParameterValue {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected static native void nativeDestroy(long handle);

    /**
     * A zero handle gives null. The no-argument constructor calls nativeCreate, so the release
     * step below destroys that fresh native object; without it every wrap would leak one.
     */
    public static CoreAttributeParameterValue createCoreAttributeParameterValueFromHandle(long handle) {
        CoreAttributeParameterValue result = null;

        if (0 != handle) {
            result = new CoreAttributeParameterValue();

            // release any handle the constructor created before taking over the given one
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Each instance owns a new native object until dispose or finalize destroys it.
     */
    public CoreAttributeParameterValue() {
        setHandle(nativeCreate());
    }

    private static native long nativeCreate();

    public long getHandle() {
        return mHandle;
    }

    /**
     * The name of the geoprocessing task attribute controlled by this attribute parameter
     * (a GPRecordSetLayer attributes of this task).
     *
     */
    public String getAttributeName() {
        String result = null;
        // Null bytes mean no name, and the result is null. Other bytes are decoded as UTF-8.
        byte[] resultBytes = nativeGetAttributeName(getHandle());

        if (null != resultBytes) {
            try {
                result = new String(resultBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this is not expected to be reached.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }

    private static native byte[] nativeGetAttributeName(long handle);

    /**
     * The name of the geoprocessing task attribute controlled by this attribute parameter
     * (a GPRecordSetLayer attributes of this task).
     *
     */
    public void setAttributeName(String attributeName) {
        // The name goes to native code as a Java String, unlike the getter's byte path.
        nativeSetAttributeName(getHandle(), attributeName);
    }

    private static native void nativeSetAttributeName(long handle, String attributeName);

    /**
     * The name of the geoprocessing task parameter controlled by this attribute parameter.
     *
     */
    public String getParameterName() {
        String result = null;
        // The same UTF-8 decoding as getAttributeName applies. Null bytes give null.
        byte[] resultBytes = nativeGetParameterName(getHandle());

        if (null != resultBytes) {
            try {
                result = new String(resultBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }

    private static native byte[] nativeGetParameterName(long handle);

    /**
     * The name of the geoprocessing task parameter controlled by this attribute parameter.
     *
     */
    public void setParameterName(String parameterName) {
        nativeSetParameterName(getHandle(), parameterName);
    }

    private static native void nativeSetParameterName(long handle, String parameterName);

    /**
     * The value assigned to the specific parameter controlled by this attribute parameter
     * when its corresponding attribute on its corresponding task has a specific value.
     *
     */
    public CoreElement getParameterValue() {
        // Each call wraps whatever handle native code returns right then.
        return CoreElement.createCoreElementFromHandle(nativeGetParameterValue(getHandle()));
    }

    private static native long nativeGetParameterValue(long handle);

    /**
     * The value assigned to the specific parameter controlled by this attribute parameter
     * when its corresponding attribute on its corresponding task has a specific value.
     *
     */
    public void setParameterValue(CoreElement parameterValue) {
        // A null value is sent as handle 0. Otherwise only the element's handle is passed.
        nativeSetParameterValue(getHandle(), (null != parameterValue) ? parameterValue.getHandle() : 0);
    }

    private static native void nativeSetParameterValue(long handle, long parameterValueHandle);

    /**
     * This is a fallback for instances that are never disposed. Errors are logged so that
     * super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAttributeParameterValue.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    //region Dispose
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {

        // Only the first dispose or finalize destroys the handle, so a second call does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (0 != this.getHandle()) {
                nativeDestroy(this.getHandle());
            }

            // After disposal getHandle returns 0, and later getters and setters pass 0 to native
            // code.
            setHandle(0);
        }
    }
    //endregion Dispose
}
