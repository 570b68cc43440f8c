/*
 * Wraps a native object holding offline map update capabilities behind a long handle and reads its
 * two boolean flags through static native calls. Instances come from the handle factory and own
 * that handle, which is released once, by dispose or by the finalizer, and then reset to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapUpdateCapabilities {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null when handle is 0. The protected constructor leaves mHandle at 0, so the destroy
   * branch does not run here, and the new object takes ownership of the given handle.
   */
  public static CoreOfflineMapUpdateCapabilities createCoreOfflineMapUpdateCapabilitiesFromHandle(long handle) {
    CoreOfflineMapUpdateCapabilities instance = null;
    if (handle != 0) {
      instance = new CoreOfflineMapUpdateCapabilities();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreOfflineMapUpdateCapabilities() {
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getSupportsScheduledUpdatesForFeatures() {
    return nativeGetSupportsScheduledUpdatesForFeatures(getHandle());
  }

  public boolean getSupportsSyncWithFeatureServices() {
    return nativeGetSupportsSyncWithFeatureServices(getHandle());
  }

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdateCapabilities.\n" + e.getMessage());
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
    // compareAndSet lets only the first of dispose and finalize destroy the native object, so it
    // is never freed twice; getters called afterwards pass handle 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  //region handle
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeGetSupportsScheduledUpdatesForFeatures(long handle);
  private static native boolean nativeGetSupportsSyncWithFeatureServices(long handle);
  //endregion handle

}
