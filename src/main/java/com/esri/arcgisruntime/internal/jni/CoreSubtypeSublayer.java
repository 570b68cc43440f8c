package com.esri.arcgisruntime.internal.jni;

/**
 * A subtype sublayer.
 */

public class CoreSubtypeSublayer extends CoreArcGISSublayer {

    /**
     * Wraps an existing native sublayer without checking its type. A zero handle yields null.
     */
    public static CoreSubtypeSublayer createCoreSubtypeSublayerFromHandle(
            long handle) {
        CoreSubtypeSublayer result = null;

        if (handle != 0) {
            result = new CoreSubtypeSublayer();
            if (result.mHandle != 0) {
                CoreSubtypeSublayer.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Private, so only the factory creates instances, always with a nonzero handle.
     */
    private CoreSubtypeSublayer() {

    }

    /**
     * The feature templates of the sublayer.
     * <p>
     * Returned array is an Array of CoreFeatureTemplate values
     */
    public CoreArray getFeatureTemplates() {
        long arrayHandle = CoreSubtypeSublayer
                .nativeGetFeatureTemplates(getHandle());
        return CoreArray.createFromHandle(arrayHandle);
    }

    /**
     * The definitions of labels that render attributes from the data table.
     * <p>
     * Returned vector is a Vector of CoreLabelDefinition values
     */
    public CoreVector getLabelDefinitions() {
        long resultHandle = CoreSubtypeSublayer
                .nativeGetLabelDefinitions(getHandle());
        return CoreVector
                .createCoreVectorFromHandle(resultHandle);
    }

    /**
     * The definitions of labels that render attributes from the data table.
     * <p>
     * Parameter vector is a Vector of CoreLabelDefinition values
     */
    public void setLabelDefinitions(CoreVector vector) {
        // A null vector is sent as handle 0. The caller's vector is not disposed here.
        long managedValueHandle = 0;
        if (vector != null) {
            managedValueHandle = vector.getHandle();
        }

        CoreSubtypeSublayer.nativeSetLabelDefinitions(getHandle(),
                managedValueHandle);
    }

    /**
     * Returns whether labels should be displayed or not.
     */
    @Override
    public boolean getLabelsEnabled() {
        // Overrides the base getter but reads through this class's own native method.
        return CoreSubtypeSublayer
                .nativeGetLabelsEnabled(getHandle());
    }

    /**
     * Sets whether labels should be displayed or not.
     */
    public void setLabelsEnabled(boolean value) {
        // Only the getter overrides the base class; this setter is declared only here.
        CoreSubtypeSublayer.nativeSetLabelsEnabled(getHandle(),
                value);
    }

    /**
     * The largest scale at which this sublayer of a layer is visible.
     */
    @Override
    public double getMaxScale() {
        // Overrides the base getter but reads through this class's own native method.
        return CoreSubtypeSublayer
                .nativeGetMaxScale(getHandle());
    }

    /**
     * The largest scale at which this sublayer of a layer is visible.
     */
    public void setMaxScale(double scale) {
        // Forwarded as is; this method does not compare it with the min scale.
        CoreSubtypeSublayer.nativeSetMaxScale(getHandle(), scale);
    }

    /**
     * The smallest scale at which this sublayer of a layer is visible.
     */
    @Override
    public double getMinScale() {
        // Overrides the base getter but reads through this class's own native method.
        return CoreSubtypeSublayer
                .nativeGetMinScale(getHandle());
    }

    /**
     * The smallest scale at which this sublayer of a layer is visible.
     */
    public void setMinScale(double scale) {
        // Forwarded as is; this method does not compare it with the max scale.
        CoreSubtypeSublayer.nativeSetMinScale(getHandle(), scale);
    }

    /**
     * The opacity of the sublayer.
     */
    @Override
    public float getOpacity() {
        // Overrides the base getter but reads through this class's own native method.
        return CoreSubtypeSublayer
                .nativeGetOpacity(getHandle());
    }

    /**
     * The opacity of the sublayer.
     */
    public void setOpacity(float opacity) {
        // The value is not clamped here; whatever float is given reaches native code.
        CoreSubtypeSublayer.nativeSetOpacity(getHandle(), opacity);
    }

    /**
     * The renderer.
     */
    @Override
    public CoreRenderer getRenderer() {
        // Overrides the base getter; the wrapper type is chosen by CoreRenderer.createFromHandle.
        long resultHandle = CoreSubtypeSublayer
                .nativeGetRenderer(getHandle());
        return CoreRenderer.createFromHandle(resultHandle);
    }

    /**
     * The renderer.
     */
    public void setRenderer(CoreRenderer renderer) {
        // A null renderer is sent as handle 0. The caller's renderer keeps its handle.
        long managedValueHandle = 0;
        if (renderer != null) {
            managedValueHandle = renderer.getHandle();
        }

        CoreSubtypeSublayer.nativeSetRenderer(getHandle(),
                managedValueHandle);
    }

    /**
     * The sublayer subtype.
     */
    public CoreFeatureSubtype getSubtype() {
        long resultHandle = CoreSubtypeSublayer
                .nativeGetSubtype(getHandle());
        return CoreFeatureSubtype
                .createCoreFeatureSubtypeFromHandle(resultHandle);
    }

    /**
     * The dictionary of JSON properties unknown to ArcGIS Runtime Core.
     */
    public CoreDictionary getUnknownJSON() {
        long resultHandle = CoreSubtypeSublayer
                .nativeGetUnknownJSON(getHandle());
        return CoreDictionary
                .createCoreDictionaryFromHandle(resultHandle);
    }

    /**
     * The read-only dictionary of JSON properties known to native implementation
     * to be unsupported.
     */
    public CoreDictionary getUnsupportedJSON() {
        long resultHandle = CoreSubtypeSublayer
                .nativeGetUnsupportedJSON(getHandle());
        return CoreDictionary
                .createCoreDictionaryFromHandle(resultHandle);
    }

    private static native long nativeGetFeatureTemplates(long handle);

    private static native long nativeGetLabelDefinitions(long handle);

    private static native boolean nativeGetLabelsEnabled(long handle);

    private static native double nativeGetMaxScale(long handle);

    private static native double nativeGetMinScale(long handle);

    private static native float nativeGetOpacity(long handle);

    private static native long nativeGetRenderer(long handle);

    private static native long nativeGetSubtype(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native void nativeSetLabelDefinitions(long handle,
                                                         long vectorHandle);

    private static native void nativeSetLabelsEnabled(long handle,
                                                      boolean labelsEnabled);

    private static native void nativeSetMaxScale(long handle,
                                                 double maxScale);

    private static native void nativeSetMinScale(long handle,
                                                 double minScale);

    private static native void nativeSetOpacity(long handle,
                                                float opacity);

    private static native void nativeSetRenderer(long handle,
                                                 long managedValueHandle);
}
