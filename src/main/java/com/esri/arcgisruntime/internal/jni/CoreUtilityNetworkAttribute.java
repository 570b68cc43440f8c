/*
 * Wraps a native network attribute handle and exposes its read-only properties (data type, domain,
 * name and three flags) through static native getters. Instances come from
 * createCoreUtilityNetworkAttributeFromHandle, and disposal destroys the handle at most once,
 * either explicitly or in finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkAttribute implements CoreInstanceId {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private volatile Long mInstanceId;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0; otherwise the new wrapper adopts the given handle rather than
   * creating a native object.
   */
  public static CoreUtilityNetworkAttribute createCoreUtilityNetworkAttributeFromHandle(long handle) {
    CoreUtilityNetworkAttribute instance = null;
    if (handle != 0) {
      instance = new CoreUtilityNetworkAttribute();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreUtilityNetworkAttribute() {
  }

  public long getHandle() {
    return mHandle;
  }

  //
  // Getters
  //
  public CoreUtilityNetworkAttributeDataType getDataType() {
    // The native int is mapped to the enum with fromValue.
    return CoreUtilityNetworkAttributeDataType.fromValue(nativeGetDataType(getHandle()));
  }

  public CoreDomain getDomain() {
    return CoreDomain.createFromHandle(nativeGetDomain(getHandle()));
  }

  public Long getInstanceId() {
    // Cached after the first native call and returned unchanged afterwards, including after
    // dispose.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public boolean getIsApportionable() {
    return nativeGetIsApportionable(getHandle());
  }

  public boolean getIsSubstitution() {
    return nativeGetIsSubstitution(getHandle());
  }

  public boolean getIsSystemDefined() {
    return nativeGetIsSystemDefined(getHandle());
  }

  public String getName() {
    String strNameToReturn = null;
    // Decodes UTF-8 bytes from native code; null bytes give null.
    byte[] bytes = nativeGetName(getHandle());
    if (bytes != null) {
      try {
        strNameToReturn = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return strNameToReturn;
  }

  public CoreUtilityNetworkAttribute getNetworkAttributeToSubstitute() {
    // Builds a new wrapper on each call, which the caller disposes independently of this one.
    return createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttributeToSubstitute(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkAttribute.\n" + e.getMessage());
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

  private void disposeInner() {
    // Only the first of dispose or finalize gets through; unlike CoreUtilityNetwork there are no
    // callbacks to unregister before destroying the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native int nativeGetDataType(long handle);

  private static native long nativeGetDomain(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsApportionable(long handle);

  private static native boolean nativeGetIsSubstitution(long handle);

  private static native boolean nativeGetIsSystemDefined(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetNetworkAttributeToSubstitute(long handle);

}
