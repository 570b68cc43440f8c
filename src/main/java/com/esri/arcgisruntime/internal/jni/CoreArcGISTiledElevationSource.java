/*
 * Wraps a native tiled elevation source that is created from an item, a tile cache or a URI
 * string, or adopted from an existing handle. The handle lives in the inherited mHandle field, and
 * each getter passes it to a static native method, then decodes the bytes or wraps the returned
 * handle through the matching factory.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreArcGISTiledElevationSource extends CoreElevationSource implements CoreRemoteResource {

    /**
     * Returns null for a zero handle; otherwise wraps it as this class without checking the native
     * object's type.
     */
    public static CoreArcGISTiledElevationSource createCoreArcGISTiledElevationSourceFromHandle(long handle) {
        CoreArcGISTiledElevationSource cPtr = null;
        if (handle != 0) {
            cPtr = new CoreArcGISTiledElevationSource();
            if (cPtr.mHandle != 0) {
                nativeDestroy(cPtr.mHandle);
            }
            cPtr.setHandle(handle);
        }
        return cPtr;
    }

    private CoreArcGISTiledElevationSource() {
    }

    /**
     * A null item is sent to native code as handle 0, and the native handle that comes back
     * becomes this wrapper's handle.
     */
    public CoreArcGISTiledElevationSource(CoreItem item) {
        setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
    }

    /**
     * Same null-to-zero rule for the tile cache.
     */
    public CoreArcGISTiledElevationSource(CoreTileCache tileCache) {
        setHandle(nativeCreateWithTileCache(tileCache != null ? tileCache.getHandle() : 0));
    }

    /**
     * Passes the Java string straight to native code, whereas getURI receives UTF-8 bytes back.
     */
    public CoreArcGISTiledElevationSource(String uri) {
        setHandle(nativeCreateWithURI(uri));
    }

    /**
     * Null bytes give null; other bytes are decoded as UTF-8, and an encoding failure is rethrown
     * as an ArcGISRuntimeException.
     */
    public String getURI() {
        String value = null;
        byte[] cBytes = nativeGetURI(getHandle());
        if (cBytes != null) {
            try {
                value = new String(cBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return value;
    }

    public CoreItem getItem() {
        return CoreItem.createFromHandle(nativeGetItem(getHandle()));
    }

    public CoreTileCache getTileCache() {
        return CoreTileCache.createCoreTileCacheFromHandle(nativeGetTileCache(getHandle()));
    }

    private static native long nativeCreateWithItem(long itemHandle);

    private static native long nativeCreateWithTileCache(long tileCacheHandle);

    private static native long nativeCreateWithURI(String uri);

    private static native long nativeGetItem(long handle);

    private static native long nativeGetTileCache(long handle);

    private static native byte[] nativeGetURI(long handle);

}
