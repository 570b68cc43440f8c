/*
 * Wraps a native feature service capabilities object reached through a long handle, reporting
 * whether create, delete, editing, query, sync and update are supported. The factory adopts a
 * handle obtained elsewhere, each getter forwards it to a native function, and dispose or the
 * finalizer releases the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureServiceCapabilities {
    /**
     * Holds a handle to a native object. Do not modify or delete under any circumstance.
     */
    protected long mHandle;

    /**
     * Keeps track of whether dispose() has been called. If it has, then disposeInner() won't try
     * to destroy the handle a second time.
     */
    private final java.util.concurrent.atomic.AtomicBoolean mDisposed =
        new java.util.concurrent.atomic.AtomicBoolean(false);

    static {
        // Runs once when the class is first used, so the runtime environment is initialized before
        // any native method here is called.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle yields null rather than an object; otherwise the new wrapper takes ownership
     * of the handle and will destroy it on dispose.
     */
    public static CoreFeatureServiceCapabilities createCoreFeatureServiceCapabilitiesFromHandle(long handle) {
        CoreFeatureServiceCapabilities result = null;

        if (handle != 0) {
            result = new CoreFeatureServiceCapabilities();

            // If a handle exists already, it needs to be destroyed.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    protected CoreFeatureServiceCapabilities() {
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getSupportsCreate() {
        return nativeGetSupportsCreate(getHandle());
    }

    public boolean getSupportsDelete() {
        return nativeGetSupportsDelete(getHandle());
    }

    public boolean getSupportsEditing() {
        return nativeGetSupportsEditing(getHandle());
    }

    public boolean getSupportsQuery() {
        return nativeGetSupportsQuery(getHandle());
    }

    public boolean getSupportsSync() {
        return nativeGetSupportsSync(getHandle());
    }

    public boolean getSupportsUpdate() {
        return nativeGetSupportsUpdate(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreFeatureServiceCapabilities.\n" +
                               e.getMessage());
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
        // compareAndSet lets only the first of dispose and the finalizer proceed, even across
        // threads, so the native object is never destroyed twice.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
        
                nativeDestroy(getHandle());
            }

            // Zeroing the handle means later getters pass 0 to native code instead of a freed
            // handle.
            setHandle(0);
        }
    }

protected static native void nativeDestroy(long handle);
private static native boolean nativeGetSupportsCreate(long handle);
private static native boolean nativeGetSupportsDelete(long handle);
private static native boolean nativeGetSupportsEditing(long handle);
private static native boolean nativeGetSupportsQuery(long handle);
private static native boolean nativeGetSupportsSync(long handle);
private static native boolean nativeGetSupportsUpdate(long handle);
}
