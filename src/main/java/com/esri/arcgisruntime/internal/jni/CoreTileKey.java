package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreTileKey — JNI Wrapper
 */
public class CoreTileKey {

    static {
        // Initializes the runtime before any native call from this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for handle 0. Otherwise the wrapper owns the handle and destroys it on dispose
     * or finalization.
     */
    public static CoreTileKey createCoreTileKeyFromHandle(long nativeHandle) {
        CoreTileKey mInstance = null;
        if (nativeHandle != 0) {
            mInstance = new CoreTileKey();
            if (mInstance.mHandle != 0) {
                nativeDestroy(mInstance.mHandle);
            }
            mInstance.setHandle(nativeHandle);
        }
        return mInstance;
    }

    protected CoreTileKey() {
    }

    public CoreTileKey(int level, int row, int column) {
        long nativeHandle = nativeCreate(level,
                row,
                column
        );
        setHandle(nativeHandle);
    }

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    /**
     * Column of the tile
     */
    public int getColumn() {
        return nativeGetColumn(getHandle());
    }

    /**
     * Level of the tile
     */
    public int getLevel() {
        return nativeGetLevel(getHandle());
    }

    /**
     * Row of the tile
     */
    public int getRow() {
        return nativeGetRow(getHandle());
    }

    /**
     * Compares two CoreTileKeys for equality.
     */
    public boolean equals(CoreTileKey other) {
        // Overloads rather than overrides Object.equals, so hash-based collections and
        // equals(Object) still compare by identity. A null other is passed as handle 0.
        return nativeEquals(getHandle(),
                other != null ? other.getHandle() : 0
        );
    }

    /**
     * Computes a hash for the CoreTileKey.
     */
    public long hash() {
        // Returns a long and does not feed hashCode, which stays the identity hash.
        return nativeHash(getHandle());
    }

    /**
     * Creates a new instance of a CoreTileKey
     */
    private static native long nativeCreate(int level, int row, int column);

    /**
     * Destroys an existing instance of a CoreTileKey
     */
    protected static native void nativeDestroy(long handle);

    /**
     * Compares two CoreTileKeys for equality.
     */
    private static native boolean nativeEquals(long handle, long other);

    /**
     * Column of the tile
     */
    private static native int nativeGetColumn(long handle);

    /**
     * Level of the tile
     */
    private static native int nativeGetLevel(long handle);

    /**
     * Row of the tile
     */
    private static native int nativeGetRow(long handle);

    /**
     * Computes a hash for the CoreTileKey.
     */
    private static native long nativeHash(long handle);

    /**
     * @see Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTileKey.\n" + e.getMessage());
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
        // Only the first dispose or finalize call destroys the native object.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
