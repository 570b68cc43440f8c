/*
 * Wraps a native mobile basemap layer through a long handle; since the no-argument constructor is
 * private, instances come only from an existing handle via the factory. It exposes the layer path,
 * decoded from native UTF-8 bytes, and the sublayer ids as an array.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * MobileBasemapLayer.
 * 
 */
public class CoreMobileBasemapLayer extends CoreLayer {

  public static CoreMobileBasemapLayer createCoreMobileBasemapLayerFromHandle(long handle) {
    CoreMobileBasemapLayer result = null;
    if (handle != 0) {
      result = new CoreMobileBasemapLayer();

      if (result.mHandle != 0) {
        // Releases any handle the constructor may already hold before adopting the given one, so
        // that handle is not leaked.
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  private CoreMobileBasemapLayer() {
  }

  /**
   * The path of the layer.
   */
  public String getPath() {
    String ret = null;
    byte[] cret = nativeGetPath(getHandle());
    // A null byte array from native code makes the path null rather than an empty string.
    if (cret != null){
      try {
        ret = new String(cret, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return ret;
  }

  /**
   * The array of the sublayer ids.
   * <strong>Remarks:</strong> This method returns the array of the sublayer ids.
   */
  public CoreArray getSublayerIds() {
    return CoreArray.createFromHandle(nativeGetSublayerIds(getHandle()));
  }

  private static native byte[] nativeGetPath(long handle);

  private static native long nativeGetSublayerIds(long handle);
}
