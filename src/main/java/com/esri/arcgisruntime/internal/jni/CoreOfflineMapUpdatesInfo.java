/*
 * Wraps a native offline map updates info object by handle and exposes download and upload
 * availability, the scheduled updates download size and whether the mobile map package must be
 * reopened. Integer codes from the native calls are mapped to CoreOfflineUpdateAvailability. The
 * instance owns the handle and releases it once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapUpdatesInfo {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreOfflineMapUpdatesInfo createCoreOfflineMapUpdatesInfoFromHandle(long handle) {
    CoreOfflineMapUpdatesInfo instance = null;
    if (handle != 0) {
      instance = new CoreOfflineMapUpdatesInfo();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreOfflineMapUpdatesInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreOfflineUpdateAvailability getDownloadAvailability() {
    // fromValue accepts only -1, 0 and 1, so a code of 1 maps to NONE, while any code outside that
    // set throws UnsupportedOperationException.
    return CoreOfflineUpdateAvailability.fromValue(nativeGetDownloadAvailability(getHandle()));
  }

  public boolean getIsMobileMapPackageReopenRequired() {
    return nativeGetIsMobileMapPackageReopenRequired(getHandle());
  }

  /**
   * The size is returned exactly as the native call gives it; no unit conversion happens here.
   */
  public long getScheduledUpdatesDownloadSize() {
    return nativeGetScheduledUpdatesDownloadSize(getHandle());
  }

  public CoreOfflineUpdateAvailability getUploadAvailability() {
    return CoreOfflineUpdateAvailability.fromValue(nativeGetUploadAvailability(getHandle()));
  }

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdatesInfo.\n" + e.getMessage());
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
    // Runs at most once: the atomic flag stops a second dispose or the finalizer from destroying
    // the same handle, which is then zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  //region handle
  protected static native void nativeDestroy(long handle);
  private static native int nativeGetDownloadAvailability(long handle);
  private static native boolean nativeGetIsMobileMapPackageReopenRequired(long handle);
  private static native long nativeGetScheduledUpdatesDownloadSize(long handle);
  private static native int nativeGetUploadAvailability(long handle);
  //endregion handle

}
