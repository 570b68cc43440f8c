/*
 * Wraps a native label-properties object through a long handle and exposes two boolean flags,
 * animation and labeling, whose reads and writes go straight to native code. Instances come from a
 * constructor, which creates a new native object, or from createCoreViewLabelPropertiesFromHandle,
 * which adopts an existing one. The native object is released once, by dispose or by the
 * finalizer, and the handle then reads as zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreViewLabelProperties {

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a zero handle. Otherwise the no-argument constructor first creates its own
   * native object, which is destroyed here before the given handle replaces it, so the result
   * holds only the adopted object.
   */
  public static CoreViewLabelProperties createCoreViewLabelPropertiesFromHandle(long handle) {
    CoreViewLabelProperties ret = null;
    if (handle != 0) {
      ret = new CoreViewLabelProperties();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  public CoreViewLabelProperties() {
    this.setHandle(nativeCreate());
  }

  public CoreViewLabelProperties(boolean isAnimationEnabled, boolean isLabelingEnabled) {
    this.setHandle(nativeCreateWithParameters(isAnimationEnabled, isLabelingEnabled));
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getIsAnimationEnabled() {
    return nativeGetIsAnimationEnabled(getHandle());
  }

  public void setIsAnimationEnabled(boolean isAnimationEnabled) {
    nativeSetIsAnimationEnabled(getHandle(), isAnimationEnabled);
  }

  public boolean getIsLabelingEnabled() {
    return nativeGetIsLabelingEnabled(getHandle());
  }

  public void setIsLabelingEnabled(boolean isLabelingEnabled) {
    nativeSetIsLabelingEnabled(getHandle(), isLabelingEnabled);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreViewLabelProperties.\n" + e.getMessage());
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
    // compareAndSet lets only the first of dispose and finalize destroy the native object, so it
    // is never destroyed twice, even when both run.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeCreate();
  private static native long nativeCreateWithParameters(boolean isAnimationEnabled, boolean isLabelingEnabled);
  protected static native void nativeDestroy(long nativeHandle);
  private static native boolean nativeGetIsAnimationEnabled(long nativeHandle);
  private static native boolean nativeGetIsLabelingEnabled(long nativeHandle);
  private static native void nativeSetIsAnimationEnabled(long nativeHandle, boolean isAnimationEnabled);
  private static native void nativeSetIsLabelingEnabled(long nativeHandle, boolean isLabelingEnabled);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
}
