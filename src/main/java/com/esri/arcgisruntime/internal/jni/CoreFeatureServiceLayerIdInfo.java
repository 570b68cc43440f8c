/*
 * Extends CoreIdInfo with feature service layer details read from the native object through the
 * inherited handle: default visibility, geometry type, scale range and service type.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureServiceLayerIdInfo extends com.esri.arcgisruntime.internal.jni.CoreIdInfo {
    /**
     * Returns null for a zero handle; otherwise wraps it through the inherited setHandle, and the
     * private constructor leaves this factory as the only way to create instances.
     */
    public static CoreFeatureServiceLayerIdInfo createCoreFeatureServiceLayerIdInfoFromHandle(long handle) {
        CoreFeatureServiceLayerIdInfo result = null;

        if (handle != 0) {
            result = new CoreFeatureServiceLayerIdInfo();

            // If a handle exists already, it needs to be destroyed.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    private CoreFeatureServiceLayerIdInfo() {
    }

    public boolean getDefaultVisibility() {
        return nativeGetDefaultVisibility(getHandle());
    }

    /**
     * Native code returns an integer that CoreGeometryType.fromValue converts back to an enum
     * constant.
     */
    public com.esri.arcgisruntime.internal.jni.CoreGeometryType getGeometryType() {
        return com.esri.arcgisruntime.internal.jni.CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    /**
     * Same integer-to-enum conversion, using CoreArcGISFeatureLayerInfoServiceType.fromValue.
     */
    public com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType getServiceType() {
        return com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType.fromValue(
            nativeGetServiceType(getHandle()));
    }

private static native boolean nativeGetDefaultVisibility(long handle);
private static native int nativeGetGeometryType(long handle);
private static native double nativeGetMaxScale(long handle);
private static native double nativeGetMinScale(long handle);
private static native int nativeGetServiceType(long handle);
}
