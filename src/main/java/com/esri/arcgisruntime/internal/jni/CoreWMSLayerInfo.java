/*
 * Provides read-only access to a native WMS layer-info handle. Each getter passes the handle to a
 * static native method and converts the result: UTF-8 bytes become a String, handles are wrapped
 * as CoreEnvelope, CoreArray or CoreVector, and ints and booleans are returned as they are.
 * Because the constructor is protected, outside code obtains instances through
 * createCoreWMSLayerInfoFromHandle. dispose and finalize destroy the native handle at most once,
 * guarded by mDisposed, and then reset it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSLayerInfo implements CoreInstanceId {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a zero handle; otherwise it returns a new wrapper that adopts the handle,
   * after destroying any handle the fresh object already held.
   */
  public static CoreWMSLayerInfo createCoreWMSLayerInfoFromHandle(long handle) {
    CoreWMSLayerInfo object = null;

    if (handle != 0) {
      object = new CoreWMSLayerInfo();

      if (object.mHandle != 0) {
        CoreWMSLayerInfo.nativeDestroy(object.mHandle);
      }

      object.setHandle(handle);
    }

    return object;
  }

  protected CoreWMSLayerInfo() {
    super();
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Null bytes from native code give a null result; otherwise the bytes are decoded as UTF-8, and
   * an encoding failure is rethrown as ArcGISRuntimeException. getName and getTitle follow the
   * same steps.
   */
  public String getDescription() {
    String value = null;
    byte[] bytes = nativeGetDescription(getHandle());
    if (bytes != null) {
      try {
        value = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  public CoreEnvelope getExtent() {
    long retValueHandle = nativeGetExtent(getHandle());
    return CoreEnvelope.createCoreEnvelopeFromHandle(retValueHandle);
  }

  /**
   * Returns the raw native int; no range check is done here.
   */
  public int getFixedImageHeight() {
    return nativeGetFixedImageHeight(getHandle());
  }

  public int getFixedImageWidth() {
    return nativeGetFixedImageWidth(getHandle());
  }

  /**
   * Filled lazily by getInstanceId; volatile makes the cached value visible across threads.
   */
  private volatile Long mInstanceId;

  /**
   * The first call queries native code and caches the result as a Long, and later calls return the
   * cache. Two threads that both see null may each query native code, and the last write is the
   * one kept.
   */
  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      long handle = nativeGetInstanceId(this.getHandle());
      mInstanceId = new Long(handle);
    }

    return mInstanceId;
  }

  public CoreArray getKeywords() {
    long retValueHandle = nativeGetKeywords(getHandle());
    return CoreArray.createFromHandle(retValueHandle);
  }

  public String getName() {
    String value = null;
    byte[] bytes = nativeGetName(getHandle());
    if (bytes != null) {
      try {
        value = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  public boolean getOpaque() {
    return nativeGetOpaque(getHandle());
  }

  public boolean getQueryable() {
    return nativeGetQueryable(getHandle());
  }

  public CoreArray getSpatialReferences() {
    long retValueHandle = nativeGetSpatialReferences(getHandle());
    return CoreArray.createFromHandle(retValueHandle);
  }

  public CoreArray getStyles() {
    long retValueHandle = nativeGetStyles(getHandle());
    return CoreArray.createFromHandle(retValueHandle);
  }

  /**
   * Nested layer infos are returned as a vector wrapper around the returned handle.
   */
  public CoreVector getSublayerInfos() {
    long retValueHandle = nativeGetSublayerInfos(getHandle());
    return CoreVector.createCoreVectorFromHandle(retValueHandle);
  }

  public String getTitle() {
    String value = null;
    byte[] bytes = nativeGetTitle(getHandle());
    if (bytes != null) {
      try {
        value = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  /**
   * Teardown errors are printed instead of propagated, and super.finalize runs through finally in
   * every case.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - " + "exception thrown in finalizer of CoreWMSLayerInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Only the first call reaches this body. It destroys a nonzero handle and then sets it to 0, so
   * getters called after dispose pass 0 to native code.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreWMSLayerInfo.nativeDestroy(getHandle());
      }
        
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long instance);

  private static native byte[] nativeGetDescription(long instance);

  private static native long nativeGetExtent(long instance);

  private static native int nativeGetFixedImageHeight(long instance);

  private static native int nativeGetFixedImageWidth(long instance);

  private static native long nativeGetInstanceId(long instance);

  private static native long nativeGetKeywords(long instance);

  private static native byte[] nativeGetName(long instance);

  private static native boolean nativeGetOpaque(long instance);

  private static native boolean nativeGetQueryable(long instance);

  private static native long nativeGetSpatialReferences(long instance);

  private static native long nativeGetStyles(long instance);

  private static native long nativeGetSublayerInfos(long instance);

  private static native byte[] nativeGetTitle(long instance);

}
