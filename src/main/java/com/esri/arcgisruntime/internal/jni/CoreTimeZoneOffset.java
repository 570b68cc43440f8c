/*
 * Wraps a native offset from GMT (UTC) behind a long handle. It is built from hours and minutes or
 * from a string, and the getters, equals, hash and toString all pass the stored handle to native
 * methods. toString decodes UTF-8 bytes from native code, and dispose or finalize release the
 * native object at most once through mDisposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreTimeZoneOffset — JNI Wrapper
 */
public class CoreTimeZoneOffset {

    static {
        // Runs once when the class is first initialized, so it comes before any constructor or
        // native call of this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a 0 handle; otherwise the new wrapper takes over the given handle and
     * destroys it when disposed.
     */
    public static CoreTimeZoneOffset createCoreTimeZoneOffsetFromHandle(long nativeHandle) {
        CoreTimeZoneOffset mInstance = null;
        if (nativeHandle != 0) {
            mInstance = new CoreTimeZoneOffset();
            if (mInstance.mHandle != 0) {
                nativeDestroy(mInstance.mHandle);
            }
            mInstance.setHandle(nativeHandle);
        }
        return mInstance;
    }

    protected CoreTimeZoneOffset() {
    }

    /**
     * Hours arrive as a byte and minutes as a short; the Java side does no range checking and
     * passes both straight to native code.
     */
    public CoreTimeZoneOffset(byte hours, short minutes) {
        long nativeHandle = nativeCreateWithHourAndMinutes(hours,
                minutes
        );
        setHandle(nativeHandle);
    }

    public CoreTimeZoneOffset(String offsetString) {
        long nativeHandle = nativeCreateWithString(offsetString);
        setHandle(nativeHandle);
    }

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    /**
     * Hours from GMT (UTC)
     */
    public byte getHours() {
        return nativeGetHours(getHandle());
    }

    /**
     * Minutes from GMT (UTC)
     */
    public short getMinutes() {
        return nativeGetMinutes(getHandle());
    }

    /**
     * Compares two CoreTimeZoneOffsets for equality.
     */
    public boolean equals(CoreTimeZoneOffset other) {
        // Takes a CoreTimeZoneOffset, so this overloads Object.equals(Object) rather than
        // replacing it; a null other is sent as handle 0 and native code decides the result.
        return nativeEquals(getHandle(),
                other != null ? other.getHandle() : 0
        );
    }

    /**
     * Computes a hash for the CoreTimeZoneOffset.
     */
    public long hash() {
        // Returns a long computed in native code, separate from Object.hashCode.
        return nativeHash(getHandle());
    }

    /**
     * Generates a string representation of the time zone offset.
     */
    @Override
    public String toString() {
        String value = null;
        byte[] bytes = nativeToString(getHandle());
        // Null bytes from native code leave value null, so toString can return null.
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

    private static native long nativeCreateWithHourAndMinutes(byte hours, short minutes);

    private static native long nativeCreateWithString(String offsetString);

    protected static native void nativeDestroy(long handle);

    /**
     * Compares two CoreTimeZoneOffsets for equality.
     */
    private static native boolean nativeEquals(long handle, long other);

    /**
     * Hours from GMT (UTC)
     */
    private static native byte nativeGetHours(long handle);

    /**
     * Minutes from GMT (UTC)
     */
    private static native short nativeGetMinutes(long handle);

    /**
     * Computes a hash for the CoreTimeZoneOffset.
     */
    private static native long nativeHash(long handle);

    /**
     * Generates a string representation of the time zone offset.
     */
    private static native byte[] nativeToString(long handle);

    /**
     * @see Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTimeZoneOffset.\n" + e.getMessage());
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
