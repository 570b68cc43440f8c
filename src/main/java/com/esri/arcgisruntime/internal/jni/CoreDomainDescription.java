package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native domain description.
 */
public class CoreDomainDescription {

    static {
        // Make sure the runtime environment is initialized.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a Java wrapper object around a native instance with the given handle.
     */
    public static CoreDomainDescription createFromHandle(long handle) {
        // Dispatches on the native type so callers get the concrete subclass wrapper. A zero
        // handle yields null without any native call.
        CoreDomainDescription ret = null;
        if (handle != 0) {
            // fromValue throws UnsupportedOperationException for a type code with no enum
            // constant, before the switch is reached.
            CoreDomainDescriptionType type = CoreDomainDescriptionType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case CODEDVALUEDOMAINDESCRIPTION:
                    ret = CoreCodedValueDomainDescription.createCoreCodedValueDomainDescriptionFromHandle(handle);
                    break;
                case RANGEDOMAINDESCRIPTION:
                    ret = CoreRangeDomainDescription.createCoreRangeDomainDescriptionFromHandle(handle);
                    break;
                // UNKNOWN, or any constant without a case, lands here and throws rather than
                // falling back to a base-class wrapper.
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return ret;
    }

    /**
     * Create a Java wrapper object around a native instance with the given handle.
     */
    public static CoreDomainDescription createCoreDomainDescriptionFromHandle(long handle) {
        // Wraps the handle as a plain base-class object without checking its native type. A zero
        // handle gives null.
        CoreDomainDescription ret = null;
        if (handle != 0) {
            ret = new CoreDomainDescription();
            if (ret.getHandle() != 0) {
                CoreDomainDescription.nativeDestroy(ret.getHandle());
            }
            ret.setHandle(handle);
        }
        return ret;
    }

    // Prevent construction
    protected CoreDomainDescription() {
    }

    /**
     * Get the native pointer to this instance.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * Gets the field type of the domain.
     */
    public CoreFieldType getFieldType() {
        return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
    }

    /**
     * Sets the field type of the domain.
     */
    public void setFieldType(CoreFieldType value) {
        // A null value fails with NullPointerException here, before the native setter runs.
        nativeSetFieldType(getHandle(), value.getValue());
    }

    /**
     * Gets the name of the domain.
     */
    public String getName() {
        String ret = null;
        // A null array from native gives a null name; otherwise the bytes are decoded as UTF-8.
        byte[] temp = nativeGetName(getHandle());
        if (temp != null) {
            try {
                ret = new String(temp, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // Every Java platform must support UTF-8, so this branch only wraps the checked
                // exception.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return ret;
    }

    /**
     * Sets the name of the domain.
     */
    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    /**
     * CoreDomainDescriptionType property indicates the type of the domain description.
     */
    public CoreDomainDescriptionType getObjectType() {
        return CoreDomainDescriptionType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Native function that will destroy the native implementation of this instance.
     */
    protected static native void nativeDestroy(long nativeHandle);

    private static native int nativeGetFieldType(long nativeHandle);

    private static native byte[] nativeGetName(long nativeHandle);

    private static native int nativeGetObjectType(long nativeHandle);

    private static native void nativeSetFieldType(long nativeHandle, int value);

    private static native void nativeSetName(long nativeHandle, String value);

    /*
    * Disposal state machine states: Live (mDisposed = 0, mHandle != 0), Disposed (mDisposed != 0, mHandle == 0)
    */
    protected long mHandle;            // native pointer to this instance

    private final AtomicBoolean mDisposed = new AtomicBoolean(false); // Tracks whether this instance has ever been disposed

    @Override
    protected void finalize() throws Throwable {
        try {
            // Any Exception from disposal is logged instead of escaping the finalizer, and
            // super.finalize always runs.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreDomainDescription.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Set the native pointer handle associated with this instance.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Dispose this instance from the native API.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of dispose() and the finalizer destroy the native
        // object, even when they race. Later calls do nothing.
        boolean firstDispose = mDisposed.compareAndSet(false, true);
        if (firstDispose) {
            if (getHandle() != 0) {
                CoreDomainDescription.nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later calls pass 0 to native code rather than the freed
            // pointer.
            setHandle(0);
        }
    }
}
