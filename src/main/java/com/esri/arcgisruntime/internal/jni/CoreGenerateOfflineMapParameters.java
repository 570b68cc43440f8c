/*
 * Holds the settings for generating an offline map in a native object. These cover the area of
 * interest, the scale range, whether to include the basemap, the reference-basemap directory and
 * filename, attachment, sync, row-filter, online-only-service, vector-tile and update-mode
 * options, and an item info. Java creates the object empty, or with an area of interest and a
 * scale range, or adopts an existing handle through the factory. Enum settings cross the boundary
 * as int codes via getValue and fromValue, and geometry and item info cross as handles with null
 * sent as 0. Strings come back as UTF-8 bytes. The native handle is freed at most once, by dispose
 * or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateOfflineMapParameters {

    // initialize library
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Ensures the native object is destroyed at most once, whichever of dispose or finalize runs
     * first.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate();

    /**
     * Despite its name, the first argument is the handle of the area-of-interest geometry, not of
     * a parameters object.
     */
    private static native long nativeCreateWithAreaOfInterestAndMinScaleAndMaxScale(long handle, double minScale, double maxScale);

    private static native long nativeGetAreaOfInterest(long handle);

    private static native int nativeGetAttachmentSyncDirection(long handle);

    private static native boolean nativeGetContinueOnErrors(long handle);

    private static native int nativeGetDestinationTableRowFilter(long handle);

    private static native int nativeGetEsriVectorTilesDownloadOption(long handle);

    private static native boolean nativeGetIncludeBasemap(long handle);

    private static native boolean nativeGetIsDefinitionExpressionFilterEnabled(long handle);

    private static native long nativeGetItemInfo(long handle);

    private static native double nativeGetMaxScale(long handle);

    private static native double nativeGetMinScale(long handle);

    private static native int nativeGetOnlineOnlyServicesOption(long handle);

    private static native byte[] nativeGetReferenceBasemapDirectory(long handle);

    private static native byte[] nativeGetReferenceBasemapFilename(long handle);

    private static native int nativeGetReturnLayerAttachmentOption(long handle);

    private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle);

    private static native int nativeGetUpdateMode(long handle);

    protected static native void nativeDestroy(long handle);

    private static native void nativeSetAreaOfInterest(long handle, long geometryHandle);

    private static native void nativeSetAttachmentSyncDirection(long handle, int value);

    private static native void nativeSetContinueOnErrors(long handle, boolean value);

    private static native void nativeSetDestinationTableRowFilter(long handle, int value);

    private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int value);

    private static native void nativeSetIncludeBasemap(long handle, boolean value);

    private static native void nativeSetIsDefinitionExpressionFilterEnabled(long handle, boolean value);

    private static native void nativeSetItemInfo(long handle, long value);

    private static native void nativeSetMaxScale(long handle, double value);

    private static native void nativeSetMinScale(long handle, double value);

    private static native void nativeSetOnlineOnlyServicesOption(long handle, int value);

    private static native void nativeSetReferenceBasemapDirectory(long handle, String value);

    private static native void nativeSetReferenceBasemapFilename(long handle, String value);

    private static native void nativeSetReturnLayerAttachmentOption(long handle, int value);

    private static native void nativeSetReturnSchemaOnlyForEditableLayers(long handle, boolean value);

    private static native void nativeSetUpdateMode(long handle, int value);

    /**
     * Native handle held by this wrapper; 0 after dispose.
     */
    protected long mHandle;

    /**
     * Returns null for 0. The public no-argument constructor has already called nativeCreate, so
     * that fresh native object is destroyed before the given handle replaces it; without this step
     * each adoption would leak one native object.
     */
    public static CoreGenerateOfflineMapParameters createCoreGenerateOfflineMapParametersFromHandle(
            long handle) {
        CoreGenerateOfflineMapParameters value = null;
        if (handle != 0) {
            value = new CoreGenerateOfflineMapParameters();
            if (value.mHandle != 0) {
                nativeDestroy(value.mHandle);
            }
            value.setHandle(handle);
        }
        return value;
    }

    public CoreGenerateOfflineMapParameters() {
        setHandle(CoreGenerateOfflineMapParameters.nativeCreate());
    }

    /**
     * A null geometry is passed as handle 0; both scales go to native code as given, so no
     * ordering between minScale and maxScale is checked here.
     */
    public CoreGenerateOfflineMapParameters(CoreGeometry value, double minScale,
                                                                 double maxScale) {
        setHandle(CoreGenerateOfflineMapParameters.nativeCreateWithAreaOfInterestAndMinScaleAndMaxScale(value!=null?value.getHandle():0, minScale, maxScale));
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Wraps the returned geometry handle through CoreGeometry.createFromHandle.
     */
    public CoreGeometry getAreaOfInterest() {
        return CoreGeometry.createFromHandle(CoreGenerateOfflineMapParameters.nativeGetAreaOfInterest(getHandle()));
    }

    /**
     * A null geometry is sent as handle 0.
     */
    public void setAreaOfInterest(CoreGeometry value) {
        CoreGenerateOfflineMapParameters.nativeSetAreaOfInterest(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Maps the native int through CoreAttachmentSyncDirection.fromValue; every enum getter in this
     * class follows the same pattern with its own enum.
     */
    public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
        return CoreAttachmentSyncDirection.fromValue(CoreGenerateOfflineMapParameters.nativeGetAttachmentSyncDirection(getHandle()));
    }

    /**
     * value.getValue() runs first, so a null argument throws NullPointerException before native
     * code is reached; this holds for every enum setter in this class.
     */
    public void setAttachmentSyncDirection(CoreAttachmentSyncDirection value) {
        CoreGenerateOfflineMapParameters.nativeSetAttachmentSyncDirection(getHandle(), value.getValue());
    }

    public boolean getContinueOnErrors() {
        return CoreGenerateOfflineMapParameters.nativeGetContinueOnErrors(getHandle());
    }

    public void setContinueOnErrors(boolean value) {
        CoreGenerateOfflineMapParameters.nativeSetContinueOnErrors(getHandle(), value);
    }

    public CoreDestinationTableRowFilter getDestinationTableRowFilter() {
        return CoreDestinationTableRowFilter.fromValue(CoreGenerateOfflineMapParameters
                .nativeGetDestinationTableRowFilter(getHandle()));
    }

    public void setDestinationTableRowFilter(CoreDestinationTableRowFilter value) {
        CoreGenerateOfflineMapParameters.nativeSetDestinationTableRowFilter(getHandle(), value.getValue());
    }

    public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
        return CoreEsriVectorTilesDownloadOption.fromValue(CoreGenerateOfflineMapParameters.nativeGetEsriVectorTilesDownloadOption(getHandle()));
    }

    public void setEsriVectorTilesDownloadOption(
            CoreEsriVectorTilesDownloadOption value) {
        CoreGenerateOfflineMapParameters.nativeSetEsriVectorTilesDownloadOption(getHandle(), value.getValue());
    }

    public boolean getIncludeBasemap() {
        return CoreGenerateOfflineMapParameters.nativeGetIncludeBasemap(getHandle());
    }

    public void setIncludeBasemap(boolean value) {
        CoreGenerateOfflineMapParameters.nativeSetIncludeBasemap(getHandle(), value);
    }

    public boolean getIsDefinitionExpressionFilterEnabled() {
        return CoreGenerateOfflineMapParameters.nativeGetIsDefinitionExpressionFilterEnabled(getHandle());
    }

    public void setIsDefinitionExpressionFilterEnabled(boolean value) {
        CoreGenerateOfflineMapParameters.nativeSetIsDefinitionExpressionFilterEnabled(getHandle(), value);
    }

    /**
     * Wraps the returned handle in a new CoreOfflineMapItemInfo through that type's factory.
     */
    public CoreOfflineMapItemInfo getItemInfo() {
        return CoreOfflineMapItemInfo
                .createCoreOfflineMapItemInfoFromHandle(CoreGenerateOfflineMapParameters
                        .nativeGetItemInfo(getHandle()));
    }

    /**
     * A null item info is sent as handle 0.
     */
    public void setItemInfo(CoreOfflineMapItemInfo value) {
        CoreGenerateOfflineMapParameters.nativeSetItemInfo(getHandle(), (value != null) ? value.getHandle() : 0);
    }

    public double getMaxScale() {
        return CoreGenerateOfflineMapParameters.nativeGetMaxScale(getHandle());
    }

    /**
     * Scale values pass through as doubles with no range or ordering check on the Java side;
     * setMinScale behaves the same way.
     */
    public void setMaxScale(double value) {
        CoreGenerateOfflineMapParameters.nativeSetMaxScale(getHandle(), value);
    }

    public double getMinScale() {
        return CoreGenerateOfflineMapParameters.nativeGetMinScale(getHandle());
    }

    public void setMinScale(double value) {
        CoreGenerateOfflineMapParameters.nativeSetMinScale(getHandle(), value);
    }

    public CoreOnlineOnlyServicesOption getOnlineOnlyServicesOption() {
        return CoreOnlineOnlyServicesOption.fromValue(CoreGenerateOfflineMapParameters.nativeGetOnlineOnlyServicesOption(getHandle()));
    }

    public void setOnlineOnlyServicesOption(CoreOnlineOnlyServicesOption value) {
        CoreGenerateOfflineMapParameters.nativeSetOnlineOnlyServicesOption(getHandle(), value.getValue());
    }

    /**
     * Null bytes yield null; other bytes are decoded as UTF-8, and a decoding failure becomes an
     * ArcGISRuntimeException carrying the user-defined failure code.
     */
    public String getReferenceBasemapDirectory() {
        String value = null;
        byte[] bytes = CoreGenerateOfflineMapParameters
                .nativeGetReferenceBasemapDirectory(getHandle());
        if (bytes != null) {
            try {
                value = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return value;
    }

    /**
     * The String goes straight to native code; null is not filtered here.
     */
    public void setReferenceBasemapDirectory(String value) {

        CoreGenerateOfflineMapParameters.nativeSetReferenceBasemapDirectory(getHandle(), value);
    }

    /**
     * Decoded the same way as the directory, with null bytes giving null.
     */
    public String getReferenceBasemapFilename() {
        String value = null;
        byte[] bytes = CoreGenerateOfflineMapParameters.nativeGetReferenceBasemapFilename(getHandle());
        if (bytes != null) {
            try {
                value = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return value;
    }

    public void setReferenceBasemapFilename(String value) {
        CoreGenerateOfflineMapParameters.nativeSetReferenceBasemapFilename(getHandle(), value);
    }

    public CoreReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
        return CoreReturnLayerAttachmentOption.fromValue(CoreGenerateOfflineMapParameters
                .nativeGetReturnLayerAttachmentOption(getHandle()));
    }

    public void setReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption value) {
        CoreGenerateOfflineMapParameters.nativeSetReturnLayerAttachmentOption(getHandle(), value.getValue());
    }

    public boolean getReturnSchemaOnlyForEditableLayers() {
        return CoreGenerateOfflineMapParameters.nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
    }

    public void setReturnSchemaOnlyForEditableLayers(boolean value) {
        CoreGenerateOfflineMapParameters.nativeSetReturnSchemaOnlyForEditableLayers(getHandle(), value);
    }

    public CoreGenerateOfflineMapUpdateMode getUpdateMode() {
        return CoreGenerateOfflineMapUpdateMode.fromValue(CoreGenerateOfflineMapParameters.nativeGetUpdateMode(getHandle()));
    }

    public void setUpdateMode(CoreGenerateOfflineMapUpdateMode value) {
        CoreGenerateOfflineMapParameters.nativeSetUpdateMode(getHandle(), value.getValue());
    }

    /**
     * Frees the native object when the wrapper is collected without dispose; an exception from
     * disposeInner is printed to standard error so that super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long value) {
        mHandle = value;
    }

    /**
     * Frees the native object now; later accessor calls pass handle 0 to native code.
     */
    public void dispose() {
        disposeInner();
    }

    /**
     * compareAndSet lets only one caller through, so dispose and the finalizer together destroy
     * the handle at most once; the handle is then set to 0.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                CoreGenerateOfflineMapParameters.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
