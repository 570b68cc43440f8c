package com.esri.arcgisruntime.internal.jni;

/**
 * CoreTileRequest — JNI Wrapper
 */
public class CoreTileRequest extends CoreRequest {

    /**
     * Returns null for handle 0. Handle storage and destruction are inherited from CoreRequest.
     */
    public static CoreTileRequest createCoreTileRequestFromHandle(long nativeHandle) {
        CoreTileRequest mInstance = null;
        if (nativeHandle != 0) {
            mInstance = new CoreTileRequest();
            if (mInstance.mHandle != 0) {
                nativeDestroy(mInstance.mHandle);
            }
            mInstance.setHandle(nativeHandle);
        }
        return mInstance;
    }

    /**
     * Private, so instances come only from the factory, each wrapping an existing native handle.
     */
    private CoreTileRequest() {
    }

    /**
     * Indicates whether the tile request is for a no data tile
     */
    public boolean getIsNoDataTile() {
        return nativeGetIsNoDataTile(getHandle());
    }

    /**
     * The tile key
     */
    public CoreTileKey getTileKey() {
        // Each call returns a new CoreTileKey that owns its handle, or null if the native side
        // returns 0.
        return CoreTileKey.createCoreTileKeyFromHandle(
                nativeGetTileKey(getHandle())
        );
    }

    /**
     * Handle a successful response for a no data tile
     */
    public void handleResponseNoDataTile() {
        nativeHandleResponseNoDataTile(getHandle());
    }

    /**
     * Indicates whether the tile request is for a no data tile
     */
    private static native boolean nativeGetIsNoDataTile(long handle);

    /**
     * The tile key
     */
    private static native long nativeGetTileKey(long handle);

    /**
     * Handle a successful response for a no data tile
     */
    private static native void nativeHandleResponseNoDataTile(long handle);

}
