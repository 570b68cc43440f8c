/*
 * Wraps a native time-of-day value behind a long handle. It is built either from hours, minutes
 * and seconds or from a string; both paths get a handle from native code, which setHandle stores.
 * The getters, equals, hash and toString pass that handle to native methods, and text comes back
 * as UTF-8 bytes decoded here. dispose or finalize destroy the native object at most once through
 * the mDisposed flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreTimeOnly — JNI Wrapper
 */
public class CoreTimeOnly {

    static {
        // Runs once when the class is first initialized, so it comes before any constructor or
        // native call of this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a 0 handle; otherwise the new wrapper takes over the given handle and
     * destroys it when disposed.
     */
    public static CoreTimeOnly createCoreTimeOnlyFromHandle(long nativeHandle) {
        CoreTimeOnly mInstance = null;
        if (nativeHandle != 0) {
            mInstance = new CoreTimeOnly();
            if (mInstance.mHandle != 0) {
                nativeDestroy(mInstance.mHandle);
            }
            mInstance.setHandle(nativeHandle);
        }
        return mInstance;
    }

    protected CoreTimeOnly() {
    }

    public CoreTimeOnly(short hours, short minutes, short seconds) {
        long nativeHandle = nativeCreateWithHourMinutesSeconds(hours,
                minutes,
                seconds
        );
        setHandle(nativeHandle);
    }

    /**
     * The string goes to native code unchanged; the formats it accepts are decided there.
     */
    public CoreTimeOnly(String timeString) {
        long nativeHandle = nativeCreateWithString(timeString);
        setHandle(nativeHandle);
    }

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    /**
     * Time only date time object
     */
    public CoreDateTime getDateTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(
                nativeGetDateTime(getHandle())
        );
    }

    /**
     * Hours
     */
    public short getHours() {
        return nativeGetHours(getHandle());
    }

    /**
     * Minutes
     */
    public short getMinutes() {
        return nativeGetMinutes(getHandle());
    }

    /**
     * Seconds
     */
    public short getSeconds() {
        return nativeGetSeconds(getHandle());
    }

    /**
     * Compares two CoreTimeOnlys for equality.
     */
    public boolean equals(CoreTimeOnly other) {
        // Takes a CoreTimeOnly, so this overloads Object.equals(Object) rather than replacing it;
        // a null other is sent as handle 0 and the comparison itself runs in native code.
        return nativeEquals(getHandle(),
                other != null ? other.getHandle() : 0
        );
    }

    /**
     * Computes a hash for the CoreTimeOnly.
     */
    public long hash() {
        return nativeHash(getHandle());
    }

    /**
     * Returns a string representation of the time-only value.
     */
    @Override
    public String toString() {
        String value = null;
        // If native code returns null bytes, value stays null and toString returns null.
        byte[] bytes = nativeToString(getHandle());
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

    private static native long nativeCreateWithHourMinutesSeconds(short hours, short minutes, short seconds);

    private static native long nativeCreateWithString(String timeString);

    protected static native void nativeDestroy(long handle);

    /**
     * Compares two CoreTimeOnlys for equality.
     */
    private static native boolean nativeEquals(long handle, long other);

    /**
     * Time only date time object
     */
    private static native long nativeGetDateTime(long handle);

    /**
     * Hours
     */
    private static native short nativeGetHours(long handle);

    /**
     * Minutes
     */
    private static native short nativeGetMinutes(long handle);

    /**
     * Seconds
     */
    private static native short nativeGetSeconds(long handle);

    /**
     * Computes a hash for the CoreTimeOnly.
     */
    private static native long nativeHash(long handle);

    /**
     * Returns a string representation of the time-only value.
     */
    private static native byte[] nativeToString(long handle);

    /**
     * @see Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            // Any exception from disposal is printed rather than rethrown, and super.finalize runs
            // in every case.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTimeOnly.\n" + e.getMessage());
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
        // the handle is then set to 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
