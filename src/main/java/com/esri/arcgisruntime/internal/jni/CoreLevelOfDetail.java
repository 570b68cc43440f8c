package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class containing information about a level of detail (LOD) for a tiling scheme level.
 */

public class CoreLevelOfDetail  {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Gets the CoreLevelOfDetail object from native handle.
   *
   * @param handle to native corelevelofdetail object
   * @return instance of class
   */
  public static CoreLevelOfDetail createCoreLevelOfDetailFromHandle(long handle) {
    // A zero handle yields null, not a wrapper.
    CoreLevelOfDetail newObject = null;
    if (handle != 0) {
      newObject = new CoreLevelOfDetail();
      // Never true for the parameterless constructor; kept so a preassigned handle is not leaked.
      if (newObject.mHandle!= 0) {
        nativeDestroy(newObject.mHandle);
      }
      newObject.setHandle(handle);
    }
    return newObject;
  }

  static {
    // Loads the native runtime before any native method of this class is used.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreLevelOfDetail() {
  }

  /**
   * Creates a CoreLevelOfDetail.
   *
   * @param level Level of detail.
   * @param resolution Resolution in map units.
   * @param scale Scale relative to a 96 DPI display.
   */
  public CoreLevelOfDetail(int level, double resolution, double scale) {

    // The wrapper owns the created native object and releases it in dispose or finalize.
    setHandle(nativeCreateWith(level, resolution, scale));
  }

  // native methods
  private static native long nativeCreateWith(int level, double resolution, double scale);

  /**
   * Gets the handle value.
   *
   * @return the handle value
   */
  public long getHandle(){
    return mHandle;
  }

  protected static native void nativeDestroy(long handle);

  // native methods
  private static native int nativeGetLevel(long handle);

  // native methods
  private static native double nativeGetResolution(long handle);

  // native methods
  private static native double nativeGetScale(long handle);

  /**
   * Gets the level.  Ordinal number of level in the tiling scheme.
   *
   * @return level Level of detail.
   */
  public int getLevel(){

    return nativeGetLevel(getHandle());
  }

  /**
   * Gets the resolution. Resolution of level in the same units as the tiling scheme.
   *
   * @return resolution Resolution in map units.
   */
  public double getResolution(){

    // Every getter reads from native memory on each call; after dispose the handle is 0 and is
    // passed as is.
    return nativeGetResolution(getHandle());
  }

  /**
   * Gets the scale. Scale of level relative to a 96 DPI display.
   *
   * @return scale Scale relative to a 96 DPI display.
   */
  public double getScale(){

    return nativeGetScale(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases native memory if the owner forgot dispose(); errors are printed, not rethrown.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLevelOfDetail.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Disposes the resources held by the wrapped native object, if any.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Atomic flag makes disposal idempotent across dispose() and the finalizer thread.
    if(mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
