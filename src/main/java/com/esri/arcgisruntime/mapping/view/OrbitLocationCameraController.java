package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;
import com.esri.arcgisruntime.internal.mapping.view.OrbitCameraControllerProperties;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DefaultCoreTaskListenableFuture;

/**
 * A camera controller whose camera orbits around a target location.
 * <p>For an introduction to camera controllers see {@link CameraController}.
 */
public final class OrbitLocationCameraController extends CameraController {

  private final CoreOrbitLocationCameraController mCoreOrbitLocationCameraController;

  /**
   * Gets the Esri Core OrbitLocationCameraController associated with this CameraController.
   * @return The Esri Core OrbitLocationCameraController associated with this CameraController
   */
  @Override
  public CoreOrbitLocationCameraController getInternal() {
    return mCoreOrbitLocationCameraController;
  }

  /**
   * Creates an OrbitLocationCameraController from an Esri Core OrbitLocationCameraController.
   *
   * @param coreOrbitLocationCameraController An Esri Core OrbitLocationCamera Controller used as the basis to create
   * the OrbitLocationCameraController.
   * @return The OrbitLocationCameraController or null if there is no Runtime API counterpart (The
   * coreOrbitLocationCameraController is null)
   */
  public static OrbitLocationCameraController createFromInternal(
      CoreOrbitLocationCameraController coreOrbitLocationCameraController) {
    return (coreOrbitLocationCameraController != null) ? new OrbitLocationCameraController(
        coreOrbitLocationCameraController) : null;
  }

  private final OrbitCameraControllerProperties<OrbitLocationCameraController> mProperties;

  /**
   * The target point the camera orbits around. Retrieved from the core controller when not yet known.
   */
  private Point mTargetLocation;

  /**
   * Creates an OrbitLocationCameraController object with a target point and a camera distance to that point.
   *
   * @param locationTarget the point to orbit around
   * @param cameraDistance initial distance from the target point, must be greater than 0
   */
  public OrbitLocationCameraController(Point locationTarget, double cameraDistance) {
    // Validation and core creation happen in the delegated call, so invalid input throws before
    // callbacks are registered.
    this(createCoreOrbitLocationCameraController(locationTarget, cameraDistance));
    // Keeps the caller's Point so getTargetLocation returns that instance rather than converting
    // one from the core.
    mTargetLocation = locationTarget;
  }

  /**
   * Static helper so its checks can run inside this(...), which must come first in the
   * constructor.
   */
  private static CoreOrbitLocationCameraController createCoreOrbitLocationCameraController(Point locationTarget,
      double cameraDistance) {
    Check.throwIfNull(locationTarget, "targetLocation");
    // Distance must be strictly positive; 0.0 throws.
    Check.throwIfZeroOrNegative(cameraDistance, "cameraDistance");
    return new CoreOrbitLocationCameraController(locationTarget.getInternal(), cameraDistance);
  }

  /**
   * Creates an OrbitLocationCameraController object with an absolute camera location.
   *
   * @param target the point to orbit around.
   * @param viewPoint the location of the camera in the scene.
   */
  public OrbitLocationCameraController(Point target, Point viewPoint) {
    // This overload fixes the camera by an absolute view point instead of a distance; both points
    // must be non-null.
    this(createCoreOrbitLocationCameraController(target, viewPoint));
    mTargetLocation = target;
  }

  /**
   * Overloaded on the second parameter type, Point here versus double above, to pick the matching
   * core constructor.
   */
  private static CoreOrbitLocationCameraController createCoreOrbitLocationCameraController(Point target,
      Point viewPoint) {
    Check.throwIfNull(target, "targetLocation");
    // The message names the parameter cameraLocation although the Java argument is viewPoint.
    Check.throwIfNull(viewPoint, "cameraLocation");
    return new CoreOrbitLocationCameraController(target.getInternal(), viewPoint.getInternal());
  }


  /**
   * Private constructor which accepts the Esri Core OrbitLocationCameraController associated with this
   * OrbitLocationCameraController to initialize this object.
   *
   * @param coreOrbitLocationCameraController an Esri Core OrbitLocation CameraController used as the basis to initialize
   * an OrbitLocationCameraController.
   */
  private OrbitLocationCameraController(CoreOrbitLocationCameraController coreOrbitLocationCameraController) {
    // The base class and this wrapper share the same native controller.
    super(coreOrbitLocationCameraController);

    mCoreOrbitLocationCameraController = coreOrbitLocationCameraController;
    // Built after the core field is set so the helper is constructed around this fully wired
    // controller.
    mProperties = new OrbitCameraControllerProperties<>(this);

    // set callbacks
    mCoreOrbitLocationCameraController.setCameraDistanceChangedCallback(mProperties.getCoreDistanceChangedCallback());
    // Only distance, heading offset and pitch offset changes from the core are relayed to
    // listeners.
    mCoreOrbitLocationCameraController.setCameraHeadingOffsetChangedCallback(mProperties.getCoreHeadingOffsetChangedCallback());
    mCoreOrbitLocationCameraController.setCameraPitchOffsetChangedCallback(mProperties.getCorePitchOffsetChangedCallback());
  }

  /**
   * Creates and immediately applies an animation that moves camera to use the specified heading offset, pitch offset,
   * camera distance, and interval.
   *
   * @param headingOffset the heading offset, in degrees
   * @param pitchOffset the pitch offset, in degrees
   * @param cameraDistance the camera distance, in meters
   * @param seconds the length of the animation, in seconds
   * @return a Future that can be observed to determine when this move operation has completed.
   */
  public ListenableFuture<Boolean> moveCameraAsync(double headingOffset, double pitchOffset, double cameraDistance,
      float seconds) {
    return new DefaultCoreTaskListenableFuture<>(
        mCoreOrbitLocationCameraController.moveCameraAsync(headingOffset, pitchOffset, cameraDistance, seconds));
  }

  /**
   * Sets the distance between the target and the camera, in meters. This value must be greater than 0.
   *
   * @param distance the distance between the target and the camera
   */
  public void setCameraDistance(double distance) {
    // Strictly positive, matching the constructor, whereas min and max distance allow zero.
    Check.throwIfZeroOrNegative(distance, "distance");

    mCoreOrbitLocationCameraController.setCameraDistance(distance);
  }

  /**
   * Returns the distance between the target and the camera, in meters.
   *
   * @return the distance between the target and the camera.
   */
  public double getCameraDistance() {
    return mCoreOrbitLocationCameraController.getCameraDistance();
  }

  /**
   * Sets the heading offset of the camera in degrees.
   *
   * @param headingOffset the heading offset
   */
  public void setCameraHeadingOffset(double headingOffset) {
    mCoreOrbitLocationCameraController.setCameraHeadingOffset(headingOffset);
  }

  /**
   * Returns the heading offset of the camera in degrees.
   *
   * @return the heading offset of the camera, in degrees
   */
  public double getCameraHeadingOffset() {
    return mCoreOrbitLocationCameraController.getCameraHeadingOffset();
  }

  /**
   * Sets the pitch offset of the camera in degrees.
   *
   * @param pitchOffset the pitch offset in degrees.
   */
  public void setCameraPitchOffset(double pitchOffset) {
    mCoreOrbitLocationCameraController.setCameraPitchOffset(pitchOffset);
  }

  /**
   * Returns the pitch offset of the camera in degrees.
   *
   * @return The pitch offset in degrees.
   */
  public double getCameraPitchOffset() {
    return mCoreOrbitLocationCameraController.getCameraPitchOffset();
  }

  /**
   * Sets the minimum camera distance allowed, in meters. Must not be negative.
   *
   * @param minDistance the minimum camera distance
   */
  public void setMinCameraDistance(double minDistance) {
    // Zero is accepted; only negative values throw.
    Check.throwIfNegative(minDistance, "minDistance");

    mCoreOrbitLocationCameraController.setMinCameraDistance(minDistance);
  }

  /**
   * Returns the minimum camera distance allowed, in meters.
   *
   * @return the minimum camera distance, in meters
   */
  public double getMinCameraDistance() {
    return mCoreOrbitLocationCameraController.getMinCameraDistance();
  }

  /**
   * Sets the maximum camera distance allowed, in meters. Must not be negative.
   *
   * @param maxDistance the maximum camera distance
   */
  public void setMaxCameraDistance(double maxDistance) {
    Check.throwIfNegative(maxDistance, "maxDistance");

    mCoreOrbitLocationCameraController.setMaxCameraDistance(maxDistance);
  }

  /**
   * Returns the maximum camera distance allowed, in meters.
   *
   * @return the maximum camera distance, in meters
   */
  public double getMaxCameraDistance() {
    return mCoreOrbitLocationCameraController.getMaxCameraDistance();
  }

  /**
   * Sets the minimum camera heading offset allowed, in degrees.
   *
   * @param offset the minimum heading offset
   */
  public void setMinCameraHeadingOffset(double offset) {
    // No range check is made here; the value goes straight to the core.
    mCoreOrbitLocationCameraController.setMinCameraHeadingOffset(offset);
  }

  /**
   * Returns the minimum camera heading offset, in degrees.
   *
   * @return minimum camera heading offset
   */
  public double getMinCameraHeadingOffset() {
    return mCoreOrbitLocationCameraController.getMinCameraHeadingOffset();
  }

  /**
   * Sets the maximum heading offset allowed, in degrees.
   *
   * @param offset the maximum heading offset
   */
  public void setMaxCameraHeadingOffset(double offset) {
    mCoreOrbitLocationCameraController.setMaxCameraHeadingOffset(offset);
  }

  /**
   * Returns the maximum heading offset allowed, in degrees.
   *
   * @return the maximum camera heading offset
   */
  public double getMaxCameraHeadingOffset() {
    return mCoreOrbitLocationCameraController.getMaxCameraHeadingOffset();
  }

  /**
   * Sets the minimum pitch offset allowed, in degrees.
   *
   * @param offset the minimum pitch offset in degrees.
   */
  public void setMinCameraPitchOffset(double offset) {
    mCoreOrbitLocationCameraController.setMinCameraPitchOffset(offset);
  }

  /**
   * Returns the minimum pitch offset allowed, in degrees.
   *
   * @return the minimum pitch offset in degrees.
   */
  public double getMinCameraPitchOffset() {
    return mCoreOrbitLocationCameraController.getMinCameraPitchOffset();
  }

  /**
   * Sets the maximum pitch offset allowed, in degrees.
   *
   * @param offset the maximum pitch offset in degrees.
   */
  public void setMaxCameraPitchOffset(double offset) {
    mCoreOrbitLocationCameraController.setMaxCameraPitchOffset(offset);
  }

  /**
   * Returns the maximum pitch offset allowed, in degrees.
   *
   * @return the maximum pitch offset in degrees.
   */
  public double getMaxCameraPitchOffset() {
    return mCoreOrbitLocationCameraController.getMaxCameraPitchOffset();
  }

  /**
   * Sets whether cameraDistance can be controlled by the user via touch events.
   *
   * @param interactive indicates whether cameraDistance can be controlled by the user via touch events.
   */
  public void setCameraDistanceInteractive(boolean interactive) {
    mCoreOrbitLocationCameraController.setIsCameraDistanceInteractive(interactive);
  }

  /**
   * Sets whether heading offset can be controlled by the user via touch events.
   *
   * @param interactive Indicates whether the heading offset can be controlled by the user via touch events.
   */
  public void setCameraHeadingOffsetInteractive(boolean interactive) {
    mCoreOrbitLocationCameraController.setIsCameraHeadingOffsetInteractive(interactive);
  }

  /**
   * Sets whether the pitch can be changed by the user via touch events.
   *
   * @param interactive Indicates whether the pitch can be changed by the user via touch events.
   */
  public void setCameraPitchOffsetInteractive(boolean interactive) {
    mCoreOrbitLocationCameraController.setIsCameraPitchOffsetInteractive(interactive);
  }

  /**
   * Returns whether the user is allowed to change the camera distance with touch events.
   *
   * @return true if the camera distance can be changed by the user via touch events.
   */
  public boolean isCameraDistanceInteractive() {
    return mCoreOrbitLocationCameraController.getIsCameraDistanceInteractive();
  }

  /**
   * Returns whether heading offset can be controlled by the user via touch events.
   *
   * @return true if heading offset can be controlled by the user via touch events
   */
  public boolean isCameraHeadingOffsetInteractive() {
    return mCoreOrbitLocationCameraController.getIsCameraHeadingOffsetInteractive();
  }

  /**
   * Returns whether pitch can be changed by the user via touch events.
   *
   * @return true if pitch can be changed by the user via touch events.
   */
  public boolean isCameraPitchOffsetInteractive() {
    return mCoreOrbitLocationCameraController.getIsCameraPitchOffsetInteractive();
  }

  /**
   * Returns the target point of the camera.
   *
   * @return The target point of the camera controller.
   */
  public Point getTargetLocation() {
    // Instances created via createFromInternal start without a cached target, so it is fetched
    // from the core on first call and then reused.
    if (mTargetLocation == null) {
      mTargetLocation = Point.createFromInternal(mCoreOrbitLocationCameraController.getTargetLocation());
    }
    return mTargetLocation;
  }

  /**
   * Listens for changes to this OrbitLocationCameraController distance parameter
   *
   * @param onCameraDistanceChangedListener the listener
   */
  public void addCameraDistanceChangedListener(
      CameraDistanceChangedListener<OrbitLocationCameraController> onCameraDistanceChangedListener) {
    // The properties helper owns the listener list and dispatches on core callbacks set in the
    // constructor.
    mProperties.addCameraDistanceChangedListener(onCameraDistanceChangedListener);
  }

  /**
   * Remove the listener.
   *
   * @param onCameraDistanceChangedListener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraDistanceChangedListener(
      CameraDistanceChangedListener<OrbitLocationCameraController> onCameraDistanceChangedListener) {
    return mProperties.removeCameraDistanceChangedListener(onCameraDistanceChangedListener);
  }

  /**
   * Listens for changes to this OrbitLocationCameraController heading offset parameter
   *
   * @param onCameraHeadingOffsetChangedListener the listener
   */
  public void addCameraHeadingOffsetChangedListener(
      CameraHeadingOffsetChangedListener<OrbitLocationCameraController> onCameraHeadingOffsetChangedListener) {
    mProperties.addCameraHeadingOffsetChangedListener(onCameraHeadingOffsetChangedListener);
  }

  /**
   * Remove the listener.
   *
   * @param onCameraHeadingOffsetChangedListener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraHeadingOffsetChangedListener(
      CameraHeadingOffsetChangedListener<OrbitLocationCameraController> onCameraHeadingOffsetChangedListener) {
    return mProperties.removeCameraHeadingOffsetChangedListener(onCameraHeadingOffsetChangedListener);
  }

  /**
   * Listens for changes to this OrbitLocationCameraController pitch offset parameter
   *
   * @param onCameraPitchOffsetChangedListener the listener
   */
  public void addCameraPitchOffsetChangedListener(
      CameraPitchOffsetChangedListener<OrbitLocationCameraController> onCameraPitchOffsetChangedListener) {
    mProperties.addCameraPitchOffsetChangedListener(onCameraPitchOffsetChangedListener);
  }

  /**
   * Remove the listener.
   *
   * @param onCameraPitchOffsetChangedListener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraPitchOffsetChangedListener(
      CameraPitchOffsetChangedListener<OrbitLocationCameraController> onCameraPitchOffsetChangedListener) {
    return mProperties.removeCameraPitchOffsetChangedListener(onCameraPitchOffsetChangedListener);
  }

}
