/*
 * Wraps an immutable native collection of points behind a long handle it owns;
 * CoreImmutablePart.getPoints returns this type. Queries pass the handle to static native methods,
 * and getPoint and getSpatialReference wrap the handles they get back, giving null when native
 * code returns 0. The handle is released at most once, by dispose or the finalizer, guarded by
 * mDisposed, and then set to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImmutablePointCollection {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Loading the class initializes the runtime environment before any native method declared
        // here can run.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected CoreImmutablePointCollection() {
    }

    /**
     * Handle 0 yields null; any other handle is adopted by a new instance that then owns it.
     */
    public static CoreImmutablePointCollection createCoreImmutablePointCollectionFromHandle(long handle) {
        CoreImmutablePointCollection obj = null;
        if (handle != 0) {
            obj = new CoreImmutablePointCollection();
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.setHandle(handle);
        }
        return obj;
    }

    public long getHandle() {
        return this.mHandle;
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    private static native boolean nativeGetIsEmpty(long handle);

    public long getSize() {
        return nativeGetSize(getHandle());
    }

    private static native long nativeGetSize(long handle);

    public CoreSpatialReference getSpatialReference() {
        long handle = nativeGetSpatialReference(getHandle());
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);
    }

    private static native long nativeGetSpatialReference(long handle);

    public CorePoint getPoint(long index) {
        long handle = nativeGetPoint(getHandle(), index);
        return CorePoint.createCorePointFromHandle(handle);
    }

    private static native long nativeGetPoint(long handle, long index);

    /**
     * A null point is looked up as handle 0.
     */
    public long indexOf(CorePoint point) {
        return nativeIndexOf(getHandle(), point != null ? point.getHandle() : 0);
    }

    private static native long nativeIndexOf(long handle, long pointHandle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Releases the native collection if dispose was never called; failures are printed so
            // super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreImmutablePointCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        boolean wasDisposed = mDisposed.getAndSet(true);
        if (!wasDisposed) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);
}
