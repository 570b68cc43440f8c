/*
 * Wraps a native duration, a double amount plus a CoreTimeUnit, behind a long handle. The
 * constructor sends the unit's integer code to native code, and getUnit maps the returned code
 * back with CoreTimeUnit.fromValue. dispose or finalize release the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreTimeValue — JNI Wrapper
 */
public class CoreTimeValue {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreTimeValue createCoreTimeValueFromHandle(long nativeHandle) {
        CoreTimeValue mInstance = null;
        if (nativeHandle != 0) {
            mInstance = new CoreTimeValue();
            if (mInstance.mHandle != 0) {
                nativeDestroy(mInstance.mHandle);
            }
            mInstance.setHandle(nativeHandle);
        }
        return mInstance;
    }

    protected CoreTimeValue() {
    }

    /**
     * unit must not be null, since unit.getValue() would throw NullPointerException before any
     * native call; for example (2.5, HOURS) passes 2.5 and code 3.
     */
    public CoreTimeValue(double duration, CoreTimeUnit unit) {
        long nativeHandle = nativeCreateWithDurationUnit(duration,
                unit.getValue()
        );
        setHandle(nativeHandle);
    }

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    /**
     * Duration
     */
    public double getDuration() {
        return nativeGetDuration(getHandle());
    }

    /**
     * Unit
     */
    public CoreTimeUnit getUnit() {
        // If native code returns a code that no CoreTimeUnit constant has, fromValue throws
        // UnsupportedOperationException.
        return CoreTimeUnit.fromValue(
                nativeGetUnit(getHandle())
        );
    }

    private static native long nativeCreateWithDurationUnit(double duration, int unit);

    protected static native void nativeDestroy(long handle);

    /**
     * Duration
     */
    private static native double nativeGetDuration(long handle);

    /**
     * Unit
     */
    private static native int nativeGetUnit(long handle);

    /**
     * @see Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTimeValue.\n" + e.getMessage());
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
