package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * A raster file geoprocessing parameter.
 */
public class CoreGeoprocessingRaster extends CoreGeoprocessingDataFile {

    /**
     * Create a new wrapper from an existing handle. Returns null if handle is 0.
     *
     * @param handle the handle
     * @return the created wrapper, or null if handle was 0
     */
    public static CoreGeoprocessingRaster createCoreGeoprocessingRasterFromHandle(long handle) {
        CoreGeoprocessingRaster item = null;

        if (handle != 0) {
            item = new CoreGeoprocessingRaster();
            // The public no-arg constructor allocates a native object, so this destroy does run
            // and frees it before the existing handle replaces it.
            if (item.mHandle != 0) {
                nativeDestroy(item.mHandle);
            }
            // The wrapper now owns the given handle and destroys it on dispose or finalization.
            item.setHandle(handle);
        }

        return item;
    }

    public CoreGeoprocessingRaster() {
        // Allocates a new native raster object; the factory method above reuses this constructor
        // and frees that object straight away.
        setHandle(nativeCreate());
    }

    public CoreGeoprocessingRaster(String url, String format) {
        // The strings are passed straight to native code; null handling there is not visible here.
        setHandle(nativeCreateWithURLAndFormat(url, format));
    }

    /**
     * The geoprocessing raster data format.
     *
     * @return The geoprocessing raster data format.
     */
    public String getFormat() {
        String convertedValue;
        byte[] javaString;

        {
            String tempString = null;
            // Null from native code gives a null format, not an empty string.
            if ((javaString = nativeGetFormat(getHandle())) != null) {
                try {
                    tempString = new String(javaString, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    // Wraps the checked encoding exception in an unchecked runtime exception;
                    // UTF-8 support makes this path unexpected.
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
                }
            }

            convertedValue = tempString;
        }

        return convertedValue;
    }

    /**
     * The geoprocessing raster data format.
     *
     * @param format The geoprocessing raster data format.
     */
    public void setFormat(String format) {
        // The Java String is passed directly to native code, unlike the getter, which receives
        // UTF-8 bytes.
        nativeSetFormat(getHandle(), format);
    }

    //native methods

    @SuppressWarnings("JniMissingFunction")
    private static native long nativeCreate();
    @SuppressWarnings("JniMissingFunction")
    private static native long nativeCreateWithURLAndFormat(String url, String format);
    @SuppressWarnings("JniMissingFunction")
    private static native byte[] nativeGetFormat(long nativeHandle);
    @SuppressWarnings("JniMissingFunction")
    private static native void nativeSetFormat(long nativeHandle, String format);
}
