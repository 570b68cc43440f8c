package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Line of sight analysis between an observer and a target location.
 */
public final class LocationLineOfSight extends LineOfSight {

  /**
   * Kept as the concrete type so location setters reach CoreLocationLineOfSight without casting
   * the base field.
   */
  private final CoreLocationLineOfSight mCoreLocationLineOfSight;

  // backing member variables for locations so that public getObserver/Target location etc.
  // will always return the latest location set by the user
  private Point mObserverLocation;
  /**
   * Caches hold the caller's points; instances made by createFromInternal leave both null until the
   * getters read them back from the core object.
   */
  private Point mTargetLocation;

  /**
   * Constructs a new Location line of sight object using the input observer and target {@link Point}s.
   *
   * @param observerLocation observer location point - must not be null
   * @param targetLocation   target location point - must not be null
   * @throws NullPointerException if either parameter is null
   */
  public LocationLineOfSight(Point observerLocation, Point targetLocation) {
    // Validation happens in createCore before this constructor's field assignments; a null point
    // throws before a native object is created.
    this(createCore(observerLocation, targetLocation));
    // Set after the private constructor, which is shared with createFromInternal and knows no
    // public points.
    mObserverLocation = observerLocation;
    mTargetLocation = targetLocation;
  }

  /**
   * Internal constructor with CoreLocationLineOfSight.
   */
  private LocationLineOfSight(CoreLocationLineOfSight coreLocationLineOfSight) {
    super(coreLocationLineOfSight);
    mCoreLocationLineOfSight = coreLocationLineOfSight;
  }

  /**
   * Returns the {@link Point} in the scene where the hypothetical observer is located.
   *
   * @return {@link Point}
   */
  public final Point getObserverLocation() {
    if (mObserverLocation == null) {
      mObserverLocation = Point.createFromInternal(mCoreLocationLineOfSight.getObserverLocation());
    }
    return mObserverLocation;
  }

  /**
   * Sets the {@link Point} for the hypothetical observer location.
   *
   * @param observerLocation observer location point - must not be null
   * @throws NullPointerException if the parameter is null
   */
  public final void setObserverLocation(Point observerLocation) {
    Check.throwIfNull(observerLocation, "observerLocation");
    // The cache changes before the native setter, so a failing native call still leaves the getter
    // on the new point.
    mObserverLocation = observerLocation;
    mCoreLocationLineOfSight.setObserverLocation(observerLocation.getInternal());
  }

  /**
   * Returns the {@link Point} in the scene where the target is located.
   *
   * @return {@link Point}
   */
  public final Point getTargetLocation() {
    if (mTargetLocation == null) {
      mTargetLocation = Point.createFromInternal(mCoreLocationLineOfSight.getTargetLocation());
    }
    return mTargetLocation;
  }

  /**
   * Sets the {@link Point} for the hypothetical target location.
   *
   * @param targetLocation the target location for the line of sight
   * @throws NullPointerException if the parameter is null
   */
  public final void setTargetLocation(Point targetLocation) {
    Check.throwIfNull(targetLocation, "targetLocation");
    mTargetLocation = targetLocation;
    mCoreLocationLineOfSight.setTargetLocation(targetLocation.getInternal());
  }

  /**
   * Returns the core type instance.
   */
  @Override
  public final CoreLocationLineOfSight getInternal() {
    return mCoreLocationLineOfSight;
  }

  /**
   * Creates a public type wrapper for core type.
   */
  public static LocationLineOfSight createFromInternal(CoreLocationLineOfSight coreLocationLineOfSight) {
    // Null passes through as null; otherwise a fresh wrapper with empty location caches.
    return coreLocationLineOfSight != null ? new LocationLineOfSight(coreLocationLineOfSight) : null;
  }

  /**
   * Helper method to create the internal type from public type.
   */
  private static CoreLocationLineOfSight createCore(Point observerLocation, Point targetLocation) {
    // Checks precede getInternal, which would otherwise fail on a null point.
    Check.throwIfNull(observerLocation, "observerLocation");
    Check.throwIfNull(targetLocation, "targetLocation");

    return new CoreLocationLineOfSight(observerLocation.getInternal(), targetLocation.getInternal());
  }
}
