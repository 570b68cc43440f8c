package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreRouteResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The class that represents the RouteResult type
 */
public final class RouteResult {

  /**
   * A read-only wrapper: every list is converted on first access, cached, and cannot be modified
   * by callers.
   */
  private final CoreRouteResult mCoreRouteResult;
  private List<String> mMessages;
  private List<Route> mRoutes;
  private List<PointBarrier> mPointBarriers;
  private List<PolylineBarrier> mPolylineBarriers;
  private List<PolygonBarrier> mPolygonBarriers;

  /**
   * Null core result maps to null, so a missing result is not turned into an empty wrapper.
   */
  public static RouteResult createFromInternal(CoreRouteResult internal) {
    if (internal != null) {
      return new RouteResult(internal);
    }
    return null;
  }

  private RouteResult(CoreRouteResult internal) {
    mCoreRouteResult = internal;
  }

  /**
   * Gets the language used when creating Directions
   *
   * @return The language
   */
  public String getDirectionsLanguage() {
    return mCoreRouteResult.getDirectionsLanguage();
  }

  /**
   * Gets the messages of the result
   *
   * @return The message list
   */
  public List<String> getMessages() {
    if (mMessages == null) {
      // Converted once; repeated calls return the same list instance.
      mMessages = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getMessages());
    }

    return mMessages;
  }

  /**
   * Gets the list of point barriers used in the analysis
   *
   * @return The barriers
   */
  public List<PointBarrier> getPointBarriers() {
    if (mPointBarriers == null) {
      // Holds the point barriers the result reports, which are subject to the return flags in
      // RouteParameters.
      mPointBarriers = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getPointBarriers());
    }

    return mPointBarriers;
  }

  /**
   * Gets the list of polyline barriers used in the analysis
   *
   * @return The polyline barriers
   */
  public List<PolylineBarrier> getPolylineBarriers() {
    if (mPolylineBarriers == null) {
      // Polyline barriers reported by the result; each element wraps a core barrier, so a
      // barrier's geometry is converted only when first read.
      mPolylineBarriers = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getPolylineBarriers());
    }

    return mPolylineBarriers;
  }

  /**
   * Gets the list of polygon barriers used in analysis
   *
   * @return The polygon barriers
   */
  public List<PolygonBarrier> getPolygonBarriers() {
    if (mPolygonBarriers == null) {
      // Same cached unmodifiable conversion as the other barrier lists.
      mPolygonBarriers = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getPolygonBarriers());
    }

    return mPolygonBarriers;
  }

  /**
   * Gets the list of routes
   *
   * @return The routes
   */
  public List<Route> getRoutes() {
    if (mRoutes == null) {
      // Each Route wraps its own core route and caches its own geometry, stops and times
      // separately.
      mRoutes = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getRoutes());
    }

    return mRoutes;
  }

  /**
   * Gets the internal core instance of this RouteResult.
   *
   * @return the internal core instance of this RouteResult.
   */
  public CoreRouteResult getInternal() {
    return mCoreRouteResult;
  }
}
