/*
 * Wraps a native tiled layer that is built from an item, a tile cache, a URI or JSON text, or
 * adopted from an existing handle held in the inherited mHandle field. Each accessor passes that
 * handle to a static native method; strings come back as UTF-8 bytes and objects as handles that
 * the matching factory wraps. The API key and the refresh interval can be written as well as read,
 * while the URI, tile cache, map service info and tiled sublayers are read only.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreArcGISTiledLayer extends CoreImageTiledLayer implements CoreAPIKeyResource, CoreRefreshable, CoreRemoteResource {

    /**
     * Zero gives null; any other handle is wrapped as this class with no check of the native
     * object's type.
     */
    public static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromHandle(long handle) {
        CoreArcGISTiledLayer cPtr = null;
        if (handle != 0) {
            cPtr = new CoreArcGISTiledLayer();
            if (cPtr.mHandle != 0) {
                nativeDestroy(cPtr.mHandle);
            }
            cPtr.setHandle(handle);
        }
        return cPtr;
    }

    private CoreArcGISTiledLayer() {
    }

    /**
     * Null is sent as handle 0, and the handle that native code returns becomes this wrapper's
     * handle.
     */
    public CoreArcGISTiledLayer(CoreItem item) {
        setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
    }

    /**
     * Same null-to-zero rule for the tile cache.
     */
    public CoreArcGISTiledLayer(CoreTileCache tileCache) {
        setHandle(nativeCreateWithTileCache(tileCache != null ? tileCache.getHandle() : 0));
    }

    public CoreArcGISTiledLayer(String uri) {
        setHandle(nativeCreateWithURI(uri));
    }

    /**
     * Decodes the stored key as UTF-8, or returns null when native code gives no bytes.
     */
    public String getAPIKey() {
        String value = null;
        byte[] cBytes = nativeGetAPIKey(getHandle());
        if (cBytes != null) {
            try {
                value = new String(cBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return value;
    }

    public void setAPIKey(String cApiKey) {
        // The key goes to native code as a Java string; reading it back goes through the byte
        // decoding in getAPIKey.
        nativeSetAPIKey(getHandle(), cApiKey);
    }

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

    public CoreArcGISMapServiceInfo getMapServiceInfo() {
        return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
    }

    public long getRefreshInterval() {
        // Returns the value exactly as native code reports it, with no unit conversion here.
        return nativeGetRefreshInterval(getHandle());
    }

    public void setRefreshInterval(long refreshInterval) {
        nativeSetRefreshInterval(getHandle(), refreshInterval);
    }

    public CoreTileCache getTileCache() {
        return CoreTileCache.createCoreTileCacheFromHandle(nativeGetTileCache(getHandle()));
    }

    /**
     * Builds a new observable array wrapper around the native sublayer collection on each call.
     */
    public CoreArrayObservable getTiledSublayers() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetTiledSublayers(getHandle()));
    }

    /**
     * Native code parses the JSON and returns a handle, which goes through
     * createCoreArcGISTiledLayerFromHandle, so a zero handle from native code gives null rather
     * than an exception.
     */
    public static CoreArcGISTiledLayer fromJSON(String json) {
        return createCoreArcGISTiledLayerFromHandle(nativeFromJSON(json));
    }

    private static native long nativeCreateWithItem(long itemHandle);

    private static native long nativeCreateWithTileCache(long tileCacheHandle);

    private static native long nativeCreateWithURI(String uri);

    private static native long nativeFromJSON(String json);

    private static native byte[] nativeGetAPIKey(long handle);

    private static native long nativeGetMapServiceInfo(long handle);

    private static native long nativeGetRefreshInterval(long handle);

    private static native long nativeGetTileCache(long handle);

    private static native long nativeGetTiledSublayers(long handle);

    private static native byte[] nativeGetURI(long handle);

    private static native void nativeSetAPIKey(long handle, String cApiKey);

    private static native void nativeSetRefreshInterval(long handle, long refreshInterval);

}
