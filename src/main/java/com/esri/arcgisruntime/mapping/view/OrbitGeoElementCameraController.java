package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;
import com.esri.arcgisruntime.internal.mapping.view.OrbitCameraControllerProperties;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DefaultCoreTaskListenableFuture;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * A camera controller whose camera orbits around a target {@link GeoElement}.
 * <p>For an introduction to camera controllers see {@link CameraController}.
 */
public final class OrbitGeoElementCameraController extends CameraController {

  private final CoreOrbitGeoElementCameraController mCoreOrbitGeoElementCameraController;

  /**
   * Gets the Esri Core OrbitGeoElementCameraController associated with this CameraController.
   * @return The Esri Core OrbitGeoElementCameraController associated with this CameraController
   */
  @Override
  public CoreOrbitGeoElementCameraController getInternal() {
    return mCoreOrbitGeoElementCameraController;
  }

  /**
   * Creates an OrbitGeoElementCameraController from an Esri Core OrbitGeoElementCameraController.
   *
   * @param coreOrbitGeoElementCameraController An Esri Core OrbitGeoElementCamera Controller used as the basis to
   * create the OrbitGeoElementCameraController.
   * @return The OrbitGeoElementCameraController or null if there is no Runtime API counterpart (The
   * coreOrbitGeoElementCameraController is null)
   */
  public static OrbitGeoElementCameraController createFromInternal(
      CoreOrbitGeoElementCameraController coreOrbitGeoElementCameraController) {
    return (coreOrbitGeoElementCameraController != null)
        ? new OrbitGeoElementCameraController(coreOrbitGeoElementCameraController)
        : null;
  }

  private final OrbitCameraControllerProperties<OrbitGeoElementCameraController> mProperties;

  /**
   * The <code>GeoElement</code> the camera orbits around. Retrieved from the core controller when not yet known.
   */
  private GeoElement mTargetGeoElement;

  /**
   * Creates a OrbitGeoElementCameraController object.
   *
   * @param targetGeoElement the GeoElement to orbit around
   * @param cameraDistance camera distance from the {@link GeoElement}, must be greater than 0
   */
  public OrbitGeoElementCameraController(GeoElement targetGeoElement, double cameraDistance) {
    // The core controller is built, and its arguments validated, inside the delegated constructor
    // call, so a null target or a distance of zero or less throws before any state or callback is
    // set up.
    this(create(targetGeoElement, cameraDistance));
    // Caching the caller's own instance means getTargetGeoElement returns the same object that was
    // passed in rather than a fresh conversion from the core controller.
    mTargetGeoElement = targetGeoElement;
  }

  /**
   * Static so the checks can run in the argument of this(...), which must be the first statement
   * of the constructor.
   */
  private static CoreOrbitGeoElementCameraController create(GeoElement targetGeoElement, double cameraDistance) {
    Check.throwIfNull(targetGeoElement, "targetGeoElement");
    // Zero is rejected as well as negatives; for example 0.0 throws while 0.001 is accepted.
    Check.throwIfZeroOrNegative(cameraDistance, "cameraDistance");
    return new CoreOrbitGeoElementCameraController(
        CoreCollectionTypeConverterUtil.convertToInternal(targetGeoElement), cameraDistance);
  }

  /**
   * Private constructor which accepts the Esri Core OrbitGeoElementCameraController associated with this
   * OrbitGeoElementCameraController to initialize this object.
   *
   * @param coreOrbitGeoElementCameraController the Esri Core OrbitGeoElementCameraController to
   * initialize this OrbitGeoElementCameraController
   */
  private OrbitGeoElementCameraController(CoreOrbitGeoElementCameraController coreOrbitGeoElementCameraController) {
    // The base class receives the same core object, so this wrapper and the base class always
    // share one native controller.
    super(coreOrbitGeoElementCameraController);

    mCoreOrbitGeoElementCameraController = coreOrbitGeoElementCameraController;
    // Created after the core field is assigned so the properties helper can be built with this
    // fully wired controller as its source.
    mProperties = new OrbitCameraControllerProperties<>(this);

    // set callbacks
    mCoreOrbitGeoElementCameraController.setCameraDistanceChangedCallback(mProperties.getCoreDistanceChangedCallback());
    // Distance, heading offset and pitch offset are the only core changes forwarded to listeners;
    // other properties changed in the core raise no event here.
    mCoreOrbitGeoElementCameraController.setCameraHeadingOffsetChangedCallback(mProperties.getCoreHeadingOffsetChangedCallback());
    mCoreOrbitGeoElementCameraController.setCameraPitchOffsetChangedCallback(mProperties.getCorePitchOffsetChangedCallback());
  }

  /**
   * Returns the {@linkplain GeoElement target geo element} that the camera orbits around.
   *
   * @return the target geo element
   */
  public GeoElement getTargetGeoElement() {
    // Lazy lookup covers instances made through createFromInternal, which never receive the target
    // from a caller; once converted, the result is kept and reused.
    if (mTargetGeoElement == null) {
      mTargetGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(
          mCoreOrbitGeoElementCameraController.getTargetGeoElement());
    }
    return mTargetGeoElement;
  }

  /**
   * Creates and immediately applies an animation that moves camera to use the specified heading offset, pitch offset,
   * and camera distance.
   *
   * @param headingOffset the heading offset, in degrees
   * @param pitchOffset the pitch offset, in degrees
   * @param cameraDistance the camera distance, in meters
   * @param seconds the length of the animation, in seconds
   * @return a ListenableFuture that can be observed to determine when this move operation has completed.
   */
  public ListenableFuture<Boolean> moveCameraAsync(
      double headingOffset, double pitchOffset, double cameraDistance, float seconds) {
    // The core task is wrapped so callers get a ListenableFuture; no arguments are validated
    // before handing them to the core.
    return new DefaultCoreTaskListenableFuture<>(
        mCoreOrbitGeoElementCameraController.moveCameraAsync(headingOffset, pitchOffset, cameraDistance,
            seconds));
  }

  /**
   * Animates the target offsets with respect to the target GeoElement to the given values.
   *
   * @param offsetX the offsetX to move to, in local meters
   * @param offsetY the offsetY to move to, in local meters
   * @param offsetZ the offsetZ to move to, in local meters
   * @param seconds the duration of the animation, in seconds
   * @return a Future that can be observed to determine when this move operation has completed.
   */
  public ListenableFuture<Boolean> setTargetOffsetsAsync(
      double offsetX, double offsetY, double offsetZ, float seconds) {
    return new DefaultCoreTaskListenableFuture<>(mCoreOrbitGeoElementCameraController.setTargetOffsetsAsync(offsetX,
        offsetY, offsetZ, seconds));
  }

  /**
   * Sets the distance between the target and the camera, in meters. This value must be greater than 0.
   *
   * @param cameraDistance the distance between the target and the camera
   */
  public void setCameraDistance(double cameraDistance) {
    // Must stay strictly positive, matching the constructor; setMinCameraDistance and
    // setMaxCameraDistance allow zero instead.
    Check.throwIfZeroOrNegative(cameraDistance, "distance");

    mCoreOrbitGeoElementCameraController.setCameraDistance(cameraDistance);
  }

  /**
   * Returns the distance between the target and the camera, in meters.
   *
   * @return the distance between the target and the camera.
   */
  public double getCameraDistance() {
    return mCoreOrbitGeoElementCameraController.getCameraDistance();
  }

  /**
   * Sets the heading offset of the camera in degrees.
   *
   * @param headingOffset the heading offset
   */
  public void setCameraHeadingOffset(double headingOffset) {
    mCoreOrbitGeoElementCameraController.setCameraHeadingOffset(headingOffset);
  }

  /**
   * Returns the heading offset of the camera in degrees.
   *
   * @return the heading offset of the camera, in degrees
   */
  public double getCameraHeadingOffset() {
    return mCoreOrbitGeoElementCameraController.getCameraHeadingOffset();
  }

  /**
   * Sets the pitch offset of the camera in degrees.
   * @param pitchOffset the pitch offset in degrees
   */
  public void setCameraPitchOffset(double pitchOffset) {
    mCoreOrbitGeoElementCameraController.setCameraPitchOffset(pitchOffset);
  }

  /** Returns the pitch offset of the camera in degrees.
   *
   * @return The pitch offset in degrees.
   */
  public double getCameraPitchOffset() {
    return mCoreOrbitGeoElementCameraController.getCameraPitchOffset();
  }

  /**
   * Sets the minimum camera distance allowed. Must not be negative.
   *
   * @param minCameraDistance the minimum camera distance, in meters
   */
  public void setMinCameraDistance(double minCameraDistance) {
    // Zero is allowed here, unlike setCameraDistance; only values below 0 throw.
    Check.throwIfNegative(minCameraDistance, "minDistance");

    mCoreOrbitGeoElementCameraController.setMinCameraDistance(minCameraDistance);
  }

  /**
   * Returns the minimum camera distance allowed, in meters.
   *
   * @return the minimum camera distance, in meters
   */
  public double getMinCameraDistance() {
    return mCoreOrbitGeoElementCameraController.getMinCameraDistance();
  }

  /**
   * Sets the maximum camera distance allowed, in meters. Must not be negative.
   *
   * @param maxCameraDistance the maximum camera distance
   */
  public void setMaxCameraDistance(double maxCameraDistance) {
    // Only negative values are rejected; no check against the minimum distance is made in this
    // wrapper.
    Check.throwIfNegative(maxCameraDistance, "maxDistance");

    mCoreOrbitGeoElementCameraController.setMaxCameraDistance(maxCameraDistance);
  }

  /**
   * Returns the maximum camera distance allowed, in meters.
   *
   * @return the maximum camera distance, in meters
   */
  public double getMaxCameraDistance() {
    return mCoreOrbitGeoElementCameraController.getMaxCameraDistance();
  }

  /**
   * Sets the minimum heading offset allowed, in degrees.
   *
   * @param minCameraHeadingOffset the minimum heading offset
   */
  public void setMinCameraHeadingOffset(double minCameraHeadingOffset) {
    // Heading and pitch limits are passed to the core without any range check in this wrapper.
    mCoreOrbitGeoElementCameraController.setMinCameraHeadingOffset(minCameraHeadingOffset);
  }

  /**
   * Returns the minimum camera heading offset, in degrees.
   *
   * @return minimum camera heading offset
   */
  public double getMinCameraHeadingOffset() {
    return mCoreOrbitGeoElementCameraController.getMinCameraHeadingOffset();
  }

  /**
   * Sets the maximum heading offset allowed, in degrees.
   *
   * @param maxCameraHeadingOffset the maximum heading offset
   */
  public void setMaxCameraHeadingOffset(double maxCameraHeadingOffset) {
    mCoreOrbitGeoElementCameraController.setMaxCameraHeadingOffset(maxCameraHeadingOffset);
  }

  /**
   * Returns the maximum heading offset allowed, in degrees.
   *
   * @return the maximum camera heading offset
   */
  public double getMaxCameraHeadingOffset() {
    return mCoreOrbitGeoElementCameraController.getMaxCameraHeadingOffset();
  }

  /**
   * Sets the minimum pitch offset allowed.
   *
   * @param minCameraPitchOffset the minimum pitch offset in degrees
   */
  public void setMinCameraPitchOffset(double minCameraPitchOffset) {
    mCoreOrbitGeoElementCameraController.setMinCameraPitchOffset(minCameraPitchOffset);
  }

  /**
   * Returns the minimum pitch offset allowed, in degrees.
   *
   * @return the minimum pitch offset in degrees.
   */
  public double getMinCameraPitchOffset() {
    return mCoreOrbitGeoElementCameraController.getMinCameraPitchOffset();
  }

  /**
   * Sets the maximum pitch offset allowed.
   *
   * @param maxCameraPitchOffset the maximum pitch offset in degrees.
   */
  public void setMaxCameraPitchOffset(double maxCameraPitchOffset) {
    mCoreOrbitGeoElementCameraController.setMaxCameraPitchOffset(maxCameraPitchOffset);
  }

  /**
   * Returns the maximum pitch offset allowed, in degrees.
   *
   * @return the maximum pitch offset in degrees.
   */
  public double getMaxCameraPitchOffset() {
    return mCoreOrbitGeoElementCameraController.getMaxCameraPitchOffset();
  }


  /**
   * Sets whether cameraDistance can be controlled by the user via Android touch events.
   *
   * @param cameraDistanceInteractive Indicates whether cameraDistance can be controlled by the user via Android touch
   * events.
   */
  public void setCameraDistanceInteractive(boolean cameraDistanceInteractive) {
    mCoreOrbitGeoElementCameraController.setIsCameraDistanceInteractive(cameraDistanceInteractive);
  }

  /**
   * Returns whether the user is allowed to change the camera distance with Android touch events.
   *
   * @return true if the user can change the camera distance via touch events
   */
  public boolean isCameraDistanceInteractive() {
    return mCoreOrbitGeoElementCameraController.getIsCameraDistanceInteractive();
  }

  /**
   * Sets whether the pitch can be changed by the user via Android touch events.
   *
   * @param cameraPitchOffsetInteractive Indicates whether the pitch can be changed by the user via Android touch
   * events.
   */
  public void setCameraPitchOffsetInteractive(boolean cameraPitchOffsetInteractive) {
    mCoreOrbitGeoElementCameraController.setIsCameraPitchOffsetInteractive(cameraPitchOffsetInteractive);
  }

  /**
   * Returns whether pitch can be changed by the user via Android touch events.
   *
   * @return true if the pitch can be changed by the user, false if not.
   */
  public boolean isCameraPitchOffsetInteractive() {
    return mCoreOrbitGeoElementCameraController.getIsCameraPitchOffsetInteractive();
  }

  /**
   * Sets whether heading offset can be controlled by the user via touch events.
   *
   * @param cameraHeadingOffsetInteractive Indicates whether heading offset can be controlled by the user via touch
   * events
   */
  public void setCameraHeadingOffsetInteractive(boolean cameraHeadingOffsetInteractive) {
    mCoreOrbitGeoElementCameraController.setIsCameraHeadingOffsetInteractive(cameraHeadingOffsetInteractive);
  }

  /**
   * Returns whether heading offset can be controlled by the user via touch events.
   *
   * @return true if user can control heading offset via touch events
   */
  public boolean isCameraHeadingOffsetInteractive() {
    return mCoreOrbitGeoElementCameraController.getIsCameraHeadingOffsetInteractive();
  }

  /**
   * Sets whether the camera heading automatically follows the heading of the target.
   *
   * @param autoHeadingEnabled true to enable auto heading
   */
  public void setAutoHeadingEnabled(boolean autoHeadingEnabled) {
    mCoreOrbitGeoElementCameraController.setIsAutoHeadingEnabled(autoHeadingEnabled);
  }

  /**
   * Returns whether the camera heading automatically follows the heading of the target.
   *
   * @return true if auto heading is enabled
   */
  public boolean isAutoHeadingEnabled() {
    return mCoreOrbitGeoElementCameraController.getIsAutoHeadingEnabled();
  }

  /**
   * Sets whether the camera pitch automatically follows the pitch of the target.
   *
   * @param autoPitchEnabled true to enable auto pitch
   */
  public void setAutoPitchEnabled(boolean autoPitchEnabled) {
    mCoreOrbitGeoElementCameraController.setIsAutoPitchEnabled(autoPitchEnabled);
  }

  /**
   * Returns whether the camera pitch automatically follows the pitch of the target.
   *
   * @return true if auto pitch is enabled
   */
  public boolean isAutoPitchEnabled() {
    return mCoreOrbitGeoElementCameraController.getIsAutoPitchEnabled();
  }

  /**
   * Sets whether the camera roll automatically follows the roll of the target.
   *
   * @param autoRollEnabled true to enable auto roll
   */
  public void setAutoRollEnabled(boolean autoRollEnabled) {
    mCoreOrbitGeoElementCameraController.setIsAutoRollEnabled(autoRollEnabled);
  }

  /**
   * Returns whether the camera roll automatically follows the roll of the target.
   *
   * @return true if auto roll is enabled
   */
  public boolean isAutoRollEnabled() {
    return mCoreOrbitGeoElementCameraController.getIsAutoRollEnabled();
  }

  /**
   * Sets the offset of the target on the x-axis.
   * @param targetOffsetX the x-axis offset
   */
  public void setTargetOffsetX(double targetOffsetX) {
    mCoreOrbitGeoElementCameraController.setTargetOffsetX(targetOffsetX);
  }

  /**
   * Returns the offset of the target on the x-axis.
   *
   * @return the x-axis offset.
   */
  public double getTargetOffsetX() {
    return mCoreOrbitGeoElementCameraController.getTargetOffsetX();
  }

  /**
   * Sets the offset of the target on the y-axis.
   * @param targetOffsetY the y-axis offset
   */
  public void setTargetOffsetY(double targetOffsetY) {
    mCoreOrbitGeoElementCameraController.setTargetOffsetY(targetOffsetY);
  }

  /**
   * Returns the offset of the target on the y-axis.
   *
   * @return the y-axis offset.
   */
  public double getTargetOffsetY() {
    return mCoreOrbitGeoElementCameraController.getTargetOffsetY();
  }

  /**
   * Sets the offset of the target on the z-axis.
   * @param targetOffsetZ the z-axis offset
   */
  public void setTargetOffsetZ(double targetOffsetZ) {
    mCoreOrbitGeoElementCameraController.setTargetOffsetZ(targetOffsetZ);
  }

  /**
   * Returns the offset of the target on the z-axis.
   *
   * @return the z-axis offset.
   */
  public double getTargetOffsetZ() {
    return mCoreOrbitGeoElementCameraController.getTargetOffsetZ();
  }

  /**
   * Sets the fraction of screen height at which the target is placed vertically. Must be between 0 and 1.
   * @param  targetVerticalScreenFactor the factor determining the offset of the target in the vertical direction
   */
  public void setTargetVerticalScreenFactor(float targetVerticalScreenFactor) {
    // The range check runs on the float widened to double; the bounds 0.0 and 1.0 are themselves
    // accepted, so 0.5 places the target halfway up the screen.
    Check.throwIfNotInRange(targetVerticalScreenFactor,"verticalFactor",0.0,1.0);
    mCoreOrbitGeoElementCameraController.setTargetVerticalScreenFactor(targetVerticalScreenFactor);
  }

  /**
   * Returns the fraction of screen height at which the target is placed vertically.
   *
   * @return the vertical screen factor.
   */
  public float getTargetVerticalScreenFactor() {
    return mCoreOrbitGeoElementCameraController.getTargetVerticalScreenFactor();
  }

  /**
   * Listens for changes to this OrbitGeoElementCameraController distance parameter
   *
   * @param onCameraDistanceChangedListener the listener
   */
  public void addCameraDistanceChangedListener(
      CameraDistanceChangedListener<OrbitGeoElementCameraController> onCameraDistanceChangedListener) {
    // Listeners are held by the shared properties helper, which receives the core callbacks
    // registered in the constructor.
    mProperties.addCameraDistanceChangedListener(onCameraDistanceChangedListener);
  }

  /**
   * Remove the listener.
   *
   * @param onCameraDistanceChangedListener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraDistanceChangedListener(
      CameraDistanceChangedListener<OrbitGeoElementCameraController> onCameraDistanceChangedListener) {
    return mProperties.removeCameraDistanceChangedListener(onCameraDistanceChangedListener);
  }

  /**
   * Listens for changes to this OrbitGeoElementCameraController heading offset parameter
   *
   * @param onCameraHeadingOffsetChangedListener the listener
   */
  public void addCameraHeadingOffsetChangedListener(
      CameraHeadingOffsetChangedListener<OrbitGeoElementCameraController> onCameraHeadingOffsetChangedListener) {
    mProperties.addCameraHeadingOffsetChangedListener(onCameraHeadingOffsetChangedListener);
  }

  /**
   * Remove the listener.
   *
   * @param onCameraHeadingOffsetChangedListener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraHeadingOffsetChangedListener(
      CameraHeadingOffsetChangedListener<OrbitGeoElementCameraController> onCameraHeadingOffsetChangedListener) {
    return mProperties.removeCameraHeadingOffsetChangedListener(onCameraHeadingOffsetChangedListener);
  }

  /**
   * Listens for changes to this OrbitGeoElementCameraController pitch offset parameter
   *
   * @param onCameraPitchOffsetChangedListener the listener
   */
  public void addCameraPitchOffsetChangedListener(
      CameraPitchOffsetChangedListener<OrbitGeoElementCameraController> onCameraPitchOffsetChangedListener) {
    mProperties.addCameraPitchOffsetChangedListener(onCameraPitchOffsetChangedListener);
  }

  /**
   * Remove the listener.
   *
   * @param onCameraPitchOffsetChangedListener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraPitchOffsetChangedListener(
      CameraPitchOffsetChangedListener<OrbitGeoElementCameraController> onCameraPitchOffsetChangedListener) {
    return mProperties.removeCameraPitchOffsetChangedListener(onCameraPitchOffsetChangedListener);
  }
}
