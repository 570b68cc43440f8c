/*
 * Wraps a native feature collection layer as a CoreLayer subclass. It is built either from a
 * CoreFeatureCollection or by adopting an existing handle, and it exposes that collection and its
 * sublayers through native getters.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureCollectionLayer extends CoreLayer {

    /**
     * Returns null for handle 0; otherwise any handle set by the superclass constructor is
     * destroyed before sourceHandle replaces it.
     */
    public static CoreFeatureCollectionLayer createCoreFeatureCollectionLayerFromHandle(long sourceHandle) {
        CoreFeatureCollectionLayer clsInstance = null;
        if (sourceHandle != 0) {
            clsInstance = new CoreFeatureCollectionLayer();
            if (clsInstance.mHandle != 0) {
                nativeDestroy(clsInstance.mHandle);
            }
            clsInstance.setHandle(sourceHandle);
        }
        return clsInstance;
    }

    private CoreFeatureCollectionLayer() {
        super();
    }

    public CoreFeatureCollectionLayer(CoreFeatureCollection featureCollection) {
        super();

        setHandle(nativeCreateWithFeatureCollection(featureCollection != null ? featureCollection.getHandle() : 0));
    }

    private static native long nativeCreateWithFeatureCollection(long featureCollection);

    /**
     * Each call builds a new CoreFeatureCollection wrapper, so two calls give two Java objects
     * with separate dispose state.
     */
    public CoreFeatureCollection getFeatureCollection() {
        return CoreFeatureCollection.createCoreFeatureCollectionFromHandle(nativeGetFeatureCollection(getHandle()));
    }

    private static native long nativeGetFeatureCollection(long handle);

    public CoreArrayObservable getLayers() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetLayers(getHandle()));
    }

    private static native long nativeGetLayers(long handle);
}
