/*
 * Wraps a native time extent behind a long handle. The constructors or
 * createCoreTimeExtentFromHandle obtain the handle, and the getters pass it to native calls and
 * wrap the handles they return as CoreDateTime objects. The handle is the only state the Java
 * object holds for the native side, and dispose or finalize release it at most once, after which
 * it is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreTimeExtent — JNI Wrapper
 */
public class CoreTimeExtent {

    static {
        // Runs once when the class is first initialized, so it comes before every constructor and
        // native call made through this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a 0 handle; otherwise the new wrapper takes over the given handle and
     * destroys it when disposed.
     */
    public static CoreTimeExtent createCoreTimeExtentFromHandle(long nativeHandle) {
        CoreTimeExtent mInstance = null;
        if (nativeHandle != 0) {
            mInstance = new CoreTimeExtent();
            if (mInstance.mHandle != 0) {
                nativeDestroy(mInstance.mHandle);
            }
            mInstance.setHandle(nativeHandle);
        }
        return mInstance;
    }

    protected CoreTimeExtent() {
    }

    public CoreTimeExtent(CoreDateTime startTime, CoreDateTime endTime) {
        // A null start or end time is passed to native code as handle 0, and the same holds for
        // the time instant below.
        long nativeHandle = nativeCreateWithStartAndEndTime(startTime != null ? startTime.getHandle() : 0,
                endTime != null ? endTime.getHandle() : 0
        );
        setHandle(nativeHandle);
    }

    public CoreTimeExtent(CoreDateTime timeInstant) {
        long nativeHandle = nativeCreateWithTimeInstant(timeInstant != null ? timeInstant.getHandle() : 0
        );
        setHandle(nativeHandle);
    }

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    /**
     * End time
     */
    public CoreDateTime getEndTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(
                nativeGetEndTime(getHandle())
        );
    }

    /**
     * Start time
     */
    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(
                nativeGetStartTime(getHandle())
        );
    }

    private static native long nativeCreateWithStartAndEndTime(long startTime, long endTime);

    private static native long nativeCreateWithTimeInstant(long timeInstant);

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetEndTime(long handle);

    private static native long nativeGetStartTime(long handle);

    /**
     * @see Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTimeExtent.\n" + e.getMessage());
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
        // compareAndSet lets only the first of dispose and finalize destroy the native object;
        // every later call does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Reset to 0 so that later getter calls pass 0 rather than the destroyed handle.
            setHandle(0);
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
