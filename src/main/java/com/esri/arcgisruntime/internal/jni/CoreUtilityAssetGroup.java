/*
 * Wraps a native asset group handle and reads its code, UTF-8 name, array of asset types, and
 * single asset types looked up by string code. Each returned object is wrapped by its own factory
 * around a handle from native code. The native instance ID is cached on first request to satisfy
 * CoreInstanceId. dispose or finalization releases the native object once, through the same
 * compareAndSet guard.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssetGroup implements CoreInstanceId {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native pointer for this group. It is zero before setHandle runs and after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Starts null and is filled on the first getInstanceId call. volatile makes a value written by
   * one thread visible to other threads.
   */
  private volatile Long mInstanceId;

  /**
   * Returns null for handle zero. Otherwise the new wrapper, whose own handle is still zero, takes
   * ownership of nativeHandle.
   */
  public static CoreUtilityAssetGroup createCoreUtilityAssetGroupFromHandle(long nativeHandle) {
    CoreUtilityAssetGroup result = null;
    if (nativeHandle != 0) {
      result = new CoreUtilityAssetGroup();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

  protected CoreUtilityAssetGroup() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getAssetTypes() {
    return CoreArray.createFromHandle(nativeGetAssetTypes(getHandle()));
  }

  public int getCode() {
    return nativeGetCode(getHandle());
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Only the first call crosses into native code. Later calls return the cached Long, even
      // after dispose has zeroed the handle.
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public String getName() {
    String result = null;
    byte[] nativeResult = nativeGetName(getHandle());
    // A null byte array from native code gives a null name. Otherwise the bytes are decoded as
    // UTF-8.
    if (nativeResult != null) {
      try {
        result = new String(nativeResult, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  /**
   * The code string goes directly to native code. A zero handle from the lookup becomes null,
   * because createCoreUtilityAssetTypeFromHandle returns null for zero.
   */
  public CoreUtilityAssetType getAssetType(String code) {
    return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle(), code));
  }

  /**
   * Cleanup the native resources.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssetGroup.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Dispose the native resources.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of dispose and the finalizer gets past compareAndSet. The native destroy
    // therefore runs at most once, and the handle is then zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeGetAssetType(long nativeHandle, String code);

  private static native long nativeGetAssetTypes(long nativeHandle);

  private static native int nativeGetCode(long nativeHandle);

  private static native long nativeGetInstanceId(long nativeHandle);

  private static native byte[] nativeGetName(long nativeHandle);

  protected static native void nativeDestroy(long mHandle);
}
