/*
 * Keeps a native load-settings object behind a long handle and exposes its feature request,
 * service session, tiling, per-geometry rendering-mode and advanced-symbology options as Java
 * getters and setters. Enum values cross the native boundary as ints: getters map them back with
 * fromValue, and setters send getValue(). The handle comes either from nativeCreate in the public
 * constructor or from the static factory, which adopts an existing native object. dispose() and
 * the finalizer share disposeInner, which frees the native object once and leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around the native load settings that a map or scene applies to the layers it loads.
 */
public class CoreLoadSettings {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * Flipped from false to true by the first disposeInner call; compareAndSet makes the test and
   * the set one atomic step, so a dispose() on an app thread and the finalizer thread cannot both
   * reach nativeDestroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates an instance of {@code CoreLoadSettings} from a handle to a native LoadSettings object; a 0 handle
   * gives null.
   */
  public static CoreLoadSettings createCoreLoadSettingsFromHandle(long handle) {
    CoreLoadSettings ret = null;
    if (handle != 0) {
      ret = new CoreLoadSettings();
      // The no-argument constructor has already made a fresh native object through nativeCreate;
      // it is destroyed here before the given handle is adopted, so adopting a handle does not
      // leak that throwaway object.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      // From here the wrapper owns the given handle and destroys it on dispose() or finalization.
      ret.setHandle(handle);
    }
    return ret;
  }

  public CoreLoadSettings() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Reads the native int and maps it with fromValue; after dispose() the handle passed here is 0.
   */
  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  public CoreFeatureServiceSessionType getFeatureServiceSessionType() {
    return CoreFeatureServiceSessionType.fromValue(nativeGetFeatureServiceSessionType(getHandle()));
  }

  public CoreFeatureTilingMode getFeatureTilingMode() {
    return CoreFeatureTilingMode.fromValue(nativeGetFeatureTilingMode(getHandle()));
  }

  public CoreFeatureRenderingMode getPreferredPointFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPointFeatureRenderingMode(getHandle()));
  }

  public CoreFeatureRenderingMode getPreferredPolygonFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPolygonFeatureRenderingMode(getHandle()));
  }

  public CoreFeatureRenderingMode getPreferredPolylineFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPolylineFeatureRenderingMode(getHandle()));
  }

  public boolean getUseAdvancedSymbology() {
    return nativeGetUseAdvancedSymbology(getHandle());
  }

  /**
   * value must not be null, since getValue() is called on it before the native call; the same
   * holds for every enum setter below.
   */
  public void setFeatureRequestMode(CoreFeatureRequestMode value) {
    nativeSetFeatureRequestMode(getHandle(), value.getValue());
  }

  public void setFeatureServiceSessionType(CoreFeatureServiceSessionType value) {
    nativeSetFeatureServiceSessionType(getHandle(), value.getValue());
  }

  public void setFeatureTilingMode(CoreFeatureTilingMode value) {
    nativeSetFeatureTilingMode(getHandle(), value.getValue());
  }

  public void setPreferredPointFeatureRenderingMode(CoreFeatureRenderingMode value) {
    nativeSetPreferredPointFeatureRenderingMode(getHandle(), value.getValue());
  }

  public void setPreferredPolygonFeatureRenderingMode(CoreFeatureRenderingMode value) {
    nativeSetPreferredPolygonFeatureRenderingMode(getHandle(), value.getValue());
  }

  public void setPreferredPolylineFeatureRenderingMode(CoreFeatureRenderingMode value) {
    nativeSetPreferredPolylineFeatureRenderingMode(getHandle(), value.getValue());
  }

  public void setUseAdvancedSymbology(boolean value) {
    nativeSetUseAdvancedSymbology(getHandle(), value);
  }

  @Override
  protected void finalize() throws Throwable {
    // Exceptions from disposal are printed to standard error instead of escaping the finalizer,
    // and super.finalize() still runs in the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLoadSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Only stores the handle and releases nothing; whatever native object the old handle held must
   * be freed first, as the factory does.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      // A 0 handle means there is no native object to destroy; the handle is then zeroed so later
      // getters pass 0 rather than a freed handle.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native int nativeGetFeatureRequestMode(long handle);
  private static native int nativeGetFeatureServiceSessionType(long handle);
  private static native int nativeGetFeatureTilingMode(long handle);
  private static native int nativeGetPreferredPointFeatureRenderingMode(long handle);
  private static native int nativeGetPreferredPolygonFeatureRenderingMode(long handle);
  private static native int nativeGetPreferredPolylineFeatureRenderingMode(long handle);
  private static native boolean nativeGetUseAdvancedSymbology(long handle);
  private static native void nativeSetFeatureRequestMode(long handle, int value);
  private static native void nativeSetFeatureServiceSessionType(long handle, int value);
  private static native void nativeSetFeatureTilingMode(long handle, int value);
  private static native void nativeSetPreferredPointFeatureRenderingMode(long handle, int value);
  private static native void nativeSetPreferredPolygonFeatureRenderingMode(long handle, int value);
  private static native void nativeSetPreferredPolylineFeatureRenderingMode(long handle, int value);
  private static native void nativeSetUseAdvancedSymbology(long handle, boolean value);
  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
}
