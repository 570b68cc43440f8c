/*
 * Wraps an immutable native collection of geometry parts behind a long handle it owns. Size,
 * emptiness and spatial reference come straight from native calls. getPart returns a new
 * CoreImmutablePart wrapper around the returned handle, and indexOf sends a part's handle, or 0
 * for null, to the native lookup. The handle is destroyed once, by dispose or the finalizer, and
 * then set to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImmutablePartCollection {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected CoreImmutablePartCollection() {
    }

    /**
     * Handle 0 yields null; any other handle, such as 42, is adopted by a new instance that then
     * owns it.
     */
    public static CoreImmutablePartCollection createCoreImmutablePartCollectionFromHandle(long handle) {
        CoreImmutablePartCollection obj = null;
        if (handle != 0) {
            obj = new CoreImmutablePartCollection();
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

    /**
     * The returned wrapper owns the handle it was given and releases it through its own dispose or
     * finalizer, separately from this collection.
     */
    public CoreImmutablePart getPart(long index) {
        long handle = nativeGetPart(getHandle(), index);
        return CoreImmutablePart.createCoreImmutablePartFromHandle(handle);
    }

    private static native long nativeGetPart(long handle, long index);

    public long indexOf(CoreImmutablePart part) {
        // A null part is looked up as handle 0.
        return nativeIndexOf(getHandle(), part != null ? part.getHandle() : 0);
    }

    private static native long nativeIndexOf(long handle, long partHandle);

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreImmutablePartCollection.\n" + e.getMessage());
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
        // The atomic flag makes sure the native collection is destroyed at most once across
        // dispose and finalize.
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
