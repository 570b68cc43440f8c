/*
 * Drives a native scene view through its handle. The constructor creates the view at a given pixel
 * size and density, and each accessor, interaction step, screen conversion and viewpoint change is
 * passed to a static native call. Object results are rewrapped from handles, and asynchronous
 * operations return a CoreTask. Two memory callbacks are registered with the native side as this
 * object, while their listeners are held only weakly. Dispose and the finalizer unregister both
 * callbacks exactly once through a shared flag, and dispose then hands the rest of the teardown to
 * the parent.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSceneView extends CoreGeoView {
  /**
   * Wraps an existing handle and returns null for zero. If the new instance already holds a
   * handle, that handle is destroyed first so the given one can replace it.
   */
  public static CoreSceneView createCoreSceneViewFromHandle(long handle) {
    CoreSceneView in = null;
    if (handle != 0) {
      in = new CoreSceneView();
      if (in.mHandle != 0) {
        nativeDestroy(in.mHandle);
      }
      in.setHandle(handle);
    }
    return in;
  }
  private CoreSceneView() {
  }
  public CoreSceneView(int width, int height, float density, CorePulseThread pulseThread) {
    // pulseThread must be non-null because its integer code is read here.
    setHandle(nativeCreate(width, height, density, pulseThread.getValue()));
  }
  public CoreColor getAmbientLightColor() {
    // Each getter that returns an object rewraps the native handle through a factory, and each
    // setter sends a null argument as handle zero.
    return CoreColor.createFromHandle(nativeGetAmbientLightColor(getHandle()));
  }
  public void setAmbientLightColor(CoreColor ambientLightColor) {
    nativeSetAmbientLightColor(getHandle(), ambientLightColor != null ? ambientLightColor.getHandle() : 0);
  }
  public CoreVector getAnalysisOverlays() {
    return CoreVector.createCoreVectorFromHandle(nativeGetAnalysisOverlays(getHandle()));
  }
  public void setAnalysisOverlays(CoreVector analysisOverlays) {
    nativeSetAnalysisOverlays(getHandle(), analysisOverlays != null ? analysisOverlays.getHandle() : 0);
  }
  public CoreAtmosphereEffect getAtmosphereEffect() {
    return CoreAtmosphereEffect.fromValue(nativeGetAtmosphereEffect(getHandle()));
  }
  public void setAtmosphereEffect(CoreAtmosphereEffect atmosphereEffect) {
    // The enum setters in this class call getValue on their argument, so passing null throws
    // NullPointerException instead of clearing the value.
    nativeSetAtmosphereEffect(getHandle(), atmosphereEffect.getValue());
  }
  public CoreCameraController getCameraController() {
    return CoreCameraController.createFromHandle(nativeGetCameraController(getHandle()));
  }
  public void setCameraController(CoreCameraController cameraController) {
    nativeSetCameraController(getHandle(), cameraController != null ? cameraController.getHandle() : 0);
  }
  public boolean getEnableCaching() {
    return nativeGetEnableCaching(getHandle());
  }
  public void setEnableCaching(boolean enableCaching) {
    nativeSetEnableCaching(getHandle(), enableCaching);
  }
  public double getFieldOfView() {
    // Field of view and its distortion ratio are read separately, but
    // setFieldOfViewAndDistortionRatio can set both in one call.
    return nativeGetFieldOfView(getHandle());
  }
  public double getFieldOfViewDistortionRatio() {
    return nativeGetFieldOfViewDistortionRatio(getHandle());
  }
  public CoreVector getImageOverlays() {
    return CoreVector.createCoreVectorFromHandle(nativeGetImageOverlays(getHandle()));
  }
  public void setImageOverlays(CoreVector imageOverlays) {
    nativeSetImageOverlays(getHandle(), imageOverlays != null ? imageOverlays.getHandle() : 0);
  }
  public CoreScene getScene() {
    // Returns null when the native side gives a zero handle, because the scene factory maps zero
    // to null.
    return CoreScene.createCoreSceneFromHandle(nativeGetScene(getHandle()));
  }
  public void setScene(CoreScene scene) {
    nativeSetScene(getHandle(), scene != null ? scene.getHandle() : 0);
  }
  public CoreSpaceEffect getSpaceEffect() {
    return CoreSpaceEffect.fromValue(nativeGetSpaceEffect(getHandle()));
  }
  public void setSpaceEffect(CoreSpaceEffect spaceEffect) {
    nativeSetSpaceEffect(getHandle(), spaceEffect.getValue());
  }
  public CoreLightingMode getSunLighting() {
    return CoreLightingMode.fromValue(nativeGetSunLighting(getHandle()));
  }
  public void setSunLighting(CoreLightingMode sunLighting) {
    nativeSetSunLighting(getHandle(), sunLighting.getValue());
  }
  public CoreDateTime getSunTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetSunTime(getHandle()));
  }
  public void setSunTime(CoreDateTime sunTime) {
    nativeSetSunTime(getHandle(), sunTime != null ? sunTime.getHandle() : 0);
  }
  public CoreCamera getCurrentViewpointCamera() {
    // Nothing is cached here, so each call rewraps whatever camera handle the native side returns.
    return CoreCamera.createCoreCameraFromHandle(nativeGetCurrentViewpointCamera(getHandle()));
  }
  public void interactionActivateFlick() {
    // The interaction methods keep no state on the Java side. Each passes its arguments straight
    // to native code with this view's handle, so no ordering between them is checked here.
    nativeInteractionActivateFlick(getHandle());
  }
  public void interactionCancelFlick() {
    nativeInteractionCancelFlick(getHandle());
  }
  public void interactionSetOrigin(double[] origin) {
    // The origin array is passed through as it is, and its length is not checked here.
    nativeInteractionSetOrigin(getHandle(), origin);
  }
  public void interactionUpdateHeadingAndPitch(double headingValue, double pitchValue) {
    nativeInteractionUpdateHeadingAndPitch(getHandle(), headingValue, pitchValue);
  }
  public void interactionUpdatePanOrigin(double x, double y) {
    nativeInteractionUpdatePanOrigin(getHandle(), x, y);
  }
  public void interactionUpdateRotateAroundOrigin(double headingValue, double pitchValue) {
    nativeInteractionUpdateRotateAroundOrigin(getHandle(), headingValue, pitchValue);
  }
  public void interactionUpdateZoomToOrigin(double zoom) {
    nativeInteractionUpdateZoomToOrigin(getHandle(), zoom);
  }
  public CoreLocationToScreenResult locationToScreen(CorePoint location) {
    // A null location is sent as handle zero.
    return CoreLocationToScreenResult.createCoreLocationToScreenResultFromHandle(nativeLocationToScreen(getHandle(), location != null ? location.getHandle() : 0));
  }
  protected void onTotalMemory() {
    // Resolves the weak reference at call time. If no listener was registered, it was removed, or
    // it has been garbage collected, the call does nothing.
    CoreTotalMemoryRequestCallbackCallbackListener listener = (mTotalMemoryCallbackListener != null) ? mTotalMemoryCallbackListener.get() : null;
    if (listener != null) {
      listener.totalMemoryRequestCallback();
    }
  }
  protected void onUsedMemory() {
    // Follows the same pattern as onTotalMemory, but for the used memory listener.
    CoreUsedMemoryRequestCallbackCallbackListener listener = (mUsedMemoryCallbackListener != null) ? mUsedMemoryCallbackListener.get() : null;
    if (listener != null) {
      listener.usedMemoryRequestCallback();
    }
  }
  public CorePoint screenToBaseSurface(double[] screen) {
    // Converts a screen position to a base surface point synchronously, whereas
    // screenToLocationAsync returns a task to wait on.
    return CorePoint.createCorePointFromHandle(nativeScreenToBaseSurface(getHandle(), screen));
  }
  public CoreTask screenToLocationAsync(double[] screen) {
    return CoreTask.createCoreTaskFromHandle(nativeScreenToLocationAsync(getHandle(), screen));
  }
  public void setFieldOfView(double fieldOfView) {
    nativeSetFieldOfView(getHandle(), fieldOfView);
  }
  public void setFieldOfViewAndDistortionRatio(double fieldOfView, double distortionRatio) {
    nativeSetFieldOfViewAndDistortionRatio(getHandle(), fieldOfView, distortionRatio);
  }
  public void setFieldOfViewFromLensIntrinsics(float xFocalLength, float yFocalLength, float xPrinciple, float yPrinciple, float skew, float textureSize, CoreDeviceOrientation deviceOrientation) {
    // All lens values are passed as floats, and deviceOrientation must be non-null because its
    // code is read.
    nativeSetFieldOfViewFromLensIntrinsics(getHandle(), xFocalLength, yFocalLength, xPrinciple, yPrinciple, skew, textureSize, deviceOrientation.getValue());
  }
  public void setTotalMemory(long totalMemory) {
    nativeSetTotalMemory(getHandle(), totalMemory);
  }
  /**
   * Held weakly, so the view does not keep the listener alive. The caller must keep its own strong
   * reference for the listener to stay reachable.
   */
  private WeakReference<CoreTotalMemoryRequestCallbackCallbackListener> mTotalMemoryCallbackListener;
  /**
   * Native registration id for the total memory callback; zero means none is registered.
   */
  private long mTotalMemoryCallbackHandle;
  public void setTotalMemoryCallback(CoreTotalMemoryRequestCallbackCallbackListener listener) {
    // Any earlier registration is removed first, so at most one total memory callback exists at a
    // time. Passing null only unregisters.
    disposeTotalMemoryCallback();
    if (listener != null) {
      mTotalMemoryCallbackListener = new WeakReference<CoreTotalMemoryRequestCallbackCallbackListener>(listener);
      // Registers this view, not the listener, with native code, so the listener is reachable only
      // through the weak reference.
      mTotalMemoryCallbackHandle = nativeSetTotalMemoryCallback(mHandle, this);
    }
  }
  public void setUsedMemory(long usedMemory) {
    nativeSetUsedMemory(getHandle(), usedMemory);
  }
  private WeakReference<CoreUsedMemoryRequestCallbackCallbackListener> mUsedMemoryCallbackListener;
  /**
   * Native registration id for the used memory callback; zero means none is registered.
   */
  private long mUsedMemoryCallbackHandle;
  public void setUsedMemoryCallback(CoreUsedMemoryRequestCallbackCallbackListener listener) {
    // As with the total memory callback, setting a new listener unregisters the old one first, and
    // passing null leaves none registered.
    disposeUsedMemoryCallback();
    if (listener != null) {
      mUsedMemoryCallbackListener = new WeakReference<CoreUsedMemoryRequestCallbackCallbackListener>(listener);
      mUsedMemoryCallbackHandle = nativeSetUsedMemoryCallback(mHandle, this);
    }
  }
  public void setViewpointCamera(CoreCamera camera) {
    nativeSetViewpointCamera(getHandle(), camera != null ? camera.getHandle() : 0);
  }
  public CoreTask setViewpointCameraAsync(CoreCamera camera) {
    // Unlike setViewpointCamera, which returns nothing, this returns a task for the native camera
    // change. The variant below also passes a float duration.
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraAsync(getHandle(), camera != null ? camera.getHandle() : 0));
  }
  public CoreTask setViewpointCameraWithDurationAsync(CoreCamera camera, float duration) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraWithDurationAsync(getHandle(), camera != null ? camera.getHandle() : 0, duration));
  }
  @Override
  protected void setHandle(long value) {
    this.mHandle = value;
  }
  @Override
  public void dispose() {
    try {
      // Callbacks are unregistered before the parent's dispose because each destroy call passes
      // this view's handle. The finally block makes the parent teardown run even if unregistering
      // throws.
      disposeInner();
    } finally {
      super.dispose();
    }
  }
  private void disposeInner() {
    // The flag makes callback teardown happen only once, whether dispose or the finalizer gets
    // there first.
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }
  private void disposeCallbacks() {
    disposeTotalMemoryCallback();
    disposeUsedMemoryCallback();
  }
  private void disposeTotalMemoryCallback() {
    // Checking the id makes repeated calls harmless, and the id and listener are cleared after the
    // native destroy call.
    if (mTotalMemoryCallbackHandle != 0) {
      nativeDestroySceneViewTotalMemoryCallback(mHandle, mTotalMemoryCallbackHandle);
      mTotalMemoryCallbackHandle = 0;
      mTotalMemoryCallbackListener = null;
    }
  }
  private void disposeUsedMemoryCallback() {
    if (mUsedMemoryCallbackHandle != 0) {
      nativeDestroySceneViewUsedMemoryCallback(mHandle, mUsedMemoryCallbackHandle);
      mUsedMemoryCallbackHandle = 0;
      mUsedMemoryCallbackListener = null;
    }
  }
  /**
   * Shared by dispose and the finalizer; it is set once and never reset.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    @Override
  protected void finalize() throws Throwable {
    try {
      // The finalizer only unregisters callbacks and does not call dispose. Errors are printed,
      // and super.finalize always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSceneView.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  private static native long nativeCreate(int width, int height, float density, int pulseThread);
  private static native long nativeGetAmbientLightColor(long handle);
  private static native long nativeGetAnalysisOverlays(long handle);
  private static native int nativeGetAtmosphereEffect(long handle);
  private static native long nativeGetCameraController(long handle);
  private static native long nativeGetCurrentViewpointCamera(long handle);
  private static native boolean nativeGetEnableCaching(long handle);
  private static native double nativeGetFieldOfView(long handle);
  private static native double nativeGetFieldOfViewDistortionRatio(long handle);
  private static native long nativeGetImageOverlays(long handle);
  private static native long nativeGetScene(long handle);
  private static native int nativeGetSpaceEffect(long handle);
  private static native int nativeGetSunLighting(long handle);
  private static native long nativeGetSunTime(long handle);
  private static native void nativeInteractionActivateFlick(long handle);
  private static native void nativeInteractionCancelFlick(long handle);
  private static native void nativeInteractionSetOrigin(long handle, double[] origin);
  private static native void nativeInteractionUpdateHeadingAndPitch(long handle, double headingValue, double pitchValue);
  private static native void nativeInteractionUpdatePanOrigin(long handle, double x, double y);
  private static native void nativeInteractionUpdateRotateAroundOrigin(long handle, double headingValue, double pitchValue);
  private static native void nativeInteractionUpdateZoomToOrigin(long handle, double zoom);
  private static native long nativeLocationToScreen(long handle, long location);
  private static native long nativeScreenToBaseSurface(long handle, double[] screen);
  private static native long nativeScreenToLocationAsync(long handle, double[] screen);
  private static native void nativeSetAmbientLightColor(long handle, long ambientLightColor);
  private static native void nativeSetAnalysisOverlays(long handle, long analysisOverlays);
  private static native void nativeSetAtmosphereEffect(long handle, int atmosphereEffect);
  private static native void nativeSetCameraController(long handle, long cameraController);
  private static native void nativeSetEnableCaching(long handle, boolean enableCaching);
  private static native void nativeSetFieldOfView(long handle, double fieldOfView);
  private static native void nativeSetFieldOfViewAndDistortionRatio(long handle, double fieldOfView, double distortionRatio);
  private static native void nativeSetFieldOfViewFromLensIntrinsics(long handle, float xFocalLength, float yFocalLength, float xPrinciple, float yPrinciple, float skew, float textureSize, int deviceOrientation);
  private static native void nativeSetImageOverlays(long handle, long imageOverlays);
  private static native void nativeSetScene(long handle, long scene);
  private static native void nativeSetSpaceEffect(long handle, int spaceEffect);
  private static native void nativeSetSunLighting(long handle, int sunLighting);
  private static native void nativeSetSunTime(long handle, long sunTime);
  private static native void nativeSetTotalMemory(long handle, long totalMemory);
  private static native long nativeSetTotalMemoryCallback(long handle, Object listener);
  private static native void nativeDestroySceneViewTotalMemoryCallback(long handle, long callbackID);
  private static native void nativeSetUsedMemory(long handle, long usedMemory);
  private static native long nativeSetUsedMemoryCallback(long handle, Object listener);
  private static native void nativeDestroySceneViewUsedMemoryCallback(long handle, long callbackID);
  private static native void nativeSetViewpointCamera(long handle, long camera);
  private static native long nativeSetViewpointCameraAsync(long handle, long camera);
  private static native long nativeSetViewpointCameraWithDurationAsync(long handle, long camera, float duration);
}
