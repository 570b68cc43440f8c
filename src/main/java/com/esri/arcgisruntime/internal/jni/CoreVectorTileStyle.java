/*
 * Wraps a native vector tile style that exposes two strings, its source URI and its version. Each
 * string arrives as bytes from the native side and is decoded as UTF-8, and null bytes give null.
 * Instances come from the handle factory, and dispose or the finalizer releases the native object
 * at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorTileStyle {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle gives null; CoreVectorTileSourceInfo.getDefaultStyle builds its result this way.
   */
  public static CoreVectorTileStyle createCoreVectorTileStyleFromHandle(long handle) {
    CoreVectorTileStyle obj = null;
    if (handle != 0) {
      obj = new CoreVectorTileStyle();
      if (obj.mHandle != 0) {
        nativeDestroy(obj.mHandle);
      }
      obj.setHandle(handle);
    }
    return obj;
  }
  protected CoreVectorTileStyle() {
  }

  protected long mHandle;
  public long getHandle() { return mHandle; }

  //C++ Function: GetSourceURI
  public String getSourceURI() {
    String result = null;
    // The JVM must support UTF-8, so the catch only rewraps a checked exception in the runtime's
    // exception type.
    byte[] dirBuf = nativeGetSourceURI(getHandle());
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
  private static native byte[] nativeGetSourceURI(long handle);

  //C++ Function: GetVersion
  public String getVersion() {
    String result = null;
    // Decoded the same way as getSourceURI.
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

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVectorTileStyle.\n" + e.getMessage());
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
   * The atomic flag makes disposal run once, whether dispose or the finalizer gets there first.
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
