/*
 * Wraps a native WMTS tile matrix set referenced by a long handle and exposes its description,
 * extent, id, keywords, spatial reference, tile matrices, title and well-known scale set id. Each
 * getter calls a static native method with the handle. Strings are decoded from UTF-8 bytes, and
 * object results are wrapped through the matching createFromHandle factory, which gives the caller
 * a new wrapper to dispose. disposeInner, shared by dispose and the finalizer, destroys the handle
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSTileMatrixSet {

  /**
   * Shared by dispose and finalize so nativeDestroy runs at most once for this handle.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise the wrapper owns the handle and destroys it on
   * dispose or finalization.
   */
  public static CoreWMTSTileMatrixSet createCoreWMTSTileMatrixSetFromHandle(long handle) {
    CoreWMTSTileMatrixSet ret = null;
    if (0L != handle) {
      ret = new CoreWMTSTileMatrixSet();
      if (0L != ret.mHandle) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }



  protected CoreWMTSTileMatrixSet() {
  }

  public long getHandle() {
    return mHandle;
  }

  public String getDescription() {
    String ret = null;

    // A null byte array becomes a null string; otherwise the bytes are decoded as UTF-8.
    byte[] temp = nativeGetDescription(getHandle());

    if (null != temp) {
      try {
        ret = new String(temp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  /**
   * The extent is wrapped through CoreEnvelope.createCoreEnvelopeFromHandle as a new object on
   * each call.
   */
  public CoreEnvelope getExtent() {
    CoreEnvelope ret = null;
    long handle = nativeGetExtent(getHandle());
    ret = CoreEnvelope.createCoreEnvelopeFromHandle(handle);

    return ret;
  }

  public String getId() {
    String ret = null;

    byte[] temp = nativeGetId(getHandle());

    if (null != temp) {
      try {
        ret = new String(temp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  /**
   * Each call returns a new CoreArray over a fresh native handle; callers dispose it independently
   * of this set.
   */
  public CoreArray getKeywords() {
    CoreArray ret = null;
    long handle = nativeGetKeywords(getHandle());
    ret = CoreArray.createFromHandle(handle);

    return ret;
  }

  /**
   * Wrapped through CoreSpatialReference.createCoreSpatialReferenceFromHandle; a new object is
   * built on every call.
   */
  public CoreSpatialReference getSpatialReference() {
    CoreSpatialReference ret = null;
    long handle = nativeGetSpatialReference(getHandle());
    ret = CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);

    return ret;
  }

  /**
   * The tile matrices come back as a CoreArray, built the same way as getKeywords.
   */
  public CoreArray getTileMatrices() {
    CoreArray ret = null;
    long handle = nativeGetTileMatrices(getHandle());
    ret = CoreArray.createFromHandle(handle);

    return ret;
  }

  public String getTitle() {
    String ret = null;

    byte[] temp = nativeGetTitle(getHandle());

    if (null != temp) {
      try {
        ret = new String(temp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public String getWellKnownScaleSetId() {
    String ret = null;

    // A null result from native code, for example when no scale set is named, gives a null string
    // rather than an empty one.
    byte[] temp = nativeGetWellKnownScaleSetId(getHandle());

    if (null != temp) {
      try {
        ret = new String(temp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMTSTileMatrixSet.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Set the handle
   * @param handle the handle
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Disposes this instance and releases all managed and unmanaged resources.
   */
  public void dispose() {
    disposeInner();
  }

  /**
   * Disposes the internal runtime handle.
   */
  private void disposeInner() {
    // Only the first caller destroys the native object; mHandle is then zero.
    if(mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }

      setHandle(0L);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native long nativeGetExtent(long handle);

  private static native byte[] nativeGetId(long handle);

  private static native long nativeGetKeywords(long handle);

  private static native long nativeGetSpatialReference(long handle);

  private static native long nativeGetTileMatrices(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native byte[] nativeGetWellKnownScaleSetId(long handle);
}
