package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRoute;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

public final class Route {

  /**
   * Every getter reads from this core route. The list, geometry and time fields cache the first
   * conversion and are never refreshed.
   */
  private final CoreRoute mCoreRoute;
  private Polyline mRouteGeometry;
  private List<Stop> mStops;
  private List<DirectionManeuver> mDirectionManeuvers;
  private Calendar mStartTime;
  private Calendar mEndTime;

  /**
   * Returns null for a null core route rather than throwing.
   */
  public static Route createFromInternal(CoreRoute coreRoute) {
    if (coreRoute != null) {
      return new Route(coreRoute);
    }

    return null;
  }

  private Route(CoreRoute coreRoute) {
    mCoreRoute = coreRoute;
  }

  /**
   * Gets the geometric representation of the routing result
   *
   * @return The route
   */
  public Polyline getRouteGeometry() {
    if (mRouteGeometry == null) {
      // Converted once and cached. A null core geometry gives null here, so the core is asked
      // again on the next call.
      mRouteGeometry = Polyline.createFromInternal(mCoreRoute.getRouteGeometry());
    }

    return mRouteGeometry;
  }

  /**
   * Gets a string represetation of the route
   *
   * @return The route name
   */
  public String getRouteName() {
    return mCoreRoute.getRouteName();
  }

  /**
   * Gets the list of stoppoints from this routing result
   *
   * @return A list of stops
   */
  public List<Stop> getStops() {
    if (mStops == null) {
      // Wrapped once in a list that cannot be modified, so callers cannot add or remove stops.
      mStops = UnmodifiableListImpl.createFromInternal(mCoreRoute.getStops());
    }
    return mStops;
  }

  /**
   * Gets the double representation of the cost of the result
   *
   * @param costAttribute The attribute for which cost is returned
   * @return The cost
   */
  public double getCost(String costAttribute) {
    // Rejects null and empty names here before the core lookup is made. The error names
    // "attributeName", not the parameter's own name.
    Check.throwIfNullOrEmpty(costAttribute, "attributeName");
    return mCoreRoute.getCost(costAttribute);
  }

  /**
   * Gets the route's travel time
   *
   * @return The TravelTime
   */
  public double getTravelTime() {
    return mCoreRoute.getTravelTime();
  }

  /**
   * Gets the total time for route
   *
   * @return The total time
   */
  public double getTotalTime() {
    return mCoreRoute.getTotalTime();
  }

  /**
   * Gets the total wait time for route
   *
   * @return The wait time
   */
  public double getWaitTime() {
    return mCoreRoute.getWaitTime();
  }

  /**
   * Gets the total violation time for route
   *
   * @return The violation time
   */
  public double getViolationTime() {
    return mCoreRoute.getViolationTime();
  }

  /**
   * Gets the start time for route
   *
   * @return The start time
   */
  public Calendar getStartTime() {
    // A null core time leaves mStartTime null, so later calls ask the core again instead of
    // caching the absence.
    if (mStartTime == null) {
      CoreDateTime dateTime = mCoreRoute.getStartTime();
      if (dateTime != null) {
        try {
          mStartTime = CoreTypeConverterUtil.convertToPublic(dateTime);
        } finally {
          // The core date object is only a temporary used for conversion; it is disposed even if
          // the conversion throws.
          dateTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * Gets the start time shift
   *
   * @return The start time shift
   */
  public double getStartTimeShift() {
    return mCoreRoute.getStartTimeShift();
  }

  /**
   * Gets the end time for route
   *
   * @return The end time
   */
  public Calendar getEndTime() {
    if (mEndTime == null) {
      // Same caching as getStartTime: a null core end time is not cached and is requested again on
      // the next call.
      CoreDateTime dateTime = mCoreRoute.getEndTime();
      if (dateTime != null) {
        try {
          mEndTime = CoreTypeConverterUtil.convertToPublic(dateTime);
        } finally {
          // Releases the temporary core date whether or not the conversion succeeds.
          dateTime.dispose();
        }
      }
    }
    return mEndTime;
  }

  /**
   * Gets the end time shift
   *
   * @return The end time shift
   */
  public double getEndTimeShift() {
    return mCoreRoute.getEndTimeShift();
  }

  /**
   * Gets the total length for route
   *
   * @return The total length
   */
  public double getTotalLength() {
    return mCoreRoute.getTotalLength();
  }

  /**
   * Gets the direction maneuvers
   *
   * @return The direction maneuvers
   */
  public List<DirectionManeuver> getDirectionManeuvers() {
    if (mDirectionManeuvers == null) {
      // Cached unmodifiable view created on first call.
      mDirectionManeuvers = UnmodifiableListImpl.createFromInternal(mCoreRoute.getDirectionManeuvers());
    }

    return mDirectionManeuvers;
  }

  /**
   * Gets the internal core instance of this Route.
   *
   * @return The internal core instance of this Route
   */
  public CoreRoute getInternal() {
    return  mCoreRoute;
  }
}
