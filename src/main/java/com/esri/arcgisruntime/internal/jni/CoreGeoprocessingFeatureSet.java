/*
 * Wraps a native geoprocessing feature set behind a long handle. The static factory adopts a
 * handle produced by native code, and each getter passes that handle to a native method and, where
 * a handle comes back, wraps it in a Java proxy. Release of the native object happens through
 * dispose or finalization, whichever runs first, and only once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

// A  Geoprocessing Feature Set
public class CoreGeoprocessingFeatureSet implements CoreFeatureSet {

    /**
     * Shared by dispose and the finalizer, which can run on different threads, so the flag is
     * flipped atomically and the native object is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;


    static {
        // Runs once when the class is loaded, before any of its native methods can be reached.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /**
     * Returns null for handle 0; otherwise the new instance owns the given handle and will destroy
     * it on dispose or finalization.
     */
    public static CoreGeoprocessingFeatureSet createCoreGeoprocessingFeatureSetFromHandle(long handle) {
        CoreGeoprocessingFeatureSet  geoprocessingFeatureSet = null;
        if (handle != 0) {
            geoprocessingFeatureSet = new CoreGeoprocessingFeatureSet();
            if (geoprocessingFeatureSet.getHandle() != 0) {
                // we cannot have 2 nested instances - otherwise C++ memory will be reused (released multiple times)
                //should never happen - user is not allowed to instantiate any derived class of this type
                CoreGeoprocessingFeatureSet.nativeDestroy(geoprocessingFeatureSet.getHandle());
            }
            geoprocessingFeatureSet.setHandle(handle);
        }
        return geoprocessingFeatureSet;
    }

    /**
     * Leaves mHandle at 0 and creates no native object, so the factory can adopt a handle without
     * leaking a second one.
     */
    protected CoreGeoprocessingFeatureSet() {
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    @SuppressWarnings("unused")
    public CoreArray getFields() {
        return CoreArray.createFromHandle(CoreGeoprocessingFeatureSet.nativeGetFields(this.getHandle()));
    }

    @Override
    public CoreGeometryType getGeometryType() {
        return CoreGeometryType.fromValue(CoreGeoprocessingFeatureSet.nativeGetGeometryType(this.getHandle()));
    }

    @SuppressWarnings("unused")
    public boolean getIsTransferLimitExceeded() {
        return CoreGeoprocessingFeatureSet.nativeGetIsTransferLimitExceeded(this.getHandle());
    }

    @Override
    @SuppressWarnings("unused")
    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreGeoprocessingFeatureSet.nativeGetSpatialReference(this.getHandle()));
    }

    @Override
    public CoreIterator iterator() {
        return CoreIterator.createCoreIteratorFromHandle(CoreGeoprocessingFeatureSet.nativeIterator(this.getHandle()));
    }

    /**
     * Covers instances that were never disposed; an exception is printed rather than rethrown so
     * super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreGeoprocessingFeatureSet.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }


    /**
     * The first caller wins compareAndSet; a later dispose, or the finalizer after dispose, does
     * nothing. The handle is set to 0 afterwards, so later getters pass 0 to native code instead
     * of a released pointer.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                CoreGeoprocessingFeatureSet.nativeDestroy(this.getHandle());
            }
            setHandle(0);
        }
    }

    


    protected static native void nativeDestroy(long handle);
    private static native long nativeGetFields(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native boolean nativeGetIsTransferLimitExceeded(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIterator(long handle);
}
