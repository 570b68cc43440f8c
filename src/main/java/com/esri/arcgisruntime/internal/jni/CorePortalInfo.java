/*
 * Wraps a native portal-info object held as a long handle, built either from a JSON string or from
 * an existing handle, and exposes its license info. Disposal, explicit or from finalize, destroys
 * the native object at most once and then sets the handle to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortalInfo
{
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes ownership of the given handle.
   */
  public static CorePortalInfo createCorePortalInfoFromHandle(long handle)
  {
    CorePortalInfo corePortalInfo = null;
    if (handle != 0x0L) {
      corePortalInfo = new CorePortalInfo();
      if (corePortalInfo.getHandle() != 0x0L) {
        nativeDestroy(corePortalInfo.getHandle());
      }
      corePortalInfo.setHandle(handle);
    }

    return corePortalInfo;
  }

  protected CorePortalInfo()
  {

  }

  public CorePortalInfo(String jsonString)
  {
    // The native object parsed from this JSON text is owned by this wrapper.
    setHandle(nativeCreateWithJSON(jsonString));
  }

  public long getHandle()
  {
    return mHandle;
  }

  public CoreLicenseInfo getLicenseInfo()
  {
    return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetLicenseInfo(getHandle()));
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native long nativeCreateWithJSON(String jsonString);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetLicenseInfo(long handle);

  /**
   * Exceptions from disposal are printed instead of propagated, so super.finalize is always
   * reached.
   */
  protected void finalize() throws Throwable
  {
    try {
      disposeInner();
    }

    catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CorePortalInfo.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected long mHandle;

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // Only the first of dispose and finalize passes this check and reaches nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0x0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0x0L);
    }
  }
}
