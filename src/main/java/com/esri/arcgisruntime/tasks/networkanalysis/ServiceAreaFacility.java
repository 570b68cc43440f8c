package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaFacility;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Represents a facility used in service area analysis.
 */
public final class ServiceAreaFacility {

  /**
   * Instantiates a facility from a Point.
   *
   * @param point geometry of the facility
   */
  public ServiceAreaFacility(Point point) {
    // check runs before this(...) so a null point fails the Check before any native facility is
    // created.
    this(check(point));
    // The given point is cached, so getGeometry returns this same instance without converting it
    // back from the native object.
    mGeometry = point;
  }

  /**
   * Creates a ServiceAreaFacility from a CoreServiceAreaFacility.
   *
   * @param coreServiceAreaFacility CoreServiceAreaFacility to wrap
   * @return new ServiceAreaFacility instance, or null if the input is null
   */
  public static ServiceAreaFacility createFromInternal(CoreServiceAreaFacility coreServiceAreaFacility) {
    // A null native facility maps to null; otherwise the wrapper has no cached geometry until
    // getGeometry is first called.
    return coreServiceAreaFacility != null ? new ServiceAreaFacility(coreServiceAreaFacility) : null;
  }

  private ServiceAreaFacility(CoreServiceAreaFacility coreFacility) {
    mCoreServiceAreaFacility = coreFacility;
  }

  private final CoreServiceAreaFacility mCoreServiceAreaFacility;
  private NetworkLocation mNetworkLocation;
  private Point mGeometry;
  private List<Double> mImpedanceCutoffs;

  /**
   * Gets the facility name.
   */
  public final String getName() {
    return mCoreServiceAreaFacility.getName();
  }

  /**
   * Sets the facility name
   */
  public final void setName(String value) {
    mCoreServiceAreaFacility.setName(value);
  }

  /**
   * Gets the curb approach to use when traversing the facility.
   */
  public final CurbApproach getCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaFacility.getCurbApproach());
  }

  /**
   * Sets the curb approach to use when traversing the facility.
   */
  public final void setCurbApproach(CurbApproach value) {
    Check.throwIfNull(value, "curbApproach");
    mCoreServiceAreaFacility.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(value));
  }

  /**
   * Gets the network location of the facility.
   * @return the <code>NetworkLocation</code> of a facility.
   */
  public final NetworkLocation getNetworkLocation() {
    // Cached on first read; setNetworkLocation replaces the cache so both sides stay in sync.
    if (mNetworkLocation == null) {
      mNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaFacility.getNetworkLocation());
    }
    return mNetworkLocation;
  }

  /**
   * Sets the network location of the facility.
   * @param value new network location of the facility
   */
  public final void setNetworkLocation(NetworkLocation value) {
    // null is allowed and clears the native location; the cache is set to the same value.
    mCoreServiceAreaFacility.setNetworkLocation(value != null ? value.getInternal() : null);
    mNetworkLocation = value;
  }

  /**
   * Gets service area cutoffs specific to this facility.
   */
  public final List<Double> getImpedanceCutoffs() {
    if (mImpedanceCutoffs == null) {
      // Unlike RouteTaskInfo's lists, this list is modifiable, so edits to it are meant to affect
      // this facility's cutoffs.
      mImpedanceCutoffs = new ListImpl<>(mCoreServiceAreaFacility.getImpedanceCutoffs());
    }

    return mImpedanceCutoffs;
  }

  /**
   * Gets the distance between the geographic location of the facility and the
   * network location.
   */
  public final double getDistanceToNetworkLocation() {
    return mCoreServiceAreaFacility.getDistanceToNetworkLocation();
  }

  /**
   * Gets the facility ID.
   */
  public final int getFacilityId() {
    return mCoreServiceAreaFacility.getFacilityId();
  }

  /**
   * Sets the facility ID.
   */
  public final void setFacilityId(int value) {
    mCoreServiceAreaFacility.setFacilityId(value);
  }

  /**
   * Gets the status of the location of the geometry on the network.
   * @return <code>LocationStatus</code> of the facility.
   */
  public final LocationStatus getLocationStatus() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaFacility.getLocationStatus());
  }

  /**
   * Geometry of the facility.
   */
  public final Point getGeometry() {
    // Facilities wrapped from native objects convert their geometry lazily, on first access.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreServiceAreaFacility.getGeometry());
    }

    return mGeometry;
  }

  /**
   * Gets the added cost for a cost attribute.
   *
   * @param attributeName name of the attribute
   * @return added cost in attribute units
   */
  public final double getAddedCost(String attributeName) {
    return mCoreServiceAreaFacility.getAddedCost(attributeName);
  }

  /**
   * Sets the added cost in cost attribute units.
   */
  public final void setAddedCost(String attributeName, double cost) {
    mCoreServiceAreaFacility.setAddedCost(attributeName, cost);
  }

  /**
   * Gets the current bearing of the facility in degrees.
   */
  public final double getCurrentBearing() {
    return mCoreServiceAreaFacility.getCurrentBearing();
  }

  /**
   * Sets the current bearing of the facility in degrees.
   */
  public final void setCurrentBearing(double value) {
    mCoreServiceAreaFacility.setCurrentBearing(value);
  }

  /**
   * Gets the bearing tolerance around the current bearing in degrees.
   */
  public final double getCurrentBearingTolerance() {
    return mCoreServiceAreaFacility.getCurrentBearingTolerance();
  }

  /**
   * Sets the bearing tolerance around the bearing. Range of values is 0 to 180.
   */
  public final void setCurrentBearingTolerance(double value) {
    // Values outside 0 to 180 are rejected here, before they reach the native object; the bounds
    // are inclusive per the Check call.
    Check.throwIfNotInRange(value, "currentBearingTolerance", 0., 180.);
    mCoreServiceAreaFacility.setCurrentBearingTolerance(value);
  }

  /**
   * Gets the navigation latency of the facility.
   */
  public final double getNavigationLatency() {
    return mCoreServiceAreaFacility.getNavigationLatency();
  }

  /**
   * Sets the navigation latency of the facility.
   */
  public final void setNavigationLatency(double value) {
    mCoreServiceAreaFacility.setNavigationLatency(value);
  }

  /**
   * Gets the navigation speed of the facility.
   */
  public final double getNavigationSpeed() {
    return mCoreServiceAreaFacility.getNavigationSpeed();
  }

  /**
   * Sets the navigation speed of the facility.
   */
  public final void setNavigationSpeed(double value) {
    mCoreServiceAreaFacility.setNavigationSpeed(value);
  }

  public final CoreServiceAreaFacility getInternal() {
    return mCoreServiceAreaFacility;
  }

  /**
   * Checks for null and builds the native facility in one step, so the public constructor can pass
   * the result to this(...).
   */
  private static CoreServiceAreaFacility check(Point point) {
    Check.throwIfNull(point, "point");
    return new CoreServiceAreaFacility(point.getInternal());
  }
}
