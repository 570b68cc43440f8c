/*
 * Wraps a native offline settings object by handle and reads its attachment sync direction, online
 * layers and tables, reference basemap filename, layer attachment option and editable-layer schema
 * flag. Enum getters map native ints through fromValue, array getters wrap a returned handle in
 * CoreArray, and the filename arrives as UTF-8 bytes that are decoded here. The instance owns the
 * handle, which dispose or the finalizer frees once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineSettings {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Gives null for handle 0; otherwise the new instance, whose constructor sets no handle, adopts
   * the given one.
   */
  public static CoreOfflineSettings createCoreOfflineSettingsFromHandle(long handle) {
    CoreOfflineSettings instance = null;
    if (handle != 0) {
      instance = new CoreOfflineSettings();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreOfflineSettings() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }

  /**
   * The native call returns a handle rather than elements, and CoreArray.createFromHandle turns it
   * into the Java-side wrapper.
   */
  public CoreArray getOnlineLayers() {
    return CoreArray.createFromHandle(nativeGetOnlineLayers(getHandle()));
  }

  public CoreArray getOnlineTables() {
    return CoreArray.createFromHandle(nativeGetOnlineTables(getHandle()));
  }

  public String getReferenceBasemapFilename() {
    String value = null;
    // A null byte array from the native call yields a null String; otherwise the bytes are decoded
    // as UTF-8.
    byte[] valueUTF8 = nativeGetReferenceBasemapFilename(getHandle());
    if (valueUTF8 != null) {
      try {
        value = new String(valueUTF8, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as an ArcGISRuntimeException carrying the
        // user-defined failure code, with the original exception kept as the cause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return value;
  }

  public CoreReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return CoreReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
  }

  public boolean getReturnSchemaOnlyForEditableLayers() {
    return nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
  }

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long mHandle) {
    this.mHandle = mHandle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag makes disposal idempotent across dispose and finalize, and the handle is
    // zeroed afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  //region handle
  protected static native void nativeDestroy(long handle);
  private static native int nativeGetAttachmentSyncDirection(long handle);
  private static native long nativeGetOnlineLayers(long handle);
  private static native long nativeGetOnlineTables(long handle);
  private static native byte[] nativeGetReferenceBasemapFilename(long handle);
  private static native int nativeGetReturnLayerAttachmentOption(long handle);
  private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle);
  //endregion handle

}
