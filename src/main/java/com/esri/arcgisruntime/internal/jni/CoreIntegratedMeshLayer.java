/*
 * Wraps a native integrated mesh layer object, held as a long handle, for Java callers. An
 * instance is built from an item, from a URI string, or around a handle the native side already
 * returned. Every accessor passes getHandle() to a static native method. Text comes back as UTF-8
 * bytes and is decoded here, and the altitude unit crosses the boundary as a handle of its own.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreIntegratedMeshLayer extends CoreLayer implements CoreRemoteResource {

  /**
   * Returns null for a zero handle. Otherwise it adopts the given handle, first releasing any
   * handle the no-argument construction may have set, so only one native object is held.
   */
  public static CoreIntegratedMeshLayer createCoreIntegratedMeshLayerFromHandle(long coreIntegratedMeshLayerHandle) {
    CoreIntegratedMeshLayer coreIntegratedMeshLayer = null;

    if (coreIntegratedMeshLayerHandle != 0) {
      coreIntegratedMeshLayer = new CoreIntegratedMeshLayer();

      if (coreIntegratedMeshLayer.mHandle != 0) {
        nativeDestroy(coreIntegratedMeshLayer.mHandle);
      }

      coreIntegratedMeshLayer.setHandle(coreIntegratedMeshLayerHandle);
    }

    return coreIntegratedMeshLayer;
  }

  private CoreIntegratedMeshLayer() {
  }

  public CoreIntegratedMeshLayer(CoreItem item) {

    // A null item is sent as handle 0.
    setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
  }

  public CoreIntegratedMeshLayer(String uri) {

    setHandle(nativeCreateWithURI(uri));
  }

  public String getURI() {

    String returnValue = null;
    byte[] jniValue;
    // A null byte array from the native side yields a null string, not an empty one.
    if ((jniValue = nativeGetURI(getHandle())) != null) {
      try {
        returnValue = new String(jniValue, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return returnValue;
  }

  public double getAltitudeOffset() {

    return (nativeGetAltitudeOffset(getHandle()));
  }

  public void setAltitudeOffset(double altitudeOffset) {

    nativeSetAltitudeOffset(getHandle(), altitudeOffset);
  }

  public CoreLinearUnit getAltitudeUnit() {

    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
  }

  public void setAltitudeUnit(CoreLinearUnit linearUnit) {

    // Passing null sends handle 0 in place of a unit.
    nativeSetAltitudeUnit(getHandle(), linearUnit != null ? linearUnit.getHandle() : 0);
  }

  private static native long nativeCreateWithItem(long handle);

  private static native long nativeCreateWithURI(String uri);

  private static native byte[] nativeGetURI(long handle);

  private static native double nativeGetAltitudeOffset(long handle);

  private static native void nativeSetAltitudeOffset(long handle, double altitudeOffset);

  private static native long nativeGetAltitudeUnit(long handle);

  private static native void nativeSetAltitudeUnit(long handle, long linearUnitHandle);
}
