/*
 * Wraps a native offline-map generation result behind a long handle and exposes its error flag,
 * per-layer and per-table error dictionaries, mobile map package and offline map through static
 * native calls. The factory adopts a handle produced by native code, and every getter passes that
 * handle on. The handle is released once, by dispose or by the finalizer, whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateOfflineMapResult {

  static {
    // Runs runtime environment setup when the class is first loaded, so it has happened before any
    // static native method here is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  /**
   * Starts false and flips to true on the first release, so the native destroy can happen at most
   * once.
   */
  private final AtomicBoolean mDisposed;

  /**
   * Returns null for a zero handle. Otherwise it returns a new wrapper that takes ownership of the
   * given handle without creating a new native object.
   */
  public static CoreGenerateOfflineMapResult createCoreGenerateOfflineMapResultFromHandle(long handle) {
    CoreGenerateOfflineMapResult object = null;
    if (handle != 0) {
      object = new CoreGenerateOfflineMapResult();

      if (object.mHandle != 0) {
        CoreGenerateOfflineMapResult.nativeDestroy(object.mHandle);
      }
      object.setHandle(handle);
    }
    return object;
  }

  protected CoreGenerateOfflineMapResult() {
    mDisposed = new AtomicBoolean(false);
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getHasErrors() {
    return CoreGenerateOfflineMapResult.nativeGetHasErrors(getHandle());
  }

  public CoreDictionary getLayerErrors() {
    // Each call builds a fresh wrapper around the handle that native code returns rather than
    // caching one.
    return CoreDictionary.createCoreDictionaryFromHandle(CoreGenerateOfflineMapResult.nativeGetLayerErrors(getHandle()));
  }

  public CoreMobileMapPackage getMobileMapPackage() {
    return CoreMobileMapPackage.createCoreMobileMapPackageFromHandle(CoreGenerateOfflineMapResult.nativeGetMobileMapPackage(getHandle()));
  }

  public CoreMap getOfflineMap() {
    return CoreMap.createCoreMapFromHandle(CoreGenerateOfflineMapResult.nativeGetOfflineMap(getHandle()));
  }

  public CoreDictionary getTableErrors() {
    return CoreDictionary.createCoreDictionaryFromHandle(CoreGenerateOfflineMapResult.nativeGetTableErrors(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from the release are printed rather than rethrown, and super.finalize still
      // runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapResult.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long h) {
    mHandle = h;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller, dispose or finalize, destroy the native object,
    // and later calls do nothing. The handle is then zeroed, so getHandle returns 0 from then on.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreGenerateOfflineMapResult.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  // native destroy method
  protected static native void nativeDestroy(long nativeHandle);

  private static native boolean nativeGetHasErrors(long handle);
  private static native long nativeGetLayerErrors(long handle);
  private static native long nativeGetMobileMapPackage(long handle);
  private static native long nativeGetOfflineMap(long handle);
  private static native long nativeGetTableErrors(long handle);
}
