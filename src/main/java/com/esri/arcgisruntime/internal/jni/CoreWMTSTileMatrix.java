/*
 * Wraps a single native WMTS tile matrix referenced by a long handle and exposes its identifier
 * and scale denominator through static native calls. Instances are created only through
 * createCoreWMTSTileMatrixFromHandle. dispose or the finalizer releases the handle exactly once
 * through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSTileMatrix {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle gives null; a non-zero one is adopted and later destroyed by this wrapper.
   */
  public static CoreWMTSTileMatrix createCoreWMTSTileMatrixFromHandle(long handle) {
    CoreWMTSTileMatrix ret = null;
    if (0L != handle) {
      ret = new CoreWMTSTileMatrix();
      if (0L != ret.mHandle) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }



  protected CoreWMTSTileMatrix() {
  }

  public long getHandle() {
    return mHandle;
  }

  public String getId() {
    String ret = null;

    // Native code returns UTF-8 bytes, or null, in which case the id is null.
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
   * Returned directly from native code with no conversion or range checks in Java.
   */
  public double getScaleDenominator() {
    return nativeGetScaleDenominator(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    // Disposal failures during finalization are logged to standard error and not rethrown.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMTSTileMatrix.\n" + e.getMessage());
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
    // compareAndSet makes disposal idempotent; the handle is zeroed so stale calls pass zero to
    // native code.
    if(mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }

      setHandle(0L);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetId(long handle);

  private static native double nativeGetScaleDenominator(long handle);
}
