/*
 * Wraps a native set of tile cache export parameters: the public constructor creates a native
 * object, the factory adopts an existing handle, and each getter or setter forwards to a static
 * native method keyed by that handle. The handle is released once, by whichever of dispose() and
 * the finalizer runs first, and reads 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around the native parameters of a tile cache export.
 */
public class CoreExportTileCacheParameters {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * Flips to true on the first release attempt and stays set after the handle is cleared, so a
   * repeat call finds nothing to do.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates an instance of {@code CoreExportTileCacheParameters} from a handle to a native ExportTileCacheParameters object; a 0 handle
   * gives null.
   */
  public static CoreExportTileCacheParameters createCoreExportTileCacheParametersFromHandle(long handle) {
    CoreExportTileCacheParameters ret = null;
    if (handle != 0) {
      ret = new CoreExportTileCacheParameters();
      // The public constructor has already made a native object through nativeCreate(), so that
      // object is destroyed here before the wrapper adopts the given handle; without this step it
      // would never be released.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  public CoreExportTileCacheParameters() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  public void setAreaOfInterest(CoreGeometry value) {
    // A null geometry is sent as handle 0L.
    nativeSetAreaOfInterest(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public float getCompressionQuality() {
    return nativeGetCompressionQuality(getHandle());
  }

  public void setCompressionQuality(float value) {
    nativeSetCompressionQuality(getHandle(), value);
  }

  public CoreVector getLevelIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLevelIds(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed rather than thrown so super.finalize() still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheParameters.\n" + e.getMessage());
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
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeGetAreaOfInterest(long handle);
  private static native void nativeSetAreaOfInterest(long handle, long value);
  private static native float nativeGetCompressionQuality(long handle);
  private static native void nativeSetCompressionQuality(long handle, float value);
  private static native long nativeGetLevelIds(long handle);
  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
}
