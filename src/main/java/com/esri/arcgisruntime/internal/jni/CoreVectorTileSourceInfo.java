/*
 * Read-only wrapper over a native description of a vector tile source; because its constructor is
 * protected, instances come from the handle factory, as in the tile cache's getSourceInfo. Each
 * getter passes the stored handle to a native call. Strings come back as bytes and are decoded as
 * UTF-8, object results are wrapped through each type's own handle factory, and numbers and flags
 * are returned as they are. dispose or the finalizer destroys the native object at most once and
 * then zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorTileSourceInfo {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle gives null, so a source info the native side cannot supply reaches the caller as
   * null.
   */
  public static CoreVectorTileSourceInfo createCoreVectorTileSourceInfoFromHandle(long handle) {
    CoreVectorTileSourceInfo obj = null;
    if (handle != 0) {
      obj = new CoreVectorTileSourceInfo();
      if (obj.mHandle != 0) {
        nativeDestroy(obj.mHandle);
      }
      obj.setHandle(handle);
    }
    return obj;
  }
  protected CoreVectorTileSourceInfo() {
  }

  protected long mHandle;
  public long getHandle() { return mHandle; }

  //C++ Function: GetURI
  public String getURI() {
    String result = null;
    // Null bytes give null; other bytes are decoded as UTF-8. The JVM must support UTF-8, so the
    // catch only rewraps a checked exception in the runtime's exception type.
    byte[] dirBuf = nativeGetURI(getHandle());
    if (dirBuf != null) {
      try {
        result = new String(dirBuf, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  private static native byte[] nativeGetURI(long handle);

  //C++ Function: GetDefaultStyle
  public CoreVectorTileStyle getDefaultStyle() {
    // Each call wraps the returned handle in a new CoreVectorTileStyle, or gives null for a zero
    // handle, so repeated calls give separate Java wrappers.
    return CoreVectorTileStyle.createCoreVectorTileStyleFromHandle(nativeGetDefaultStyle(getHandle()));
  }
  private static native long nativeGetDefaultStyle(long handle);

  //C++ Function: GetDefaultStyleURI
  public String getDefaultStyleURI() {
    String result = null;
    // Decoded the same way as getURI: null bytes give null.
    byte[] dirBuf = nativeGetDefaultStyleURI(getHandle());
    if (dirBuf != null) {
      try {
        result = new String(dirBuf, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  private static native byte[] nativeGetDefaultStyleURI(long handle);

  //C++ Function: GetExportTilesAllowed
  public boolean getExportTilesAllowed() {
    return nativeGetExportTilesAllowed(getHandle());
  }
  private static native boolean nativeGetExportTilesAllowed(long handle);

  //C++ Function: GetFullExtent
  public CoreEnvelope getFullExtent() {
    // The full and initial extents are each wrapped by CoreEnvelope's factory, so either may be
    // null when the native side returns handle 0.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }
  private static native long nativeGetFullExtent(long handle);

  //C++ Function: GetInitialExtent
  public CoreEnvelope getInitialExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
  }
  private static native long nativeGetInitialExtent(long handle);

  //C++ Function: GetLevelsOfDetail
  public CoreArray getLevelsOfDetail() {
    // Returned as an untyped CoreArray, so callers must know which element type the native array
    // holds.
    return CoreArray.createFromHandle(nativeGetLevelsOfDetail(getHandle()));
  }
  private static native long nativeGetLevelsOfDetail(long handle);

  //C++ Function: GetMaxExportTilesCount
  public int getMaxExportTilesCount() {
    return nativeGetMaxExportTilesCount(getHandle());
  }
  private static native int nativeGetMaxExportTilesCount(long handle);

  //C++ Function: GetMaxScale
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }
  private static native double nativeGetMaxScale(long handle);

  //C++ Function: GetMinScale
  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }
  private static native double nativeGetMinScale(long handle);

  //C++ Function: GetName
  public String getName() {
    String result = null;
    // Decoded the same way as getURI.
    byte[] dirBuf = nativeGetName(getHandle());
    if (dirBuf != null) {
      try {
        result = new String(dirBuf, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  private static native byte[] nativeGetName(long handle);

  //C++ Function: GetOrigin
  public CorePoint getOrigin() {
    return CorePoint.createCorePointFromHandle(nativeGetOrigin(getHandle()));
  }
  private static native long nativeGetOrigin(long handle);

  //C++ Function: GetSpatialReference
  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  //C++ Function: GetVersion
  public String getVersion() {
    String result = null;
    // Decoded the same way as getURI.
    byte[] dirBuf = nativeGetVersion(getHandle());
    if (dirBuf != null) {
      try {
        result = new String(dirBuf, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  private static native byte[] nativeGetVersion(long handle);

  //C++ Function: Destroy
  protected static native void nativeDestroy(long handle);

  /**
   * Runs disposeInner if dispose was never called; exceptions are printed so super.finalize still
   * runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVectorTileSourceInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() { disposeInner(); }

  /**
   * Shared by dispose and finalize; compareAndSet lets only the first caller destroy the native
   * object, so the destroy never runs twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

}
