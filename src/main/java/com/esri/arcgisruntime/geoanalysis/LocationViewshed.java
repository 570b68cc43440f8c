package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreLocationViewshed;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.Camera;

/**
 * A data structure defining a viewshed in a scene using location, direction and viewing volume parameters.
 */
public final class LocationViewshed extends Viewshed {

  /**
   * Typed field avoids casting the base class core reference for location, heading and pitch
   * calls.
   */
  private final CoreLocationViewshed mCoreLocationViewshed;
  // backing member variable to return the latest location set by the user; fetched lazily from core when unset
  private Point mLocation;

  /**
   * Constructs a new location viewshed from {@link Camera} object with the input horizontal and vertical view angles.
   *
   * @param camera          camera parameters
   * @param horizontalAngle horizontal view angle in degrees
   * @param verticalAngle   vertical view angle in degrees
   * @throws NullPointerException if the camera is null
   */
  public LocationViewshed(Camera camera, double horizontalAngle, double verticalAngle) {
    // Unlike the other constructors, mLocation is left null here, so the first getLocation reads
    // the location back from the core object.
    this(create(camera, horizontalAngle, verticalAngle));
  }

  /**
   * Named create rather than createCore; both overloads validate before the delegating this call.
   */
  private static CoreLocationViewshed create(Camera camera, double horizontalAngle, double verticalAngle) {
    Check.throwIfNull(camera, "camera");
    return new CoreLocationViewshed(camera.getInternal(), horizontalAngle, verticalAngle);
  }

  /**
   * Constructs a new location viewshed using the input parameters defining the viewshed.
   *
   * @param location        location point, must not be {@code null}
   * @param horizontalAngle horizontal view angle in degrees
   * @param verticalAngle   vertical view angle in degrees
   * @param minDistance     minimum view distance in meters
   * @param maxDistance     maximum viewable distance in meters
   * @param heading         heading angle in degrees
   * @param pitch           pitch angle in degrees
   * @throws NullPointerException if {@code location} is {@code null}
   */
  public LocationViewshed(Point location, double horizontalAngle, double verticalAngle, double minDistance,
      double maxDistance, double heading, double pitch) {
    // The location is not cached, so getLocation returns a wrapper built from core rather than the
    // caller's point.
    this(create(location, horizontalAngle, verticalAngle, minDistance, maxDistance, heading, pitch));
  }

  private static CoreLocationViewshed create(Point location, double horizontalAngle, double verticalAngle,
      double minDistance, double maxDistance, double heading,
      double pitch) {
    Check.throwIfNull(location, "location");
    return new CoreLocationViewshed(location.getInternal(), horizontalAngle, verticalAngle, minDistance, maxDistance,
        heading, pitch);
  }

  /**
   * Internal constructor with CoreLocationViewshed.
   */
  private LocationViewshed(CoreLocationViewshed coreLocationViewshed) {
    super(coreLocationViewshed);
    mCoreLocationViewshed = coreLocationViewshed;
  }

  /**
   * Returns the point location of the viewpoint for the viewshed.
   *
   * @return the point location of the viewpoint for the viewshed
   */
  public final Point getLocation() {
    // Lazy fill: a null cache means the Java side does not know the current location, as after
    // construction, createFromInternal or updateFromCamera.
    if (mLocation == null) {
      mLocation = Point.createFromInternal(mCoreLocationViewshed.getLocation());
    }

    return mLocation;
  }

  /**
   * Sets the point location for the viewshed.
   *
   * @param location the viewpoint for the viewshed as a point, must not be {@code null}
   * @throws NullPointerException if {@code location} is {@code null}
   */
  public final void setLocation(Point location) {
    Check.throwIfNull(location, "location");
    // Caches the caller's point ahead of the native call, so later reads return this same object.
    mLocation = location;
    mCoreLocationViewshed.setLocation(location.getInternal());
  }

  /**
   * Returns the heading angle at the center point of the viewshed.
   *
   * @return the heading angle at the center point of the viewshed
   */
  public final double getHeading() {
    // Heading and pitch are not cached and always come from core, so they stay correct after
    // updateFromCamera.
    return mCoreLocationViewshed.getHeading();
  }

  /**
   * Sets the heading angle in degrees.
   *
   * @param heading the heading angle in degrees
   */
  public final void setHeading(double heading) {
    mCoreLocationViewshed.setHeading(heading);
  }

  /**
   * Returns the pitch angle at the center point of the viewshed.
   *
   * @return the pitch angle at the center point of the viewshed.
   */
  public final double getPitch() {
    return mCoreLocationViewshed.getPitch();
  }

  /**
   * Sets the pitch angle in degrees.
   *
   * @param pitch the pitch angles in degrees
   */
  public final void setPitch(double pitch) {
    mCoreLocationViewshed.setPitch(pitch);
  }

  /**
   * Update the location, heading, pitch and other derived viewshed parameters from Camera.
   *
   * @param camera the camera to take the viewshed parameters from
   * @throws NullPointerException if {@code camera} is {@code null}
   */
  public final void updateFromCamera(Camera camera) {
    Check.throwIfNull(camera, "camera");
    // The camera changes the core location without telling this wrapper.
    mCoreLocationViewshed.updateFromCamera(camera.getInternal());
    // Clearing the cache forces the next getLocation to reread the location set from the camera;
    // without it, a stale point would be returned.
    mLocation = null;
  }

  /**
   * Returns the core type instance.
   */
  @Override
  public final CoreLocationViewshed getInternal() {
    return mCoreLocationViewshed;
  }

  /**
   * Creates a public type wrapper for core type.
   */
  public static LocationViewshed createFromInternal(CoreLocationViewshed coreLocationViewshed) {
    // Returns null for null input; otherwise a wrapper whose location will be read lazily.
    return coreLocationViewshed != null ? new LocationViewshed(coreLocationViewshed) : null;
  }
}
