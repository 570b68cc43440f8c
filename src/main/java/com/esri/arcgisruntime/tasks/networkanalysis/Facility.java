package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreFacility;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a facility used in routing problems, such as Closest Facility and Location-Allocation. The term facility
 * is used generically in the routing industry, and can include things such as customers, hospitals, fast-food
 * restaurants, harvest fields, field hospitals, and so on.
 */
public final class Facility {

  /**
   * Setters write straight to this object, so the solver sees the same state these getters report.
   */
  private final CoreFacility mCoreFacility;
  /**
   * Set from the constructor argument for user-built facilities, otherwise filled lazily from the
   * wrapped object.
   */
  private Point mGeometry;
  private NetworkLocation mNetworkLocation;

  /**
   * Creates a facility with the specified point geometry.
   *
   * @param point the location of the facility.
   * @throws IllegalArgumentException if the location is null
   */
  public Facility(Point point) {
    // check runs before the delegating constructor, so a null point throws before any internal
    // object is created.
    this(check(point));
    // Keeps the caller's own Point instance so getGeometry returns it without a conversion.
    mGeometry = point;
  }

  /**
   * Creates an instance of Facility from an internal Core*object.
   * @param coreFacility the internal facility
   * @return a new Facility, or null if coreFacility is null
   * @exclude
   */
  public static Facility createFromInternal(CoreFacility coreFacility) {
    if (coreFacility != null) {
      return new Facility(coreFacility);
    }
    return null;
  }

  private Facility(CoreFacility coreFacility) {
    mCoreFacility = coreFacility;
  }

  /**
   * Gets the name of this object.
   *
   * @return name
   */
  public final String getName() {
    return mCoreFacility.getName();
  }

  /**
   * Sets the name of this object.
   *
   * @param name the object name
   */
  public final void setName(String name) {
    mCoreFacility.setName(name);
  }

  /**
   * Gets how the vehicle should approach this point. Refer to {@link CurbApproach} for the available options.
   *
   * @return curbApproach
   */
  public final CurbApproach getCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreFacility.getCurbApproach());
  }

  /**
   * Sets how the vehicle should approach this point. Refer to {@link CurbApproach} for the available options.
   *
   * @param curbApproach how the vehicle should approach this point
   * @throws IllegalArgumentException if curbApproach is null
   */
  public final void setCurbApproach(CurbApproach curbApproach) {
    Check.throwIfNull(curbApproach, "curbApproach");
    mCoreFacility.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(curbApproach));
  }

  /**
   * Gets the location on a network source where this point has been located.
   *
   * @return networkLocation
   */
  public final NetworkLocation getNetworkLocation() {
    // Cached after the first read; setNetworkLocation replaces the cache so the two stay in step.
    if (mNetworkLocation == null) {
      mNetworkLocation = NetworkLocation.createFromInternal(mCoreFacility.getNetworkLocation());
    }
    return mNetworkLocation;
  }

  /**
   * Sets the location on a network source where this point has been located.
   *
   * @param networkLocation the location on a network source, may be null
   */
  public final void setNetworkLocation(NetworkLocation networkLocation) {
    // The internal value is updated first and the cache second; null clears both.
    mCoreFacility.setNetworkLocation(networkLocation != null ? networkLocation.getInternal() : null);
    mNetworkLocation = networkLocation;
  }

  /**
   * Gets the impedance cutoff where facilities exceeding this value are ignored.
   * @return the impedance cutoff
   */
  public final double getImpedanceCutoff() {
    return mCoreFacility.getImpedanceCutoff();
  }

  /**
   * Sets the impedance cutoff where the solver ignores facilities exceeding this value.
   * @param impedanceCutoff the impedance cutoff where the solver ignores facilities exceeding this value
   */
  public final void setImpedanceCutoff(double impedanceCutoff) {
    mCoreFacility.setImpedanceCutoff(impedanceCutoff);
  }

  /**
   * Gets the distance between the located network location and the input location.
   *
   * @return the distance
   */
  public final double getDistanceToNetworkLocation() {
    return mCoreFacility.getDistanceToNetworkLocation();
  }

  /**
   * Gets the type of match on the NetworkSource.
   *
   * @return the status
   */
  public final LocationStatus getLocationStatus() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreFacility.getLocationStatus());
  }

  /**
   * Gets the id of the facility.
   *
   * @return facilityId
   */
  public final int getFacilityId() {
    return mCoreFacility.getFacilityId();
  }

  /**
   * Sets the id of the facility.
   *
   * @param facilityId the facility id
   */
  public final void setFacilityId(int facilityId) {
    mCoreFacility.setFacilityId(facilityId);
  }

  /**
   * Gets the geographic location for the feature.
   *
   * @return geographic feature location
   */
  public final Point getGeometry() {
    // Only reached for facilities built from an internal object, since the public constructor
    // fills this field.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFacility.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets the added cost for the specified cost attribute.
   *
   * @param costAttributeName the name of the cost attribute
   * @return the added cost
   */
  public final double getAddedCost(String costAttributeName) {
    return mCoreFacility.getAddedCost(costAttributeName);
  }

  /**
   * Sets the added cost for the specified cost attribute.
   *
   * @param name the name of the cost attribute
   * @param addedCost the added cost
   */
  public final void setAddedCost(String name, double addedCost) {
    mCoreFacility.setAddedCost(name, addedCost);
  }

  /**
   * Gets the bearing that represents the direction vector of travel along a road network.
   *
   * @return the bearing
   */
  public final double getCurrentBearing() {
    return mCoreFacility.getCurrentBearing();
  }

  /**
   * Sets the bearing that represents the direction vector of travel along a road network.
   *
   * @param currentBearing The bearing that represents the direction vector of travel along a road network.
   */
  public final void setCurrentBearing(double currentBearing) {
    mCoreFacility.setCurrentBearing(currentBearing);
  }

  /**
   * Gets the tolerated mismatch between the current bearing and the bearing along the road network.
   * @return the current bearing tolerance
   */
  public final double getCurrentBearingTolerance() {
    return mCoreFacility.getCurrentBearingTolerance();
  }


  /**
   * Sets the tolerated mismatch between the current bearing and the bearing along the road network.
   * @param currentBearingTolerance the bearing tolerance, between 0 and 180
   * @throws IllegalArgumentException if the value is not within the range of 0 and 180
   */
  public final void setCurrentBearingTolerance(double currentBearingTolerance) {
    // Rejects values outside 0 to 180 before anything reaches the wrapped object; for example 200
    // throws and leaves the old tolerance in place.
    Check.throwIfNotInRange(currentBearingTolerance, "currentBearingTolerance", 0.0, 180.0);
    mCoreFacility.setCurrentBearingTolerance(currentBearingTolerance);
  }

  /**
   * Gets the navigation latency.
   * @return the navigation latency
   */
  public final double getNavigationLatency() {
    return mCoreFacility.getNavigationLatency();
  }

  /**
   * Sets the navigation latency.
   * @param navigationLatency the navigation latency
   */
  public final void setNavigationLatency(double navigationLatency) {
    mCoreFacility.setNavigationLatency(navigationLatency);
  }

  /**
   * Gets the current speed of the vehicle using the route.
   * @return the navigation speed
   */
  public final double getNavigationSpeed() {
    return mCoreFacility.getNavigationSpeed();
  }

  /**
   * Sets the current speed of the vehicle using the route.
   * @param navigationSpeed the navigation speed
   */
  public final void setNavigationSpeed(double navigationSpeed) {
    mCoreFacility.setNavigationSpeed(navigationSpeed);
  }

  /**
   * Returns the internal <code>CoreFacility</code> object.
   *
   * @return the internal <code>CoreFacility</code> object
   */
  public final CoreFacility getInternal() {
    return mCoreFacility;
  }

  /**
   * Validates the point and builds the internal facility from it; the parameter holds a Point
   * despite its name.
   */
  private static CoreFacility check(Point coreFacility) {
    Check.throwIfNull(coreFacility, "point");
    return new CoreFacility(coreFacility.getInternal());
  }
}
