package com.esri.arcgisruntime.internal.jni;

/**
 * A feature layer made of subtype sublayers, created either from an
 * ArcGISFeatureTable or from an item.
 */

public class CoreSubtypeFeatureLayer extends CoreFeatureLayer {

    /**
     * Wraps an existing native layer without checking its type. A zero handle yields null.
     */
    public static CoreSubtypeFeatureLayer createCoreSubtypeFeatureLayerFromHandle(
            long handle) {
        CoreSubtypeFeatureLayer result = null;

        if (handle != 0) {
            result = new CoreSubtypeFeatureLayer();
            if (result.mHandle != 0) {
                CoreSubtypeFeatureLayer.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Private, so an empty wrapper can only come from the factory, which sets the handle at once.
     */
    private CoreSubtypeFeatureLayer() {

    }

    /**
     * Creates a subtype feature layer associated with a specified ArcGISFeature
     * table.
     *
     * @param table an ArcGISFeature table
     */
    public CoreSubtypeFeatureLayer(CoreArcGISFeatureTable table) {
        // A null table is sent to native code as handle 0.
        long tableHandle = 0;
        if (table != null) {
            tableHandle = table.getHandle();
        }

        long handle = CoreSubtypeFeatureLayer.nativeCreateWithFeatureTable(
                tableHandle);
        setHandle(handle);
    }

    /**
     * Builds the layer from an item and a layer id. A null item is sent as handle 0, and layerId
     * is forwarded unchecked.
     */
    public CoreSubtypeFeatureLayer(CoreItem item, long layerId) {
        long itemHandle = 0;
        if (item != null) {
            itemHandle = item.getHandle();
        }

        long handle = CoreSubtypeFeatureLayer.nativeCreateWithItem(
                itemHandle,
                layerId);
        setHandle(handle);
    }

    /**
     * All subtype sublayers.
     * <p>
     * Returned vector is a Vector of CoreSubtypeSublayer values
     */
    public CoreVector getSubtypeSublayers() {
        long resultHandle = CoreSubtypeFeatureLayer
                .nativeGetSubtypeSublayers(getHandle());
        return CoreVector
                .createCoreVectorFromHandle(resultHandle);
    }

    /**
     * All subtype sublayers.
     * <p>
     * Parameter vector is a Vector of CoreSubtypeSublayer values
     */
    public void setSubtypeSublayers(CoreVector vector) {
        // A null vector is sent as handle 0. The caller's vector keeps its handle; nothing here
        // disposes it.
        long managedValueHandle = 0;
        if (vector != null) {
            managedValueHandle = vector.getHandle();
        }

        CoreSubtypeFeatureLayer.nativeSetSubtypeSublayers(
                getHandle(), managedValueHandle);
    }

    /**
     * Returns the SubtypeSublayer for the supplied subtype code.
     */
    public CoreSubtypeSublayer getSublayerWithSubtypeCode(
            CoreElement code) {
        // A null code is sent as handle 0.
        long codeHandle = 0;
        if (code != null) {
            codeHandle = code.getHandle();
        }

        long resultHandle = CoreSubtypeFeatureLayer
                .nativeGetSublayerWithSubtypeCode(getHandle(), codeHandle);
        // If the native lookup returns 0, this returns null rather than an empty wrapper.
        return CoreSubtypeSublayer
                .createCoreSubtypeSublayerFromHandle(resultHandle);
    }

    /**
     * Returns the SubtypeSublayer for the supplied subtype name.
     */
    public CoreSubtypeSublayer getSublayerWithSubtypeName(
            String name) {
        // The name is forwarded as a Java string, including null.
        long resultHandle = CoreSubtypeFeatureLayer
                .nativeGetSublayerWithSubtypeName(getHandle(), name);
        // A zero result from the native lookup gives null.
        return CoreSubtypeSublayer
                .createCoreSubtypeSublayerFromHandle(resultHandle);
    }

    private static native long nativeCreateWithFeatureTable(
            long tableHandle);

    private static native long nativeCreateWithItem(long itemHandle,
                                                    long layerId);

    private static native long nativeGetSublayerWithSubtypeCode(
            long handle,
            long elementHandle);

    private static native long nativeGetSublayerWithSubtypeName(
            long handle,
            String name);

    private static native long nativeGetSubtypeSublayers(long handle);

    private static native void nativeSetSubtypeSublayers(
            long handle,
            long vectorHandle);
}
