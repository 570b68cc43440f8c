/*
 * Wraps a native line-of-sight analysis behind a long handle, exposing its target visibility and
 * display settings, and relays native visibility-change notifications to a Java listener.
 * setTargetVisibilityChangedCallback stores the listener weakly and records the native callback
 * handle. onTargetVisibilityChanged resolves that weak reference and forwards the decoded
 * visibility. dispose and finalize both go through disposeInner, whose atomic flag makes callback
 * teardown happen once.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLineOfSight extends CoreAnalysis {

  /**
   * Adopts an existing native handle, and a zero handle yields null. If the no-argument
   * construction already left a nonzero handle, it is destroyed before being overwritten so it is
   * not orphaned.
   */
  public static CoreLineOfSight createCoreLineOfSightFromHandle(long handle) {
    CoreLineOfSight result = null;
    if (handle != 0) {
      result = new CoreLineOfSight();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Guards disposeInner so callback teardown runs at most once, even if dispose and finalize race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private long mTargetVisibilityChangedCallbackHandle;

  /**
   * Held weakly, so registering does not keep the listener alive; once the listener is collected,
   * notifications are dropped.
   */
  private WeakReference<CoreTargetVisibilityChangedCallbackListener> mTargetVisibilityChangedCallbackListener;

  protected CoreLineOfSight() {
  }

  public CoreLineOfSightTargetVisibility getTargetVisibility() {
    return CoreLineOfSightTargetVisibility.fromValue(nativeGetTargetVisibility(getHandle()));
  }

  /**
   * The native call takes no handle, so it reads a setting that is not tied to any single
   * instance; the color and width setters below work the same way.
   */
  public static float getLineWidth() {
    return nativeGetLineWidth();
  }

  public static CoreColor getObstructedColor() {
    return CoreColor.createFromHandle(nativeGetObstructedColor());
  }

  public static CoreColor getVisibleColor() {
    return CoreColor.createFromHandle(nativeGetVisibleColor());
  }

  /**
   * Decodes the raw code with fromValue, which throws for anything other than 0, 1 or 2, then
   * forwards it only if the listener is still reachable.
   */
  protected void onTargetVisibilityChanged(int visibility) {
    CoreTargetVisibilityChangedCallbackListener listener =
        (mTargetVisibilityChangedCallbackListener != null) ?
            mTargetVisibilityChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.targetVisibilityChanged(CoreLineOfSightTargetVisibility.fromValue(visibility));
    }
  }

  public static void setLineWidth(float value) {
    nativeSetLineWidth(value);
  }

  public static void setObstructedColor(CoreColor value) {
    // A null color is sent as handle 0.
    nativeSetObstructedColor((value != null) ? value.getHandle() : 0);
  }

  public void setTargetVisibilityChangedCallback(CoreTargetVisibilityChangedCallbackListener
      value) {
    // Releases any earlier native registration first, so a null value simply unregisters and a new
    // value never leaves a stale callback handle behind.
    disposeTargetVisibilityChangedCallback();

    if (value != null) {
      mTargetVisibilityChangedCallbackListener = new WeakReference<>(value);
      mTargetVisibilityChangedCallbackHandle =
          nativeSetTargetVisibilityChangedCallback(mHandle, this);
    }
  }

  public static void setVisibleColor(CoreColor value) {
    nativeSetVisibleColor((value != null) ? value.getHandle() : 0);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception ex) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreLineOfSight.\n" +
              ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long value) {
    mHandle = value;
  }

  @Override
  public void dispose() {
    try {
      this.disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      this.disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    this.disposeTargetVisibilityChangedCallback();
  }

  private void disposeTargetVisibilityChangedCallback() {
    if (mTargetVisibilityChangedCallbackHandle != 0) {
      nativeDestroyLineOfSightTargetVisibilityChangedCallback(mHandle,
          mTargetVisibilityChangedCallbackHandle
      );
      mTargetVisibilityChangedCallbackHandle = 0;
      mTargetVisibilityChangedCallbackListener = null;
    }
  }

  private static native float nativeGetLineWidth();
  private static native long nativeGetObstructedColor();
  private static native int nativeGetTargetVisibility(long handle);
  private static native long nativeGetVisibleColor();
  private static native void nativeSetLineWidth(float value);
  private static native void nativeSetObstructedColor(long handle);
  private static native long nativeSetTargetVisibilityChangedCallback(long handle, Object listener);
  private static native void nativeDestroyLineOfSightTargetVisibilityChangedCallback(long handle,
      long callbackHandle
  );
  private static native void nativeSetVisibleColor(long handle);
}
