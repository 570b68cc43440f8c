/*
 * Wraps native fence parameters bound to a feature table, optionally with a buffer distance, as a
 * CoreFenceParameters subclass. The area of interest and the where clause can be read and changed
 * after construction. Each accessor forwards the handle to a static native method, and the where
 * clause comes back as UTF-8 bytes that are decoded to a String.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFeatureFenceParameters extends CoreFenceParameters {

    /**
     * Returns null for handle 0; otherwise any handle the superclass constructor set is destroyed
     * before sourceHandle replaces it.
     */
    public static CoreFeatureFenceParameters createCoreFeatureFenceParametersFromHandle(long sourceHandle) {
        CoreFeatureFenceParameters clsInstance = null;
        if (sourceHandle != 0) {
            clsInstance = new CoreFeatureFenceParameters();
            if (clsInstance.mHandle != 0) {
                nativeDestroy(clsInstance.mHandle);
            }
            clsInstance.setHandle(sourceHandle);
        }
        return clsInstance;
    }

    private CoreFeatureFenceParameters() {
        super();
    }

    public CoreFeatureFenceParameters(CoreFeatureTable featureTable) {
        super();

        setHandle(nativeCreateWithFeatureTable(featureTable != null ? featureTable.getHandle() : 0));
    }

    private static native long nativeCreateWithFeatureTable(long featureTable);

    /**
     * bufferDistance is passed through unchanged; a null featureTable is sent as handle 0.
     */
    public CoreFeatureFenceParameters(CoreFeatureTable featureTable, double bufferDistance) {
        super();

        setHandle(nativeCreateWithFeatureTableAndBufferDistance(featureTable != null ? featureTable.getHandle() : 0, bufferDistance));
    }

    private static native long nativeCreateWithFeatureTableAndBufferDistance(long featureTable, double bufferDistance);

    public CoreGeometry getAreaOfInterest() {
        return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
    }

    private static native long nativeGetAreaOfInterest(long handle);

    /**
     * A null geometry is sent as handle 0.
     */
    public void setAreaOfInterest(CoreGeometry value) {
        nativeSetAreaOfInterest(getHandle(), value != null ? value.getHandle() : 0);
    }

    private static native void nativeSetAreaOfInterest(long handle, long value);

    public CoreFeatureTable getFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
    }

    private static native long nativeGetFeatureTable(long handle);

    /**
     * A null byte array from native code gives null; otherwise the bytes are decoded as UTF-8.
     */
    public String getWhereClause() {
        String clsResult = null;
        byte[] result = nativeGetWhereClause(getHandle());
        if (result != null) {
            try {
                clsResult = new String(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null,null, e);
            }
        }
        return clsResult;
    }

    private static native byte[] nativeGetWhereClause(long handle);

    public void setWhereClause(String value) {
        nativeSetWhereClause(getHandle(), value);
    }

    private static native void nativeSetWhereClause(long handle, String value);
}
