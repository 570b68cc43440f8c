package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class of the KML styles that carry a color (icon, label, line and polygon styles). It owns
 * the native style handle and releases it once on dispose() or finalization.
 */
public class CoreKMLColorStyle {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * Set once by the first disposeInner() call; a later dispose() or finalization then does
   * nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates an instance of {@code CoreKMLColorStyle} from a handle to a native KMLColorStyle object; a 0 handle
   * gives null.
   */
  public static CoreKMLColorStyle createCoreKMLColorStyleFromHandle(long handle) {
    // The wrapper destroys this handle on dispose() or finalization, so one native handle must not
    // be wrapped twice, or it is destroyed twice.
    CoreKMLColorStyle ret = null;
    if (handle != 0) {
      ret = new CoreKMLColorStyle();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  protected CoreKMLColorStyle() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreKMLStyleType getObjectType() {
    return CoreKMLStyleType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor value) {
    nativeSetColor(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public CoreKMLColorMode getColorMode() {
    return CoreKMLColorMode.fromValue(nativeGetColorMode(getHandle()));
  }

  public void setColorMode(CoreKMLColorMode value) {
    // value must not be null: getValue() is read before the native call.
    nativeSetColorMode(getHandle(), value.getValue());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from the release are printed, not thrown, and super.finalize() still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLColorStyle.\n" + e.getMessage());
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
      // From here on every native call through getHandle() gets 0 instead of the released handle.
      setHandle(0);
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long value);
  private static native int nativeGetColorMode(long handle);
  private static native void nativeSetColorMode(long handle, int value);
  protected static native void nativeDestroy(long handle);
}
