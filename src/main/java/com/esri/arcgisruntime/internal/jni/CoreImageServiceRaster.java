/*
 * Wraps a native image-service raster behind a long handle kept by CoreRaster. The raster is
 * either created from a service URL or built by adopting a handle that native code returns. Each
 * accessor passes the handle to a static native method and wraps any object handle it gets back
 * through the matching createXFromHandle factory. Setters pass a wrapper's handle, or 0 for null.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreImageServiceRaster extends CoreRaster implements CoreRemoteResource {

    /**
     * Returns null for handle 0. Otherwise a new instance adopts the handle, after destroying any
     * native object the no-argument construction may have left, so the instance owns only the
     * handle passed in.
     */
    public static CoreImageServiceRaster createCoreImageServiceRasterFromHandle(long handle) {
        CoreImageServiceRaster obj = null;
        if (handle != 0) {
            obj = new CoreImageServiceRaster();
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.setHandle(handle);
        }
        return obj;
    }

    private CoreImageServiceRaster() {
    }

    public CoreImageServiceRaster(String url) {
        super();
        long handle = nativeCreateWithURL(url);
        setHandle(handle);
    }

    private static native long nativeCreateWithURL(String url);

    public String getURL() {
        String out = null;
        // The native side returns the URL as UTF-8 bytes; when it returns null bytes, the result
        // is null rather than an empty string.
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
            try {
                out = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException qa_ex) {
                // Every JVM supports UTF-8, so this branch only converts the checked exception
                // into the runtime's unchecked exception with a generic failure code.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, qa_ex);
            }
        }
        return out;
    }

    private static native byte[] nativeGetURL(long handle);

    public CoreMosaicRule getMosaicRule() {
        long handle = nativeGetMosaicRule(getHandle());
        return CoreMosaicRule.createCoreMosaicRuleFromHandle(handle);
    }

    private static native long nativeGetMosaicRule(long handle);

    public void setMosaicRule(CoreMosaicRule parameters) {
        long parametersHandle = 0;
        if (parameters != null) {
            parametersHandle = parameters.getHandle();
        }
        nativeSetMosaicRule(getHandle(), parametersHandle);
    }

    private static native void nativeSetMosaicRule(long handle, long parametersHandle);

    public CoreRenderingRule getRenderingRule() {
        long handle = nativeGetRenderingRule(getHandle());
        return CoreRenderingRule.createCoreRenderingRuleFromHandle(handle);
    }

    private static native long nativeGetRenderingRule(long handle);

    public void setRenderingRule(CoreRenderingRule parameters) {
        long parametersHandle = 0;
        if (parameters != null) {
            parametersHandle = parameters.getHandle();
        }
        nativeSetRenderingRule(getHandle(), parametersHandle);
    }

    private static native void nativeSetRenderingRule(long handle, long parametersHandle);

    public CoreArcGISImageServiceInfo getServiceInfo() {
        long handle = nativeGetServiceInfo(getHandle());
        return CoreArcGISImageServiceInfo.createCoreArcGISImageServiceInfoFromHandle(handle);
    }

    private static native long nativeGetServiceInfo(long handle);
}
