/*
 * Wraps a native asset type handle. Its getters turn native integer codes into association
 * deletion-semantics and role constants, wrap handles for the categories array and the terminal
 * configuration, and decode the UTF-8 name. The code and container view scale are returned as the
 * native values. The instance ID is cached on first request. dispose or finalization frees the
 * native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssetType implements CoreInstanceId {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native pointer for this asset type. It is zero before setHandle and after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Starts null and is set on the first getInstanceId call. It is volatile so other threads see
   * the stored value.
   */
  private volatile Long mInstanceId;

  /**
   * CoreUtilityAssetGroup.getAssetType uses this to wrap its lookup result. A zero handle gives
   * null. Otherwise the new wrapper takes ownership of the handle.
   */
  public static CoreUtilityAssetType createCoreUtilityAssetTypeFromHandle(long nativeHandle) {
    CoreUtilityAssetType result = null;
    if (nativeHandle != 0) {
      result = new CoreUtilityAssetType();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

  protected CoreUtilityAssetType() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityAssociationDeletionSemantics getAssociationDeletionSemantics() {
    // The native int passes through the enum's fromValue, so the constant returned is whichever
    // one carries that code.
    return CoreUtilityAssociationDeletionSemantics
        .fromValue(nativeGetAssociationDeletionSemantics(getHandle()));
  }

  public CoreUtilityAssociationRole getAssociationRole() {
    return CoreUtilityAssociationRole
        .fromValue(nativeGetAssociationRole(getHandle()));
  }

  public CoreArray getCategories() {
    return CoreArray.createFromHandle(nativeGetCategories(getHandle()));
  }

  public int getCode() {
    return nativeGetCode(getHandle());
  }

  /**
   * The double from native code is returned unchanged.
   */
  public double getContainerViewScale() {
    return nativeGetContainerViewScale(getHandle());
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // The ID is fetched from native code only while the cache is null. After that the cached
      // Long is returned without touching the handle.
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public String getName() {
    String result = null;
    byte[] nativeResult = nativeGetName(getHandle());
    // A null array gives a null name. Otherwise the bytes are decoded as UTF-8, and an encoding
    // failure is rethrown as ArcGISRuntimeException.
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

  public CoreUtilityTerminalConfiguration getTerminalConfiguration() {
    // The terminal configuration handle comes from native code and is passed straight to that
    // type's factory for wrapping.
    return CoreUtilityTerminalConfiguration.createCoreUtilityTerminalConfigurationFromHandle(
        nativeGetTerminalConfiguration(getHandle()));
  }

  /**
   * Cleanup the native resources.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssetType.\n" + e.getMessage());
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
    // The once-only guard stops a dispose followed by finalization from destroying the same native
    // object twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native int nativeGetAssociationDeletionSemantics(long nativeHandle);

  private static native int nativeGetAssociationRole(long nativeHandle);

  private static native long nativeGetCategories(long nativeHandle);

  private static native int nativeGetCode(long nativeHandle);

  private static native double nativeGetContainerViewScale(long nativeHandle);

  private static native long nativeGetInstanceId(long nativeHandle);

  private static native byte[] nativeGetName(long nativeHandle);

  private static native long nativeGetTerminalConfiguration(long nativeHandle);

  protected static native void nativeDestroy(long mHandle);
}
