package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Various ENC settings for display.
 * 
 * Settings here are used to control the display of ENC cells.
 */
public class CoreENCDisplaySettings {
  /**
   * A boolean flag to indicate whether this dispose() has been called and executed.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  static {
    // Loads the runtime before native methods are used.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts a native handle; zero gives null.
   */
  public static CoreENCDisplaySettings createCoreENCDisplaySettingsFromHandle(long handle) {
    CoreENCDisplaySettings result = null;
    if (handle != 0) {
      result = new CoreENCDisplaySettings();
      // The hidden constructor makes no native object, so this branch is normally skipped.
      if (result.getHandle() != 0) {
        nativeDestroy(result.getHandle());
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  private static native long nativeGetMarinerSettings(long handle);

  public CoreENCMarinerSettings getMarinerSettings() {
    // Each call wraps a new handle in a new Java object, which the caller must dispose separately
    // from this one.
    return CoreENCMarinerSettings.createCoreENCMarinerSettingsFromHandle(
        nativeGetMarinerSettings(getHandle()));
  }

  private static native long nativeGetTextGroupVisibilitySettings(long handle);

  public CoreENCTextGroupVisibilitySettings getTextGroupVisibilitySettings() {
    // Returns a fresh wrapper per call; a zero handle gives null.
    return CoreENCTextGroupVisibilitySettings
        .createCoreENCTextGroupVisibilitySettingsFromHandle(
            nativeGetTextGroupVisibilitySettings(getHandle()));
  }

  private static native long nativeGetViewingGroupSettings(long handle);

  public CoreENCViewingGroupSettings getViewingGroupSettings() {
    // Returns a fresh wrapper per call; a zero handle gives null.
    return CoreENCViewingGroupSettings
        .createCoreENCViewingGroupSettingsFromHandle(
            nativeGetViewingGroupSettings(getHandle()));
  }
  
  /**
   * Releases the native object if the caller never disposed it.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Call private method
      disposeInner();
    } catch(Exception ex) {
      // Log exception but don't let it bubble up here
      System.err.println("Error - exception thrown in finalizer of CoreENCDisplaySettings.\n" + ex.getMessage());
      // Exceptions are not rethrown, so super.finalize always runs.
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Default constructor hidden: This class is not instantiable except by internal code
   */
  protected CoreENCDisplaySettings() {}

  /**
   * Sets the handle. This is only used internally.
   * 
   * @param handle
   *          the handle to set
   */
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /**
   * Dispose of the native resources associated with this object. Once disposed, the object cannot be reused.
   */
  public void dispose() {
    disposeInner();
  }

  protected static native void nativeDestroy(long handle);
  
  /**
   * Checks a flag to ensure that disposal is only performed once per object instance, then destroys the
   * native object.
   */
  private void disposeInner() {
    // Check whether dispose has already been called at least once in this object instance
    if (mDisposed.compareAndSet(false, true)) {
      // Call final destructor
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }  
}
