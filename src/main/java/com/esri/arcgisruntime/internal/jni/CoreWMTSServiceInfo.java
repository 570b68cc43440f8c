/*
 * Read-only wrapper over a native WMTS service description referenced by a long handle, typically
 * obtained through CoreWMTSService.getServiceInfo. Each getter passes the handle to a static
 * native call. String getters decode the returned UTF-8 bytes, and collection getters wrap the
 * returned handles in new CoreArray objects. dispose and the finalizer share disposeInner, which
 * destroys the handle once and then zeroes it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSServiceInfo {

  /**
   * Ensures the native handle is destroyed at most once across dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise the wrapper takes ownership of the handle and frees
   * it on dispose or finalization.
   */
  public static CoreWMTSServiceInfo createCoreWMTSServiceInfoFromHandle(long handle) {
    CoreWMTSServiceInfo ret = null;
    if (0L != handle) {
      ret = new CoreWMTSServiceInfo();
      if (0L != ret.mHandle) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }



  protected CoreWMTSServiceInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  public String getDescription() {
    String ret = null;

    // A null byte array gives a null description; other results are decoded as UTF-8.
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
   * Each call returns a new CoreArray wrapping a fresh native handle, which the caller should
   * dispose.
   */
  public CoreArray getKeywords() {
    CoreArray ret = null;
    long handle = nativeGetKeywords(getHandle());
    ret = CoreArray.createFromHandle(handle);

    return ret;
  }

  /**
   * The layer-info entries come back wrapped in a CoreArray; the element type is not fixed by this
   * method.
   */
  public CoreArray getLayerInfos() {
    CoreArray ret = null;
    long handle = nativeGetLayerInfos(getHandle());
    ret = CoreArray.createFromHandle(handle);

    return ret;
  }

  /**
   * The tile matrix sets come back as a new CoreArray, built the same way as getKeywords.
   */
  public CoreArray getTileMatrixSets() {
    CoreArray ret = null;
    long handle = nativeGetTileMatrixSets(getHandle());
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

  public String getVersion() {
    String ret = null;

    byte[] temp = nativeGetVersion(getHandle());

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
    // Errors are printed rather than rethrown so that super.finalize always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMTSServiceInfo.\n" + e.getMessage());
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
    // Only the first caller destroys the handle; afterwards mHandle is zero and later calls do
    // nothing.
    if(mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }

      setHandle(0L);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native long nativeGetKeywords(long handle);

  private static native long nativeGetLayerInfos(long handle);

  private static native long nativeGetTileMatrixSets(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native byte[] nativeGetVersion(long handle);
}
