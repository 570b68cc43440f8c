/*
 * Java wrapper around a native group layer, whose handle is held in the CoreLayer base. A wrapper
 * is either built fresh with nativeCreate or nativeCreateWithLayers, or adopted from an existing
 * handle by the static factory. Each getter and setter then passes that handle to the matching
 * native call. Visibility mode crosses the boundary as an int and is mapped back through
 * CoreGroupVisibilityMode.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGroupLayer extends CoreLayer {
    public static CoreGroupLayer createCoreGroupLayerFromHandle(long handle) {
        CoreGroupLayer result = null;
        if (handle != 0) {
            result = new CoreGroupLayer();
            // The no-argument constructor has just allocated a native layer. It is destroyed here
            // so that adopting the given handle does not leak it.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    public CoreGroupLayer() {
        setHandle(nativeCreate());
    }

    public CoreGroupLayer(CoreVector layers) {
        // A null vector is passed to native code as handle 0.
        setHandle(nativeCreateWithLayers(layers != null ? layers.getHandle() : 0));
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithLayers(long layers);

    private static native long nativeGetLayers(long handle);

    private static native boolean nativeGetShowChildrenInLegend(long handle);

    private static native int nativeGetVisibilityMode(long handle);

    private static native void nativeSetLayers(long handle, long layers);

    private static native void nativeSetShowChildrenInLegend(long handle, boolean newValue);

    private static native void nativeSetVisibilityMode(long handle, int newValue);

    public CoreVector getLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayers(getHandle()));
    }

    public void setLayers(CoreVector newValue) {
        nativeSetLayers(getHandle(), newValue != null ? newValue.getHandle() : 0);
    }

    public boolean getShowChildrenInLegend() {
        return nativeGetShowChildrenInLegend(getHandle());
    }

    public void setShowChildrenInLegend(boolean newValue) {
        nativeSetShowChildrenInLegend(getHandle(), newValue);
    }

    public CoreGroupVisibilityMode getVisibilityMode() {
        return CoreGroupVisibilityMode.fromValue(nativeGetVisibilityMode(getHandle()));
    }

    public void setVisibilityMode(CoreGroupVisibilityMode newValue) {
        // A null mode throws NullPointerException here, before any native call is made.
        nativeSetVisibilityMode(getHandle(), newValue.getValue());
    }
}
