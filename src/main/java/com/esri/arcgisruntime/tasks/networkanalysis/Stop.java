package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreStop;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Represents a stop used in a route analysis.
 */
public final class Stop {

  /**
   * Represents the type of a stop.
   */
  public enum Type {

    /**
     * A regular stop.
     */
    STOP,
    /**
     * A waypoint the route passes through.
     */
    WAYPOINT,
    /**
     * A rest break.
     */
    REST_BREAK
  }

  public static Stop createFromInternal(CoreStop coreStop) {
    if (coreStop != null) {
      return new Stop(coreStop);
    } else {
      return null;
    }
  }

  /**
   * The argument expression validates the point and builds the core stop before the delegated
   * constructor runs. The same Point is then cached, so getGeometry returns the caller's instance
   * without converting.
   */
  public Stop(Point geometry) {
    this(check(geometry));
    mGeometry = geometry;
  }

  private Stop(CoreStop coreStop) {
    mCoreStop = coreStop;
  }

  private final CoreStop mCoreStop;
  private Point mGeometry;
  private NetworkLocation mNetworkLocation;
  private Calendar mArrivalTime;
  private Calendar mDepartureTime;
  private Calendar mTimeWindowStart;
  private Calendar mTimeWindowEnd;

  /**
   * Gets the name of the stop.
   */
  public final String getName() {
    return mCoreStop.getName();
  }

  /**
   * Sets the stop name.
   */
  public final void setName(String name) {
    mCoreStop.setName(name);
  }

  /**
   * Gets the stop type of the stop. 
   */
  public final Type getType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getStopType());
  }

  /**
   * Sets the stop type of the stop. 
   */
  public final void setType(Type value) {
    // A null type is rejected before it reaches the converter.
    Check.throwIfNull(value, "type");
    mCoreStop.setStopType(RoutingCoreTypeConverterUtil.convertToInternal(value));
  }

  /**
   * Gets the name of the route to which the stop is assigned.
   */
  public final String getRouteName() {
    return mCoreStop.getRouteName();
  }

  /**
   * Sets the name of the route to which the stop is assigned.
   */
  public final void setRouteName(String routeName) {
    mCoreStop.setRouteName(routeName);
  }

  /**
   * Gets the curb approach from which a vehicle must approach the stop.
   */
  public final CurbApproach getCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getCurbApproach());
  }

  /**
   * Sets the curb approach from which a vehicle must approach the stop.
   */
  public final void setCurbApproach(CurbApproach value) {
    Check.throwIfNull(value, "curbApproach");
    mCoreStop.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(value));
  }

  /**
   * Gets the added cost for each cost attribute when traversing the source feature of the associated data.
   */
  public final double getAddedCost(String costAttribute) {
    return mCoreStop.getAddedCost(costAttribute);
  }

  /**
   * Sets the added cost for a cost attribute, passed as a name-value pair, when traversing the source feature of the associated data.
   */
  public final void setAddedCost(String costAttribute, double value) {
    mCoreStop.setAddedCost(costAttribute, value);
  }

  /**
   * Gets the location and related properties used by the analysis.
   */
  public final NetworkLocation getNetworkLocation() {
    // Cached after the first call. setNetworkLocation replaces both the core value and this cache,
    // so the two stay paired.
    if (mNetworkLocation == null) {
      mNetworkLocation = NetworkLocation.createFromInternal(mCoreStop.getNetworkLocation());
    }
    return mNetworkLocation;
  }

  /**
   * Sets the location and related properties used by the analysis.
   */
  public final void setNetworkLocation(NetworkLocation value) {
    Check.throwIfNull(value, "networkLocation");
    // The core receives the wrapped internal object, and the cache keeps the caller's wrapper.
    mCoreStop.setNetworkLocation(value.getInternal());
    mNetworkLocation = value;
  }

  /**
   * Gets the distance from the stop to the stop's network location used in the analysis.
   */
  public final double getDistanceToNetworkLocation() {
    return mCoreStop.getDistanceToNetworkLocation();
  }

  /**
   * Gets the stop's current direction of travel.
   */
  public final double getCurrentBearing() {
    return mCoreStop.getCurrentBearing();
  }

  /**
   * Sets the stop's current direction of travel.
   */
  public final void setCurrentBearing(double value) {
    mCoreStop.setCurrentBearing(value);
  }

  /**
   * Gets the valid deviation of the current bearing.
   */
  public final double getCurrentBearingTolerance() {
    return mCoreStop.getCurrentBearingTolerance();
  }

  /**
   * Sets the valid deviation of the current bearing.
   */
  public final void setCurrentBearingTolerance(double value) {
    mCoreStop.setCurrentBearingTolerance(value);
  }

  /**
   * Gets the delay to be applied to the direction of travel of the stop.
   */
  public final double getNavigationLatency() {
    return mCoreStop.getNavigationLatency();
  }

  /**
   * Sets the delay to be applied to the direction of travel of the stop.
   */
  public final void setNavigationLatency(double value) {
    mCoreStop.setNavigationLatency(value);
  }

  /**
   * Gets the speed of the stop.
   */
  public final double getNavigationSpeed() {
    return mCoreStop.getNavigationSpeed();
  }

  /**
   * Sets the speed of the stop.
   */
  public final void setNavigationSpeed(double value) {
    mCoreStop.setNavigationSpeed(value);
  }

  /**
   * Gets the curb approach that indicates which side of the vehicle reaches the stop first in the result route.
   */
  public final CurbApproach getArrivalCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getArrivalCurbApproach());
  }

  /**
   * Gets the curb approach that indicates which side of the vehicle reaches the stop last in the result route.
   */
  public final CurbApproach getDepartureCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getDepartureCurbApproach());
  }

  /**
   * Gets the cumulative cost along the calculated route for the cost attribute at the stop. Pass attribute name to retrieve the value.
   */
  public final double getCumulativeCost(String costAttribute) {
    return mCoreStop.getCumulativeCost(costAttribute);
  }

  /**
   * Gets the time at which the driver reaches and must stop at the stop for the route.
   */
  public final Calendar getArrivalTime() {
    // Nothing is cached while the core has no arrival time, so a later call can pick up one that
    // appears afterwards. After the first non-null value, the same Calendar is returned every
    // time.
    if (mArrivalTime == null) {
      CoreDateTime coreDateTime = mCoreStop.getArrivalTime();
      if (coreDateTime != null) {
        // The native date-time is disposed in finally, whether or not the conversion succeeds.
        try {
          mArrivalTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mArrivalTime;
  }

  /**
   * Gets the arrival time shift at the stop.
   */
  public final double getArrivalTimeShift() {
    return mCoreStop.getArrivalTimeShift();
  }

  /**
   * Gets the time at which the driver must depart from the stop for the route.
   */
  public final Calendar getDepartureTime() {
    if (mDepartureTime == null) {
      CoreDateTime coreDateTime = mCoreStop.getDepartureTime();
      if (coreDateTime != null) {
        try {
          mDepartureTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mDepartureTime;
  }

  /**
   * Gets the departure time shift at the stop.
   */
  public final double getDepartureTimeShift() {
    return mCoreStop.getDepartureTimeShift();
  }

  /**
   * Gets the earliest time in the time window during which to start the service.
   */
  public final Calendar getTimeWindowStart() {
    if (mTimeWindowStart == null) {
      CoreDateTime coreDateTime = mCoreStop.getTimeWindowStart();
      if (coreDateTime != null) {
        try {
          mTimeWindowStart = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mTimeWindowStart;
  }

  /**
   * Sets the earliest time in the time window during which to start the service.
   */
  public final void setTimeWindowStart(Calendar value) {
    // Only the instant passes to the core, as Unix milliseconds; the Calendar's time zone is not
    // carried. For example, 09:00 in UTC+2 and 07:00 UTC give the same milliseconds.
    if (value != null) {
      CoreDateTime coreCalendar = CoreDateTime.fromUnixMilliseconds(value.getTimeInMillis());
      try {
        mCoreStop.setTimeWindowStart(coreCalendar);
      } finally {
        // The temporary native date-time is freed right after the set, even if the set throws.
        coreCalendar.dispose();
      }
    } else {
      // Passing null clears the window start in the core.
      mCoreStop.setTimeWindowStart(null);
    }
    // The caller's own Calendar is cached and returned by the getter. If the caller later changes
    // that Calendar, the getter shows the change, but the core keeps the instant from the time of
    // the set. Setting null empties the cache, so the next get reads from the core again.
    mTimeWindowStart = value;
  }

  /**
   * Gets the latest time in the time window during which to start the service.
   */
  public final Calendar getTimeWindowEnd() {
    if (mTimeWindowEnd == null) {
      CoreDateTime coreDateTime = mCoreStop.getTimeWindowEnd();
      if (coreDateTime != null) {
        try {
          mTimeWindowEnd = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mTimeWindowEnd;
  }

  /**
   * Sets the latest time in the time window during which to start the service.
   */
  public final void setTimeWindowEnd(Calendar value) {
    // Same conversion as setTimeWindowStart: only the epoch milliseconds reach the core, and the
    // temporary value is disposed in finally.
    if (value != null) {
      CoreDateTime coreCalendar = CoreDateTime.fromUnixMilliseconds(value.getTimeInMillis());
      try {
        mCoreStop.setTimeWindowEnd(coreCalendar);
      } finally {
        coreCalendar.dispose();
      }
    } else {
      mCoreStop.setTimeWindowEnd(null);
    }
    // Caches the caller's Calendar instance. A null value leaves the cache empty, so the next get
    // reads from the core.
    mTimeWindowEnd = value;
  }

  /**
   * Gets a status value reporting the location of the stop with respect to the travel direction and restriction
   * attributes specified with the analysis.
   */
  public final LocationStatus getLocationStatus() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreStop.getLocationStatus());
  }

  /**
   * Gets the point geometry of the stop usually represents the address location.
   */
  public final Point getGeometry() {
    // Converted once from the core, then reused until setGeometry replaces it.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreStop.getGeometry());
    }
    return mGeometry;
  }
 
  /**
   * Sets the point geometry of the stop usually represents the address location.
   */
  public final void setGeometry(Point value) {
    // A null point is rejected before either the cache or the core is touched.
    Check.throwIfNull(value, "location");
    mGeometry = value;
    mCoreStop.setGeometry(value.getInternal());
  }

  /**
   * Gets the stop's order in the route when multiple stops exist.
   */
  public final int getSequence() {
    return mCoreStop.getSequence();
  }

  /**
   * Gets the stop's ID.
   */
  public final int getStopId() {
    return mCoreStop.getStopId();
  }

  /**
   * Sets the stop's ID.
   */
  public final void setStopId(int value) {
    mCoreStop.setStopId(value);
  }

  /**
   * Gets the amount of time during which the vehicle can violate the given time constraint.
   */
  public final double getViolationTime() {
    return mCoreStop.getViolationTime();
  }

  /**
   * Gets the wait time at the stop.
   */
  public final double getWaitTime() {
    return mCoreStop.getWaitTime();
  }

  /**
   * Gets the internal CoreStop object corresponding to this Stop.
   */
  public final CoreStop getInternal() {
    return mCoreStop;
  }

  /**
   * The helper must be static because it runs inside the this(...) argument, before the instance
   * exists. A null point throws here, before any core object is created.
   */
  private static CoreStop check(Point param) {
    Check.throwIfNull(param, "point");
    return new CoreStop(param.getInternal());
  }
}
