package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreTileInfo — JNI Wrapper
 */
public class CoreTileInfo {

    static {
        // Runs once at class initialization, so the runtime is set up before any native method
        // here is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps an existing native handle, or returns null for 0. The wrapper owns the handle: dispose
     * or finalization destroys it, so nothing else should.
     */
    public static CoreTileInfo createCoreTileInfoFromHandle(long nativeHandle) {
        CoreTileInfo mInstance = null;
        if (nativeHandle != 0) {
            mInstance = new CoreTileInfo();
            if (mInstance.mHandle != 0) {
                // Frees any native object the instance already holds before the new handle
                // replaces it.
                nativeDestroy(mInstance.mHandle);
            }
            mInstance.setHandle(nativeHandle);
        }
        return mInstance;
    }

    protected CoreTileInfo() {
    }

    public CoreTileInfo(int dpi, CoreTileImageFormat format, CoreArray levelsOfDetail, CorePoint origin,
                        CoreSpatialReference spatialReference, int tileHeight, int tileWidth) {
        // Null levelsOfDetail, origin or spatialReference go to native code as handle 0; format
        // must not be null.
        long nativeHandle = nativeCreateWith(dpi,
                format.getValue(),
                levelsOfDetail != null ? levelsOfDetail.getHandle() : 0,
                origin != null ? origin.getHandle() : 0,
                spatialReference != null ? spatialReference.getHandle() : 0,
                tileHeight,
                tileWidth
        );
        setHandle(nativeHandle);
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * 0 means no native object: either never set or already disposed.
     */
    protected long mHandle;

    /**
     * Dots per inch of the cache tiles
     */
    public int getDPI() {
        return nativeGetDPI(getHandle());
    }

    /**
     * Compression quality of the cache tiles
     */
    public float getCompressionQuality() {
        return nativeGetCompressionQuality(getHandle());
    }

    /**
     * Image format of the cache tiles
     */
    public CoreTileImageFormat getFormat() {
        return CoreTileImageFormat.fromValue(
                nativeGetFormat(getHandle())
        );
    }

    /**
     * Level of detail information of the cache tiles
     */
    public CoreArray getLevelsOfDetail() {
        // Each call returns a new wrapper that owns the returned handle, or null for 0; dispose it
        // when done. The same holds for origin and spatial reference.
        return CoreArray.createFromHandle(
                nativeGetLevelsOfDetail(getHandle())
        );
    }

    /**
     * World coordinate that defines the tiling scheme of the cache tiles
     */
    public CorePoint getOrigin() {
        return CorePoint.createCorePointFromHandle(
                nativeGetOrigin(getHandle())
        );
    }

    /**
     * Spatial reference information of the cache tiles
     */
    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(
                nativeGetSpatialReference(getHandle())
        );
    }

    /**
     * Tile height in pixels
     */
    public int getTileHeight() {
        return nativeGetTileHeight(getHandle());
    }

    /**
     * Tile width in pixels
     */
    public int getTileWidth() {
        return nativeGetTileWidth(getHandle());
    }

    /**
     * Creates a new instance of a CoreTileInfo
     */
    private static native long nativeCreateWith(int dpi, int format, long levelsOfDetail, long origin,
                                                long spatialReference, int tileHeight, int tileWidth);

    /**
     * Destroys an existing instance of a CoreTileInfo
     */
    protected static native void nativeDestroy(long handle);

    /**
     * Compression quality of the cache tiles
     */
    private static native float nativeGetCompressionQuality(long handle);

    /**
     * Dots per inch of the cache tiles
     */
    private static native int nativeGetDPI(long handle);

    /**
     * Image format of the cache tiles
     */
    private static native int nativeGetFormat(long handle);

    /**
     * Level of detail information of the cache tiles
     */
    private static native long nativeGetLevelsOfDetail(long handle);

    /**
     * World coordinate that defines the tiling scheme of the cache tiles
     */
    private static native long nativeGetOrigin(long handle);

    /**
     * Spatial reference information of the cache tiles
     */
    private static native long nativeGetSpatialReference(long handle);

    /**
     * Tile height in pixels
     */
    private static native int nativeGetTileHeight(long handle);

    /**
     * Tile width in pixels
     */
    private static native int nativeGetTileWidth(long handle);

    /**
     * @see Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        // Catches Exception so a failed disposal is only logged and super.finalize still runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTileInfo.\n" + e.getMessage());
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
        // compareAndSet lets only the first of dispose and finalize destroy the native object,
        // even across threads.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed so later calls pass 0, never a destroyed handle.
            setHandle(0);
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
