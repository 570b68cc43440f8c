package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreIncident;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents an incident used in routing problems. The term incident is used generically in the routing industry.
 */
public final class Incident {

  /**
   * All setters write to this object; only geometry and network location are cached here.
   */
  private final CoreIncident mCoreIncident;
  private Point mGeometry;
  private NetworkLocation mNetworkLocation;

  /**
   * Creates an incident with the specified point geometry.
   *
   * @param point the location of the incident.
   * @throws IllegalArgumentException if the location is null
   */
  public Incident(Point point) {
    // A null point fails in check, before the private constructor assigns the internal object.
    this(check(point));
    // Keeps the given Point so getGeometry returns this same instance.
    mGeometry = point;
  }

  /**
   * Creates an Incident from an internal {@link CoreIncident} object.
   * @param coreIncident the internal incident
   * @return a new Incident, or null if coreIncident is null
   * @exclude
   */
  public static Incident createFromInternal(CoreIncident coreIncident) {

    // Null input yields null, matching the other createFromInternal factories.
    if (coreIncident != null) {
      return new Incident(coreIncident);
    } else {
      return null;
    }
  }

  private Incident(CoreIncident coreIncident) {
    mCoreIncident = coreIncident;
  }

  /**
   * Gets the name of the incident.
   *
   * @return name
   */
  public final String getName() {
    return mCoreIncident.getName();
  }

  /**
   * Sets the name of the incident.
   *
   * @param name the name
   */
  public final void setName(String name) {
    mCoreIncident.setName(name);
  }

  /**
   * Gets how the vehicle should approach this point. Refer to {@link CurbApproach} for the available options.
   *
   * @return incident curbApproach
   */
  public final CurbApproach getCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreIncident.getCurbApproach());
  }

  /**
   * Sets how the vehicle should approach this point. Refer to {@link CurbApproach} for the available options.
   *
   * @param curbApproach how the vehicle should approach this point
   * @throws IllegalArgumentException if curbApproach is null
   */
  public final void setCurbApproach(CurbApproach curbApproach) {
    // The null check comes first because the converter is never given a null curb approach from
    // here.
    Check.throwIfNull(curbApproach, "curbApproach");
    mCoreIncident.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(curbApproach));
  }

  /**
   * Gets the number of target facilities for this incident.
   *
   * @return the target facility count
   */
  public final int getTargetFacilityCount() {
    return mCoreIncident.getTargetFacilityCount();
  }

  /**
   * Sets the number of target facilities for this incident.
   *
   * @param targetFacilityCount the target facility count
   */
  public final void setTargetFacilityCount(int targetFacilityCount) {
    mCoreIncident.setTargetFacilityCount(targetFacilityCount);
  }

  /**
   * Gets the location on a network source where this incident has been located.
   *
   * @return network location
   */
  public final NetworkLocation getNetworkLocation() {
    // Built once on first read; a null internal location leaves the cache null and is looked up
    // again next time.
    if (mNetworkLocation == null) {
      mNetworkLocation = NetworkLocation.createFromInternal(mCoreIncident.getNetworkLocation());
    }
    return mNetworkLocation;
  }

  /**
   * Sets the location on a network source where this incident has been located.
   *
   * @param networkSource location on a network source, may be null
   */
  public final void setNetworkLocation(NetworkLocation networkSource) {
    // The wrapped object is updated before the cache, and passing null clears both.
    mCoreIncident.setNetworkLocation(networkSource != null ? networkSource.getInternal() : null);
    mNetworkLocation = networkSource;
  }

  /**
   * Gets the impedance cutoff of this incident.
   *
   * @return the impedance cutoff
   */
  public final double getImpedanceCutoff() {
    return mCoreIncident.getImpedanceCutoff();
  }

  /**
   * Sets the impedance cutoff of this incident.
   *
   * @param impedanceCutoff the impedance cutoff
   */
  public final void setImpedanceCutoff(double impedanceCutoff) {
    mCoreIncident.setImpedanceCutoff(impedanceCutoff);
  }

  /**
   * Gets the id of the incident.
   *
   * @return incidentId
   */
  public final int getIncidentId() {
    return mCoreIncident.getIncidentId();
  }

  /**
   * Sets the id of the incident.
   *
   * @param incidentId incident id
   */
  public final void setIncidentId(int incidentId) {
    mCoreIncident.setIncidentId(incidentId);
  }

  /**
   * Gets the distance between the located network location and the input location.
   *
   * @return distance between the network location and the input point
   */
  public final double getDistanceToNetworkLocation() {

    return mCoreIncident.getDistanceToNetworkLocation();
  }

  /**
   * Gets the type of match on the NetworkSource.
   *
   * @return the status
   */
  public final LocationStatus getLocationStatus() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreIncident.getLocationStatus());
  }

  /**
   * Gets the geographic location for the feature.
   *
   * @return geographic feature location
   */
  public final Point getGeometry() {

    // Only reached for incidents created from an internal object; the public constructor fills
    // this.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreIncident.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets the added cost for the specified cost attribute.
   *
   * @param costAttributeName name of the cost attribute to be used
   * @return the added cost
   */
  public final double getAddedCost(String costAttributeName) {
    return mCoreIncident.getAddedCost(costAttributeName);
  }

  /**
   * Sets the added cost for the specified cost attribute.
   *
   * @param name name of the cost attribute to set
   * @param addedCost the added cost
   */
  public final void setAddedCost(String name, double addedCost) {
    mCoreIncident.setAddedCost(name, addedCost);
  }

  /**
   * Gets the bearing that represents the direction vector of travel along a road network.
   *
   * @return the bearing
   */
  public final double getCurrentBearing() {
    return mCoreIncident.getCurrentBearing();
  }

  /**
   * Sets the bearing that represents the direction vector of travel along a road network.
   *
   * @param bearing The bearing that represents the direction vector of travel along a road network.
   */
  public final void setCurrentBearing(double bearing) {
    mCoreIncident.setCurrentBearing(bearing);
  }

  /**
   * Gets the tolerated mismatch between the current bearing and the bearing along the road network.
   * @return the current bearing tolerance
   */
  public final double getCurrentBearingTolerance() {
    return mCoreIncident.getCurrentBearingTolerance();
  }


  /**
   * Sets the tolerated mismatch between the current bearing and the bearing along the road network.
   * @param tolerance the bearing tolerance, between 0 and 180
   * @throws IllegalArgumentException if the value is not within the range of 0 and 180
   */
  public final void setCurrentBearingTolerance(double tolerance) {
    // Same 0 to 180 range as Facility; for example -1 throws and nothing is written.
    Check.throwIfNotInRange(tolerance, "currentBearingTolerance", 0.0, 180.0);
    mCoreIncident.setCurrentBearingTolerance(tolerance);
  }

  /**
   * Gets the navigation latency.
   * @return the navigation latency
   */
  public final double getNavigationLatency() {
    return mCoreIncident.getNavigationLatency();
  }

  /**
   * Sets the navigation latency.
   * @param navigationLatency the navigation latency
   */
  public final void setNavigationLatency(double navigationLatency) {
    mCoreIncident.setNavigationLatency(navigationLatency);
  }

  /**
   * Gets the current speed of the vehicle using the route.
   * @return the navigation speed
   */
  public final double getNavigationSpeed() {
    return mCoreIncident.getNavigationSpeed();
  }

  /**
   * Sets the current speed of the vehicle using the route.
   * @param navigationSpeed the navigation speed
   */
  public final void setNavigationSpeed(double navigationSpeed) {
    mCoreIncident.setNavigationSpeed(navigationSpeed);
  }

  /**
   * Returns the internal <code>CoreIncident</code> object.
   *
   * @return the internal <code>CoreIncident</code> object
   */
  public final CoreIncident getInternal() {
    return mCoreIncident;
  }

  /**
   * Validates the point and builds the internal incident from it; the parameter holds a Point
   * despite its name.
   */
  private static CoreIncident check(Point coreIncident) {
    Check.throwIfNull(coreIncident, "point");
    return new CoreIncident(coreIncident.getInternal());
  }
}
