/*
 * Wraps one immutable native geometry part, made of points joined by segments, behind a long
 * handle it owns. Getters pass the handle to static native methods and wrap any returned handle
 * with the result type's factory, so a 0 result becomes null. The index helpers convert between
 * point positions and segment positions inside the part. The handle is released once, by dispose
 * or by the finalizer, and is 0 after that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImmutablePart {

    /**
     * The native object this wrapper owns; 0 means it has none or has already released it.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Loading the class initializes the runtime environment before any native method declared
        // here can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected CoreImmutablePart() {
    }

    /**
     * Returns null for handle 0. Otherwise the new instance adopts the handle; the nativeDestroy
     * guard matters only if construction produced a handle of its own.
     */
    public static CoreImmutablePart createCoreImmutablePartFromHandle(long handle) {
        CoreImmutablePart obj = null;
        if (handle != 0) {
            obj = new CoreImmutablePart();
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

    public CorePoint getEndPoint() {
        long handle = nativeGetEndPoint(getHandle());
        return CorePoint.createCorePointFromHandle(handle);
    }

    private static native long nativeGetEndPoint(long handle);

    public boolean getHasCurves() {
        return nativeGetHasCurves(getHandle());
    }

    private static native boolean nativeGetHasCurves(long handle);

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    private static native boolean nativeGetIsEmpty(long handle);

    public long getPointCount() {
        return nativeGetPointCount(getHandle());
    }

    private static native long nativeGetPointCount(long handle);

    public long getSegmentCount() {
        return nativeGetSegmentCount(getHandle());
    }

    private static native long nativeGetSegmentCount(long handle);

    public CoreSpatialReference getSpatialReference() {
        long handle = nativeGetSpatialReference(getHandle());
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);
    }

    private static native long nativeGetSpatialReference(long handle);

    public CorePoint getStartPoint() {
        long handle = nativeGetStartPoint(getHandle());
        return CorePoint.createCorePointFromHandle(handle);
    }

    private static native long nativeGetStartPoint(long handle);

    /**
     * Maps a segment index to the index of the point that ends that segment; the three sibling
     * methods do the other conversions, and all four are computed natively.
     */
    public long getEndPointIndexFromSegmentIndex(long segmentIndex) {
        return nativeGetEndPointIndexFromSegmentIndex(getHandle(), segmentIndex);
    }

    private static native long nativeGetEndPointIndexFromSegmentIndex(long handle,
            long segmentIndex);

    public CorePoint getPoint(long pointIndex) {
        long handle = nativeGetPoint(getHandle(), pointIndex);
        return CorePoint.createCorePointFromHandle(handle);
    }

    private static native long nativeGetPoint(long handle, long pointIndex);

    public CoreImmutablePointCollection getPoints() {
        long handle = nativeGetPoints(getHandle());
        return CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(handle);
    }

    private static native long nativeGetPoints(long handle);

    public CoreSegment getSegment(long segmentIndex) {
        long handle = nativeGetSegment(getHandle(), segmentIndex);
        return CoreSegment.createFromHandle(handle);
    }

    private static native long nativeGetSegment(long handle, long segmentIndex);

    public long getSegmentIndexFromEndPointIndex(long pointIndex) {
        return nativeGetSegmentIndexFromEndPointIndex(getHandle(), pointIndex);
    }

    private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, long i);

    public long getSegmentIndexFromStartPointIndex(long pointIndex) {
        return nativeGetSegmentIndexFromStartPointIndex(getHandle(), pointIndex);
    }

    private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, long i);

    public long getStartPointIndexFromSegmentIndex(long segmentIndex) {
        return nativeGetStartPointIndexFromSegmentIndex(getHandle(), segmentIndex);
    }

    private static native long nativeGetStartPointIndexFromSegmentIndex(long handle,
            long segmentIndex);

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreImmutablePart.\n" + e.getMessage());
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
        // The atomic flag means release happens once even when dispose and finalize race, so the
        // native object is never destroyed twice.
        boolean wasDisposed = mDisposed.getAndSet(true);
        if (!wasDisposed) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle afterwards means later getters pass handle 0 to native code
            // rather than a released handle.
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);
}
