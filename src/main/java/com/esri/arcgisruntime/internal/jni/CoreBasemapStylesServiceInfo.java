/*
 * Read-only wrapper around a native basemap styles service info object, giving its URL, its
 * version string and a CoreArray of style information. Strings come back as UTF-8 decoded byte
 * arrays, or as null when native code returns none. The constructor creates no native object, so
 * instances get their handle through the handle factory, and the native object is freed once, by
 * dispose() or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents the basemap styles service information
 */
public class CoreBasemapStylesServiceInfo {
  
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. The protected constructor creates no native object, so mHandle is
   * still 0, the destroy branch is skipped, and nativeHandle is adopted directly.
   */
  public static CoreBasemapStylesServiceInfo createCoreBasemapStylesServiceInfoFromHandle(long nativeHandle) {
    CoreBasemapStylesServiceInfo object = null;
    
    if (nativeHandle != 0) {
      object = new CoreBasemapStylesServiceInfo();
      if (object.mHandle != 0) {
        nativeDestroy(object.mHandle);
      }
      object.setHandle(nativeHandle);
    }
    
    return object;
  }

  /**
   * Leaves mHandle at 0, so the wrapper becomes usable only after setHandle.
   */
  protected CoreBasemapStylesServiceInfo() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * Indicates the URL used to access the basemap styles service information
   */
  public String getURL() {
    byte[] bytes = nativeGetURL(getHandle());
    String ret = null;
    try {
      if (bytes != null) {
        ret = new String(bytes, "UTF-8");
      }
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;        
  }

  /**
   * Indicates the basemap styles information
   */
  public CoreArray getStylesInfo() {
    // Wraps the native array handle for the styles information in a CoreArray.
    return CoreArray.createFromHandle(nativeGetStylesInfo(getHandle()));
  }
  
  /**
   * Indicates the basemap style service version
   */
  public String getVersion() {
    // Decoded the same way as getURL: null bytes give null, and any other bytes are decoded as
    // UTF-8.
    byte[] bytes = nativeGetVersion(getHandle());
    String ret = null;
    try {
      if (bytes != null) {
        ret = new String(bytes, "UTF-8");
      }
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;        
  }
  
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBasemapStylesServiceInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet makes this idempotent; after it runs, the handle is 0 and getters pass 0 to
   * native code.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0) {
        nativeDestroy(this.getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetURL(long objectHandle);
  
  private static native byte[] nativeGetVersion(long objectHandle);

  private static native long nativeGetStylesInfo(long objectHandle);

}
