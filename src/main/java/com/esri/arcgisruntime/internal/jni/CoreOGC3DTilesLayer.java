package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

/**
 * Layer wrapper whose native object is created from a portal item or a URI. Ownership and disposal
 * come from CoreLayer.
 */
public class CoreOGC3DTilesLayer extends CoreLayer implements CoreRemoteResource {

  /**
   * Zero yields null. The private constructor's handle, if any, is destroyed before the given
   * handle is adopted.
   */
  public static CoreOGC3DTilesLayer createCoreOGC3DTilesLayerFromHandle(long handle) {
    CoreOGC3DTilesLayer instance = null;
    if (handle != 0) {
      instance = new CoreOGC3DTilesLayer();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  private CoreOGC3DTilesLayer() {
    super();
  }

  /**
   * Creates an OGC3DTilesLayer for the given portal item.
   * 
   *
   * @param item of type CorePortalItem
   */
  public CoreOGC3DTilesLayer(CorePortalItem item) {
    super();
    long handle = 0;
    long javaItemIn = 0;
    // A null item is passed to native code as handle 0.
    if (item != null) {
      javaItemIn = item.getHandle();
    }
    handle = nativeCreateWithPortalItem(javaItemIn);
    setHandle(handle);
  }

  /**
   * Creates an OGC3DTilesLayer from the given URI.
   * 
   *
   * @param uri of type String
   */
  public CoreOGC3DTilesLayer(String uri) {
    super();
    long handle = 0;
    handle = nativeCreateWithURI(uri);
    setHandle(handle);
  }

  /**
   * The URI string.
   * 
   *
   * @return String value of the result
   */
  public String getURI() {
    String getURIResult = null;
    byte[] getURIInput;
    getURIInput = nativeGetURI(getHandle());
    // A null byte array from native code yields a null URI rather than an empty string.
    if (getURIInput != null) {
      try {
        getURIResult = new String(getURIInput, "UTF-8");
      } catch (java.io.UnsupportedEncodingException exception) {
        // UTF-8 always exists in Java, so this is reached only through the checked exception
        // contract.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
      }
    }
    return getURIResult;
  }

  /**
   * When non-zero, points in the 3D scene are translated along the up axis
   * by the given value.
   * 
   *
   * @return double value of the result
   */
  public double getAltitudeOffset() {
    double getAltitudeOffsetResult;
    getAltitudeOffsetResult = nativeGetAltitudeOffset(getHandle());
    return getAltitudeOffsetResult;
  }

  /**
   * When non-zero, points in the 3D scene are translated along the up axis
   * by the given value.
   * 
   *
   * @param newAltitudeOffset of type double
   */
  public void setAltitudeOffset(double newAltitudeOffset) {
    nativeSetAltitudeOffset(getHandle(), newAltitudeOffset);
  }

  /**
   * The key value pairs which will be appended to the URI when connecting
   * to the service.
   * 
   *
   * @return CoreDictionary object with the result
   */
  public CoreDictionary getCustomParameters() {
    CoreDictionary getCustomParametersResult = null;
    long getCustomParametersInput;
    getCustomParametersInput = nativeGetCustomParameters(getHandle());
    // Returns null if native code reports a zero dictionary handle.
    getCustomParametersResult = CoreDictionary.createCoreDictionaryFromHandle(getCustomParametersInput);
    return getCustomParametersResult;
  }

  /**
   * The key value pairs which will be appended to the URI when connecting
   * to the service.
   * 
   *
   * @param newCustomParameters of type CoreDictionary
   */
  public void setCustomParameters(CoreDictionary newCustomParameters) {
    long javaValIn = 0;
    // A null dictionary is sent as handle 0.
    if (newCustomParameters != null) {
      javaValIn = newCustomParameters.getHandle();
    }
    nativeSetCustomParameters(getHandle(), javaValIn);
  }

  /**
   * Whether the scene surface is considered solid. Used to determine if it
   * hides data rendered above it.
   * 
   *
   * @return boolean value of the result
   */
  public boolean getOccludeSurface() {
    boolean getOccludeSurfaceResult;
    getOccludeSurfaceResult = nativeGetOccludeSurface(getHandle());
    return getOccludeSurfaceResult;
  }

  /**
   * Whether the scene surface is considered solid. Used to determine if it
   * hides data rendered above it.
   * 
   *
   * @param newOccludeSurface of type boolean
   */
  public void setOccludeSurface(boolean newOccludeSurface) {
    nativeSetOccludeSurface(getHandle(), newOccludeSurface);
  }

  /**
   * Creates an OGC3DTilesLayer for the given portal item.
   * 
   *
   * @param portalItemHandle long native handle of a CorePortalItem
   *
   * @return long object handle
   */
  private static native long nativeCreateWithPortalItem(long portalItemHandle);

  /**
   * Creates an OGC3DTilesLayer from the given URI.
   * 
   *
   * @param uri String with the uri
   *
   * @return long object handle
   */
  private static native long nativeCreateWithURI(String uri);

  /**
   * When non-zero, points in the 3D scene are translated along the up axis
   * by the given value.
   * 
   * @param handle Core handle on which to execute method
   * @return double value of the result
   */
  private static native double nativeGetAltitudeOffset(long handle);

  /**
   * The key value pairs which will be appended to the URI when connecting
   * to the service.
   * 
   * @param handle Core handle on which to execute method
   * @return long value of the result
   */
  private static native long nativeGetCustomParameters(long handle);

  /**
   * Whether the scene surface is considered solid. Used to determine if it
   * hides data rendered above it.
   * 
   * @param handle Core handle on which to execute method
   * @return boolean value of the result
   */
  private static native boolean nativeGetOccludeSurface(long handle);

  /**
   * The URI string.
   * 
   * @param handle Core handle on which to execute method
   * @return byte[] value of the result
   */
  private static native byte[] nativeGetURI(long handle);

  /**
   * When non-zero, points in the 3D scene are translated along the up axis
   * by the given value.
   * 
   * @param handle Core handle on which to execute method
   * @param newAltitudeOffset of type double
   */
  private static native void nativeSetAltitudeOffset(long handle, double newAltitudeOffset);

  /**
   * The key value pairs which will be appended to the URI when connecting
   * to the service.
   * 
   * @param handle Core handle on which to execute method
   * @param newCustomParametersHandle long object handle
   */
  private static native void nativeSetCustomParameters(long handle, long newCustomParametersHandle);

  /**
   * Whether the scene surface is considered solid. Used to determine if it
   * hides data rendered above it.
   * 
   * @param handle Core handle on which to execute method
   * @param newOccludeSurface of type boolean
   */
  private static native void nativeSetOccludeSurface(long handle, boolean newOccludeSurface);
}
