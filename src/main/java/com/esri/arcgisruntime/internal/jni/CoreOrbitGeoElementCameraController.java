/*
 * Wraps a native orbit camera controller that keeps the camera circling a target element, keyed by
 * the native handle held in mHandle. Each property getter and setter passes getHandle() to a
 * static native function and caches nothing in Java. Three change events (distance, heading
 * offset, pitch offset) are registered natively with this object as the delegate, and each keeps a
 * weakly held listener plus a native registration handle. Disposal and finalization share one
 * atomic flag, so the callbacks are unregistered at most once, before the base class dispose runs.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOrbitGeoElementCameraController extends CoreCameraController {

  /**
   * Set by the first of dispose() or finalize() to arrive, so callback teardown cannot run twice
   * even if both happen or two threads race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Held weakly so that registering does not keep the listener alive; once it is collected, events
   * are dropped without error.
   */
  private WeakReference<CoreDistanceChangedCallbackListener> mCameraDistanceChangedCallbackListener;
  /**
   * Native registration handle for the distance callback; 0 means nothing is registered, and the
   * dispose method uses that as its guard.
   */
  private long mCameraDistanceChangedCallbackHandle;
  /**
   * Same listener and handle pairing as the distance callback, here for heading offset changes.
   */
  private WeakReference<CoreCameraControllerHeadingChangedCallbackListener> mCameraHeadingOffsetChangedCallbackListener;
  private long mCameraHeadingOffsetChangedCallbackHandle;
  /**
   * Same pairing again, for pitch offset changes.
   */
  private WeakReference<CorePitchChangedCallbackListener> mCameraPitchOffsetChangedCallbackListener;
  private long mCameraPitchOffsetChangedCallbackHandle;
  /**
   * Wraps an existing native object and returns null when the handle is 0. The private constructor
   * creates no native object, but if mHandle is nonzero at this point it is destroyed first,
   * because setHandle only overwrites the field and would otherwise lose it.
   */
  public static CoreOrbitGeoElementCameraController createCoreOrbitGeoElementCameraControllerFromHandle(long handle) {
    CoreOrbitGeoElementCameraController cppProxy = null;
    if (handle != 0) {
      cppProxy = new CoreOrbitGeoElementCameraController();
      if (cppProxy.mHandle != 0) {
        nativeDestroy(cppProxy.mHandle);
      }
      cppProxy.setHandle(handle);
    }
    return cppProxy;
  }

  /**
   * Used only by the factory above; allocates no native object.
   */
  private CoreOrbitGeoElementCameraController() {
  }

  /**
   * A null target is sent to native code as handle 0; the new native handle is stored through
   * setHandle.
   */
  public CoreOrbitGeoElementCameraController(CoreElement target, double cameraDistance) {
    setHandle(nativeCreateWithTargetAndCameraDistance(target != null ? target.getHandle() : 0, cameraDistance));
  }

  /**
   * Reads the live native value on every call, so changes made natively, such as by interaction or
   * animation, show at once.
   */
  public double getCameraDistance() {
    return nativeGetCameraDistance(getHandle());
  }

  public void setCameraDistance(double cameraDistance) {
    nativeSetCameraDistance(getHandle(), cameraDistance);
  }

  public double getCameraHeadingOffset() {
    return nativeGetCameraHeadingOffset(getHandle());
  }

  public void setCameraHeadingOffset(double cameraHeadingOffset) {
    nativeSetCameraHeadingOffset(getHandle(), cameraHeadingOffset);
  }

  public double getCameraPitchOffset() {
    return nativeGetCameraPitchOffset(getHandle());
  }

  public void setCameraPitchOffset(double cameraPitchOffset) {
    nativeSetCameraPitchOffset(getHandle(), cameraPitchOffset);
  }

  public boolean getIsAutoHeadingEnabled() {
    return nativeGetIsAutoHeadingEnabled(getHandle());
  }

  public void setIsAutoHeadingEnabled(boolean enabled) {
    nativeSetIsAutoHeadingEnabled(getHandle(), enabled);
  }

  public boolean getIsAutoPitchEnabled() {
    return nativeGetIsAutoPitchEnabled(getHandle());
  }

  public void setIsAutoPitchEnabled(boolean enabled) {
    nativeSetIsAutoPitchEnabled(getHandle(), enabled);
  }

  public boolean getIsAutoRollEnabled() {
    return nativeGetIsAutoRollEnabled(getHandle());
  }

  public void setIsAutoRollEnabled(boolean enabled) {
    nativeSetIsAutoRollEnabled(getHandle(), enabled);
  }

  public boolean getIsCameraDistanceInteractive() {
    return nativeGetIsCameraDistanceInteractive(getHandle());
  }

  public void setIsCameraDistanceInteractive(boolean interactive) {
    nativeSetIsCameraDistanceInteractive(getHandle(), interactive);
  }

  public boolean getIsCameraHeadingOffsetInteractive() {
    return nativeGetIsCameraHeadingOffsetInteractive(getHandle());
  }

  public void setIsCameraHeadingOffsetInteractive(boolean interactive) {
    nativeSetIsCameraHeadingOffsetInteractive(getHandle(), interactive);
  }

  public boolean getIsCameraPitchOffsetInteractive() {
    return nativeGetIsCameraPitchOffsetInteractive(getHandle());
  }

  public void setIsCameraPitchOffsetInteractive(boolean interactive) {
    nativeSetIsCameraPitchOffsetInteractive(getHandle(), interactive);
  }

  /**
   * Limits are stored natively; this class does no range checks, so a min above its max is passed
   * through as given.
   */
  public double getMaxCameraDistance() {
    return nativeGetMaxCameraDistance(getHandle());
  }

  public void setMaxCameraDistance(double maxCameraDistance) {
    nativeSetMaxCameraDistance(getHandle(), maxCameraDistance);
  }

  public double getMaxCameraHeadingOffset() {
    return nativeGetMaxCameraHeadingOffset(getHandle());
  }

  public void setMaxCameraHeadingOffset(double maxCameraHeadingOffset) {
    nativeSetMaxCameraHeadingOffset(getHandle(), maxCameraHeadingOffset);
  }

  public double getMaxCameraPitchOffset() {
    return nativeGetMaxCameraPitchOffset(getHandle());
  }

  public void setMaxCameraPitchOffset(double maxCameraPitchOffset) {
    nativeSetMaxCameraPitchOffset(getHandle(), maxCameraPitchOffset);
  }

  public double getMinCameraDistance() {
    return nativeGetMinCameraDistance(getHandle());
  }

  public void setMinCameraDistance(double minCameraDistance) {
    nativeSetMinCameraDistance(getHandle(), minCameraDistance);
  }

  public double getMinCameraHeadingOffset() {
    return nativeGetMinCameraHeadingOffset(getHandle());
  }

  public void setMinCameraHeadingOffset(double minCameraHeadingOffset) {
    nativeSetMinCameraHeadingOffset(getHandle(), minCameraHeadingOffset);
  }

  public double getMinCameraPitchOffset() {
    return nativeGetMinCameraPitchOffset(getHandle());
  }

  public void setMinCameraPitchOffset(double minCameraPitchOffset) {
    nativeSetMinCameraPitchOffset(getHandle(), minCameraPitchOffset);
  }

  /**
   * The native call returns a handle, and CoreElement's own factory turns it into the wrapper
   * returned here.
   */
  public CoreElement getTargetGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetTargetGeoElement(getHandle()));
  }

  public double getTargetOffsetX() {
    return nativeGetTargetOffsetX(getHandle());
  }

  public void setTargetOffsetX(double targetOffsetX) {
    nativeSetTargetOffsetX(getHandle(), targetOffsetX);
  }

  public double getTargetOffsetY() {
    return nativeGetTargetOffsetY(getHandle());
  }

  public void setTargetOffsetY(double targetOffsetY) {
    nativeSetTargetOffsetY(getHandle(), targetOffsetY);
  }

  public double getTargetOffsetZ() {
    return nativeGetTargetOffsetZ(getHandle());
  }

  public void setTargetOffsetZ(double targetOffsetZ) {
    nativeSetTargetOffsetZ(getHandle(), targetOffsetZ);
  }

  /**
   * The one float-valued property; the others are doubles or booleans.
   */
  public float getTargetVerticalScreenFactor() {
    return nativeGetTargetVerticalScreenFactor(getHandle());
  }

  public void setTargetVerticalScreenFactor(float targetVerticalScreenFactor) {
    nativeSetTargetVerticalScreenFactor(getHandle(), targetVerticalScreenFactor);
  }

  /**
   * Starts a native animation over duration and returns at once; the returned CoreTask wraps the
   * handle of that pending operation.
   */
  public CoreTask moveCameraAsync(double headingDeltaDegrees, double pitchDeltaDegrees, double zoomDelta, float duration) {
    return CoreTask.createCoreTaskFromHandle(nativeMoveCameraAsync(getHandle(), headingDeltaDegrees, pitchDeltaDegrees, zoomDelta, duration));
  }

  /**
   * The event carries no value, so a listener must call getCameraDistance() to learn the new
   * distance. The null checks cover both a listener never set and one already garbage-collected.
   */
  protected void onCameraDistanceChanged() {
    CoreDistanceChangedCallbackListener listener = null;
    if (mCameraDistanceChangedCallbackListener != null) {
      listener = mCameraDistanceChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.distanceChanged();
    }
  }

  /**
   * Same relay pattern as onCameraDistanceChanged, for heading offset.
   */
  protected void onCameraHeadingOffsetChanged() {
    CoreCameraControllerHeadingChangedCallbackListener listener = null;
    if (mCameraHeadingOffsetChangedCallbackListener != null) {
      listener = mCameraHeadingOffsetChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.headingChanged();
    }
  }

  /**
   * Same relay pattern, for pitch offset.
   */
  protected void onCameraPitchOffsetChanged() {
    CorePitchChangedCallbackListener listener = null;
    if (mCameraPitchOffsetChangedCallbackListener != null) {
      listener = mCameraPitchOffsetChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.pitchChanged();
    }
  }

  /**
   * Any earlier registration is destroyed first, so at most one native distance callback exists at
   * a time. For example, setting A then B unregisters A's callback, resets its handle to 0, then
   * registers B. Passing null only unregisters.
   */
  public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener listener) {
    disposeCameraDistanceChangedCallback();
    if (listener != null) {
      mCameraDistanceChangedCallbackListener = new WeakReference<CoreDistanceChangedCallbackListener>(listener);
      // Passes this controller, not the listener, to native code, so the weak reference is the
      // only link from here to the listener. Uses mHandle directly rather than getHandle().
      mCameraDistanceChangedCallbackHandle = nativeSetCameraDistanceChangedCallback(mHandle, this);
    }
  }

  /**
   * Replace-then-register, as in setCameraDistanceChangedCallback; null just clears the heading
   * callback.
   */
  public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener listener) {
    disposeCameraHeadingOffsetChangedCallback();
    if (listener != null) {
      mCameraHeadingOffsetChangedCallbackListener = new WeakReference<CoreCameraControllerHeadingChangedCallbackListener>(listener);
      mCameraHeadingOffsetChangedCallbackHandle = nativeSetCameraHeadingOffsetChangedCallback(mHandle, this);
    }
  }

  /**
   * Replace-then-register, as in setCameraDistanceChangedCallback; null just clears the pitch
   * callback.
   */
  public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener listener) {
    disposeCameraPitchOffsetChangedCallback();
    if (listener != null) {
      mCameraPitchOffsetChangedCallbackListener = new WeakReference<CorePitchChangedCallbackListener>(listener);
      mCameraPitchOffsetChangedCallbackHandle = nativeSetCameraPitchOffsetChangedCallback(mHandle, this);
    }
  }

  /**
   * Moves all three offsets together as one task over duration, unlike the single-axis setters,
   * which apply at once.
   */
  public CoreTask setTargetOffsetsAsync(double targetOffsetX, double targetOffsetY, double targetOffsetZ, float duration) {
    return CoreTask.createCoreTaskFromHandle(nativeSetTargetOffsetsAsync(getHandle(), targetOffsetX, targetOffsetY, targetOffsetZ, duration));
  }

  /**
   * Runs the same once-only teardown as dispose(). Any exception is printed rather than thrown,
   * and super.finalize() still runs from the finally block.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOrbitGeoElementCameraController.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Only stores the value; an earlier handle is not released here, which is why the factory
   * destroys it before calling this.
   */
  @Override protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Callbacks are torn down before the base class dispose, and the finally block makes sure the
   * base dispose still runs if teardown throws.
   */
  @Override
  public void dispose() {
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    // Only the caller that flips false to true proceeds, so finalize after an explicit dispose
    // does nothing more.
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeCameraDistanceChangedCallback();
    disposeCameraHeadingOffsetChangedCallback();
    disposeCameraPitchOffsetChangedCallback();
  }

  /**
   * Skips when no callback is registered. After the native destroy, the handle and listener are
   * cleared so a repeat call, or a new registration, starts from an empty state.
   */
  private void disposeCameraDistanceChangedCallback() {
    if (mCameraDistanceChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(mHandle, mCameraDistanceChangedCallbackHandle);

      mCameraDistanceChangedCallbackHandle = 0;
      mCameraDistanceChangedCallbackListener = null;
    }
  }

  /**
   * Same guard-destroy-clear steps as the distance callback.
   */
  private void disposeCameraHeadingOffsetChangedCallback() {
    if (mCameraHeadingOffsetChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(mHandle, mCameraHeadingOffsetChangedCallbackHandle);

      mCameraHeadingOffsetChangedCallbackHandle = 0;
      mCameraHeadingOffsetChangedCallbackListener = null;
    }
  }

  /**
   * Same guard-destroy-clear steps, for the pitch callback.
   */
  private void disposeCameraPitchOffsetChangedCallback() {
    if (mCameraPitchOffsetChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(mHandle, mCameraPitchOffsetChangedCallbackHandle);

      mCameraPitchOffsetChangedCallbackHandle = 0;
      mCameraPitchOffsetChangedCallbackListener = null;
    }
  }

  /**
   * Every native entry point is static and takes the object's handle explicitly; this one returns
   * the new native object's handle.
   */
  private static native long nativeCreateWithTargetAndCameraDistance(long target, double cameraDistance);

  private static native double nativeGetCameraDistance(long thisHandle);

  private static native void nativeSetCameraDistance(long thisHandle, double cameraDistance);

  private static native double nativeGetCameraHeadingOffset(long thisHandle);

  private static native void nativeSetCameraHeadingOffset(long thisHandle, double cameraHeadingOffset);

  private static native double nativeGetCameraPitchOffset(long thisHandle);

  private static native void nativeSetCameraPitchOffset(long thisHandle, double cameraPitchOffset);

  private static native boolean nativeGetIsAutoHeadingEnabled(long thisHandle);

  private static native void nativeSetIsAutoHeadingEnabled(long thisHandle, boolean enabled);

  private static native boolean nativeGetIsAutoPitchEnabled(long thisHandle);

  private static native void nativeSetIsAutoPitchEnabled(long thisHandle, boolean enabled);

  private static native boolean nativeGetIsAutoRollEnabled(long thisHandle);

  private static native void nativeSetIsAutoRollEnabled(long thisHandle, boolean enabled);

  private static native boolean nativeGetIsCameraDistanceInteractive(long thisHandle);

  private static native void nativeSetIsCameraDistanceInteractive(long thisHandle, boolean interactive);

  private static native boolean nativeGetIsCameraHeadingOffsetInteractive(long thisHandle);

  private static native void nativeSetIsCameraHeadingOffsetInteractive(long thisHandle, boolean interactive);

  private static native boolean nativeGetIsCameraPitchOffsetInteractive(long thisHandle);

  private static native void nativeSetIsCameraPitchOffsetInteractive(long thisHandle, boolean interactive);

  private static native double nativeGetMaxCameraDistance(long thisHandle);

  private static native void nativeSetMaxCameraDistance(long thisHandle, double maxCameraDistance);

  private static native double nativeGetMaxCameraHeadingOffset(long thisHandle);

  private static native void nativeSetMaxCameraHeadingOffset(long thisHandle, double maxCameraHeadingOffset);

  private static native double nativeGetMaxCameraPitchOffset(long thisHandle);

  private static native void nativeSetMaxCameraPitchOffset(long thisHandle, double maxCameraPitchOffset);

  private static native double nativeGetMinCameraDistance(long thisHandle);

  private static native void nativeSetMinCameraDistance(long thisHandle, double minCameraDistance);

  private static native double nativeGetMinCameraHeadingOffset(long thisHandle);

  private static native void nativeSetMinCameraHeadingOffset(long thisHandle, double minCameraHeadingOffset);

  private static native double nativeGetMinCameraPitchOffset(long thisHandle);

  private static native void nativeSetMinCameraPitchOffset(long thisHandle, double minCameraPitchOffset);

  private static native long nativeGetTargetGeoElement(long thisHandle);

  private static native double nativeGetTargetOffsetX(long thisHandle);

  private static native void nativeSetTargetOffsetX(long thisHandle, double targetOffsetX);

  private static native double nativeGetTargetOffsetY(long thisHandle);

  private static native void nativeSetTargetOffsetY(long thisHandle, double targetOffsetY);

  private static native double nativeGetTargetOffsetZ(long thisHandle);

  private static native void nativeSetTargetOffsetZ(long thisHandle, double targetOffsetZ);

  private static native float nativeGetTargetVerticalScreenFactor(long thisHandle);

  private static native void nativeSetTargetVerticalScreenFactor(long thisHandle, float targetVerticalScreenFactor);

  /**
   * Returns the handle of a native task, which moveCameraAsync wraps in a CoreTask.
   */
  private static native long nativeMoveCameraAsync(long thisHandle, double headingDeltaDegrees, double pitchDeltaDegrees, double zoomDelta, float duration);

  /**
   * Returns a registration handle that must later be given to the matching destroy function below;
   * delegate is this controller.
   */
  private static native long nativeSetCameraDistanceChangedCallback(long thisHandle, Object delegate);

  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(long thisHandle, long cameraDistanceChangedCallbackHandle);

  private static native long nativeSetCameraHeadingOffsetChangedCallback(long thisHandle, Object delegate);

  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(long thisHandle, long cameraHeadingOffsetChangedCallbackHandle);

  private static native long nativeSetCameraPitchOffsetChangedCallback(long thisHandle, Object delegate);

  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(long thisHandle, long cameraPitchOffsetChangedCallbackHandle);

  /**
   * Returns a native task handle, wrapped by setTargetOffsetsAsync.
   */
  private static native long nativeSetTargetOffsetsAsync(long thisHandle, double targetOffsetX, double targetOffsetY, double targetOffsetZ, float duration);

}
