/*
 * Owns one native rendering context tied to a CoreGeoView and forwards each lifecycle and drawing
 * call to native code, passing both its own handle and the view's handle. The constructor creates
 * the native context and leaves it paused, so it must be resumed before it renders; beginPulsing
 * registers it with PulseThread. dispose runs once only: it unregisters from PulseThread, pauses
 * with cache flushing, releases the native handle and zeroes it.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native rendering context that draws a {@link CoreGeoView}.
 */
public final class RenderingContext {

  private final CoreGeoView mGeoView;
  /**
   * Lets dispose run its release steps at most once, even when several threads call it at the same
   * time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private long mHandle;

  static {
    // Runs before any instance exists, so the runtime environment is initialized before the
    // constructor makes its first native call.
    ArcGISRuntimeEnvironment.initialize();
  }

  public RenderingContext(CoreGeoView geoView) {

    if (geoView == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geoView"));
    }

    mGeoView = geoView;

    mHandle = nativeCreate();
    // A zero handle means native creation failed, so construction stops here instead of keeping an
    // unusable object.
    if (mHandle == 0) {
      throw new RuntimeException("Failed to create a rendering context.");
    }

    pause();
  }

  final void beginPulsing() {
    PulseThread.add(this);
  }

  public final void resume() {
    nativeResume(mHandle, mGeoView.getHandle());
  }

  public final void pause() {
    nativePause(mHandle, mGeoView.getHandle(), false);
  }

  public final void pauseRecycle() {
    nativePause(mHandle, mGeoView.getHandle(), true);
  }

  public final void pulse() {
    nativePulse(mHandle, mGeoView.getHandle());
  }

  public final void drawMap(int width, int height, ByteBuffer result) {
    nativeDrawMap(mHandle, mGeoView.getHandle(), width, height, result);
  }

  public final void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      PulseThread.remove(this);
      // The pause passes true for flushCache, unlike pause(), before the handle is released.
      pauseRecycle();
      nativeRelease(mHandle);
      mHandle = 0;
    }
  }

  final native long nativeCreate();
  final native void nativeRelease(long handle);
  final native void nativeResume(long handle, long geoViewHandle);
  final native void nativePause(long handle, long geoViewHandle, boolean flushCache);
  final native void nativePulse(long handle, long geoViewHandle);
  final native void nativeDrawMap(long handle, long geoViewHandle, int width, int height, ByteBuffer result);
}
