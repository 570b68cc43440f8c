/*
 * Exposes a native time reference, a time zone string and a daylight-savings flag, through a long
 * handle. With no public constructor, instances come only from createCoreTimeReferenceFromHandle
 * wrapping a handle that native code returns. The getters read through that handle, with the time
 * zone returned as UTF-8 bytes and decoded here, and dispose or finalize destroy the native object
 * at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreTimeReference — JNI Wrapper
 * <p>
 * Describes the time zone of a layer's times and whether daylight savings is respected.
 */
public class CoreTimeReference {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a 0 handle; otherwise the new wrapper takes over the given handle and
     * destroys it when disposed.
     */
    public static CoreTimeReference createCoreTimeReferenceFromHandle(long nativeHandle) {
        CoreTimeReference mInstance = null;
        if (nativeHandle != 0) {
            mInstance = new CoreTimeReference();
            if (mInstance.mHandle != 0) {
                nativeDestroy(mInstance.mHandle);
            }
            mInstance.setHandle(nativeHandle);
        }
        return mInstance;
    }

    protected CoreTimeReference() {
    }

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    /**
     * True if it respects daylight savings
     */
    public boolean getRespectsDaylightSavings() {
        return nativeGetRespectsDaylightSavings(getHandle());
    }

    /**
     * The time zone represented by the time reference
     */
    public String getTimeZone() {
        String value = null;
        // Null bytes from native code leave value null, so getTimeZone can return null instead of
        // a string.
        byte[] bytes = nativeGetTimeZone(getHandle());
        if (bytes != null) {
            try {
                value = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only wraps the checked
                // exception in the runtime's unchecked exception type.
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e
                );
            }
        }
        return value;
    }

    protected static native void nativeDestroy(long handle);

    /**
     * True if it respects daylight savings
     */
    private static native boolean nativeGetRespectsDaylightSavings(long handle);

    /**
     * The time zone represented by the time reference
     */
    private static native byte[] nativeGetTimeZone(long handle);

    /**
     * @see Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTimeReference.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long value) {
        mHandle = value;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet makes only the first of dispose and finalize destroy the native object;
        // afterwards the handle is 0 and repeat calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
