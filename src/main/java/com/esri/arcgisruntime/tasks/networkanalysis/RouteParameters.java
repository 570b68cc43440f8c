package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRouteParameters;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Parameters for a RouteTask
 */
public final class RouteParameters {

  /**
   * Holds the real parameter state. The fields below only cache public wrappers, and they stay in
   * step only through this class's own setters.
   */
  private final CoreRouteParameters mCoreRouteParameters;
  private List<String> mAccumulateAttributeNames;
  private TravelMode mTravelMode;
  private Calendar mStartTime;
  private SpatialReference mOutputSpatialReference;

  /**
   * Returns null for null input, matching the other wrappers' factory methods.
   */
  public static RouteParameters createFromInternal(CoreRouteParameters internal) {
    if (internal != null) {
      return new RouteParameters(internal);
    }
    return null;
  }

  private RouteParameters(CoreRouteParameters internal) {
    mCoreRouteParameters = internal;
  }

  /**
   * Creates an empty RouteParameters object
   */
  public RouteParameters() {
    // Public construction always creates a fresh core object, so separate RouteParameters
    // instances never share state.
    mCoreRouteParameters = new CoreRouteParameters();
  }

  /**
   * Gets the cost network attributes (such as time, or length),
   * that will be totaled and returned in the Route Statistics.
   *
   * @return A list of attribute names
   */
  public List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      // The list is cached and, unlike the result lists, can be modified. Edits to it are assumed
      // to reach the core attribute names, since nothing else is ever written back.
      mAccumulateAttributeNames = new ListImpl<>(mCoreRouteParameters.getAccumulateAttributeNames());
    }

    return mAccumulateAttributeNames;
  }

  /**
   * Gets the TravelMode to be used as the basis
   * for travel modes in the routing analysis
   *
   * @return A travel mode
   */
  public TravelMode getTravelMode() {
    if (mTravelMode == null) {
      // Wrapped once; later core-side changes not made through setTravelMode are not reflected.
      mTravelMode = TravelMode.createFromInternal(mCoreRouteParameters.getTravelMode());
    }

    return mTravelMode;
  }

  /**
   * Sets the TravelMode to be used as the basis
   * for travel modes in the routing analysis
   *
   * @param mode The {@link TravelMode}
   */
  public void setTravelMode(TravelMode mode) {
    // A null mode is rejected, so once set through here the travel mode cannot be cleared back to
    // null.
    Check.throwIfNull(mode, "travelMode");
    mCoreRouteParameters.setTravelMode(mode.getInternal());

    // The cache is updated only after the core accepts the value, so a throwing setter leaves the
    // cached value unchanged.
    mTravelMode = mode;
  }

  /**
   * Gets the where clause used to search the street layer of the network
   * dataset when trying to locate the specified input point that falls
   * within a subcategory's tolerance.
   *
   * @param categoryName The name of the category to which the where clause is applied
   * @return A string containing the where clause
   */
  public String getSearchWhereClause(String categoryName) {
    return mCoreRouteParameters.getSearchWhereClause(categoryName);
  }

  /**
   * Sets the where clause used to search the street layer of the network
   * dataset when trying to locate the specified input point that falls
   * within a subcategory's tolerance.
   *
   * @param attributeName  the category to set the where clause to
   * @param whereClause the where clause to use during analysis
   */
  public void setSearchWhereClause(String attributeName, String whereClause) {
    mCoreRouteParameters.setSearchWhereClause(attributeName, whereClause);
  }

  /**
   * Gets the start time
   *
   * @return The start time
   */
  public Calendar getStartTime() {
    if (mStartTime == null) {
      // A null core start time is not cached, so the core is read again on the next call.
      CoreDateTime dateTime = mCoreRouteParameters.getStartTime();
      if (dateTime != null) {
        try {
          mStartTime = CoreTypeConverterUtil.convertToPublic(dateTime);
        } finally {
          dateTime.dispose();
        }
      }
    }

    return mStartTime;
  }

  /**
   * Sets the start time
   *
   * @param startTime The start time
   */
  public void setStartTime(Calendar startTime) {
    if (startTime != null) {
      // Only the epoch milliseconds are passed to the core. The Calendar's time zone is not sent,
      // but the original Calendar is kept in the cache.
      CoreDateTime dateTime = CoreDateTime.fromUnixMilliseconds(startTime.getTimeInMillis());
      // If the core date cannot be created, the core start time is left as it was, yet mStartTime
      // below is still set to the new Calendar.
      if (dateTime != null) {
        try {
          mCoreRouteParameters.setStartTime(dateTime);
        } finally {
          dateTime.dispose();
        }
      }
    } else {
      // Null clears the start time in the core rather than being rejected.
      mCoreRouteParameters.setStartTime(null);
    }
    // Caches the caller's Calendar itself, so later changes the caller makes to that object show
    // up in getStartTime without ever reaching the core.
    mStartTime = startTime;
  }

  /**
   * Gets whether or not the stops should be found in the most optimal sequence
   *
   * @return True if the stops should be found in the most optimal sequence
   */
  public boolean isFindBestSequence() {
    return mCoreRouteParameters.getFindBestSequence();
  }

  /**
   * Sets whether or not the stops should be found in the most optimal sequence
   *
   * @param shouldFindBestSequence if true, the stops should be found in the most optimal sequence
   */
  public void setFindBestSequence(boolean shouldFindBestSequence) {
    mCoreRouteParameters.setFindBestSequence(shouldFindBestSequence);
  }

  /**
   * Gets whether or not the first stop should be preserved
   *
   * @return If {@code true} the first stop should be preserved
   */
  public boolean isPreserveFirstStop() {
    return mCoreRouteParameters.getPreserveFirstStop();
  }

  /**
   * Sets whether or not the first stop should be preserved
   *
   * @param preserveFirstStop If {@code true} the first stop should be preserved
   */
  public void setPreserveFirstStop(boolean preserveFirstStop) {
    mCoreRouteParameters.setPreserveFirstStop(preserveFirstStop);
  }

  /**
   * Gets whether or not the last stop should be preserved
   *
   * @return If {@code true} the last stop should be preserved
   */
  public boolean isPreserveLastStop() {
    return mCoreRouteParameters.getPreserveLastStop();
  }

  /**
   * Sets whether or not the last stop should be preserved
   *
   * @param preserveLastStop If {@code true} the last stop should be preserved
   */
  public void setPreserveLastStop(boolean preserveLastStop) {
    mCoreRouteParameters.setPreserveLastStop(preserveLastStop);
  }

  /**
   * Gets the desired shape type for a route.
   *
   * @return the RouteShapeType
   */
  public RouteShapeType getRouteShapeType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreRouteParameters.getRouteShapeType());
  }

  /**
   * Sets the desired shape type for a route.
   *
   * @param routeShapeType the RouteShapeType.
   */
  public void setRouteShapeType(RouteShapeType routeShapeType) {
    mCoreRouteParameters.setRouteShapeType(RoutingCoreTypeConverterUtil.convertToInternal(routeShapeType));
  }

  /**
   * Gets the desired output spatial reference for a route.
   *
   * @return the spatial reference.
   */
  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      // Cached on first read. setOutputSpatialReference replaces the cached value, so the core is
      // not read again.
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreRouteParameters.getOutputSpatialReference());
    }

    return mOutputSpatialReference;
  }

  /**
   * Sets the desired output spatial reference for a route.
   *
   * @param outSpatialReference the spatial reference.
   * @throws NullPointerException if {@code outSpatialReference} is {@code null}
   */
  public void setOutputSpatialReference(SpatialReference outSpatialReference) {
    // A null spatial reference is rejected, so the output reference cannot be reset through this
    // setter.
    Check.throwIfNull(outSpatialReference, "outputSpatialReference");
    mCoreRouteParameters.setOutputSpatialReference(outSpatialReference.getInternal());

    mOutputSpatialReference = outSpatialReference;
  }

  /**
   * Gets whether or not stops should be returned
   *
   * @return If {@code true} stops should be returned
   */
  public boolean isReturnStops() {
    return mCoreRouteParameters.getReturnStops();
  }

  /**
   * Sets whether or not stops should be returned
   *
   * @param shouldReturnStops If {@code true} stops should be returned
   */
  public void setReturnStops(boolean shouldReturnStops) {
    mCoreRouteParameters.setReturnStops(shouldReturnStops);
  }

  /**
   * Gets whether or not point barriers should be returned
   *
   * @return If {@code true} point barriers should be returned
   */
  public boolean isReturnPointBarriers() {
    return mCoreRouteParameters.getReturnPointBarriers();
  }

  /**
   * Sets whether or not point barriers should be returned
   *
   * @param shouldReturnPointBarriers If {@code true} point barriers should be returned
   */
  public void setReturnPointBarriers(boolean shouldReturnPointBarriers) {
    mCoreRouteParameters.setReturnPointBarriers(shouldReturnPointBarriers);
  }

  /**
   * Gets whether or not polyline barriers should be returned
   *
   * @return If {@code true} polyline barriers should be returned
   */
  public boolean isReturnPolylineBarriers() {
    return mCoreRouteParameters.getReturnPolylineBarriers();
  }

  /**
   * Sets whether or not polyline barriers should be returned
   *
   * @param shouldReturnPolylineBarriers If {@code true} polyline barriers should be returned
   */
  public void setReturnPolylineBarriers(boolean shouldReturnPolylineBarriers) {
    mCoreRouteParameters.setReturnPolylineBarriers(shouldReturnPolylineBarriers);
  }

  /**
   * Gets whether or not polygon barriers should be returned
   *
   * @return If {@code true} polygon barriers should be returned
   */
  public boolean isReturnPolygonBarriers() {
    return mCoreRouteParameters.getReturnPolygonBarriers();
  }

  /**
   * Sets whether or not polygon barriers should be returned
   *
   * @param shouldReturnPolygonBarriers If {@code true} polygon barriers should be returned
   */
  public void setReturnPolygonBarriers(boolean shouldReturnPolygonBarriers) {
    mCoreRouteParameters.setReturnPolygonBarriers(shouldReturnPolygonBarriers);
  }

  /**
   * Is returning routes
   *
   * @return True if returning routes
   */
  public boolean isReturnRoutes() {
    return mCoreRouteParameters.getReturnRoutes();
  }

  /**
   * Sets if routes should be returned or not
   *
   * @param shouldReturnRoutes If {@code true} routes should be returned
   */
  public void setReturnRoutes(boolean shouldReturnRoutes) {
    mCoreRouteParameters.setReturnRoutes(shouldReturnRoutes);
  }

  /**
   * Gets if directions should be returned or not
   *
   * @return If {@code true} directions should be returned
   */
  public boolean isReturnDirections() {
    return mCoreRouteParameters.getReturnDirections();
  }

  /**
   * Sets if directions should be returned or not
   *
   * @param isDirections ReturnDirections
   */
  public void setReturnDirections(boolean isDirections) {
    mCoreRouteParameters.setReturnDirections(isDirections);
  }

  /**
   * Gets the distance unit to be used when creating driving directions
   *
   * @return The units
   */
  public UnitSystem getDirectionsDistanceUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreRouteParameters.getDirectionsDistanceUnits());
  }

  /**
   * Sets the distance unit to be used when creating driving directions
   *
   * @param unitSystem The {@link UnitSystem}
   */
  public void setDirectionsDistanceUnits(UnitSystem unitSystem) {
    Check.throwIfNull(unitSystem, "directionsDistanceUnits");
    // Null is rejected before conversion, so the unit converter never receives null.
    mCoreRouteParameters.setDirectionsDistanceUnits(CoreTypeConverterUtil.convertToInternal(unitSystem));
  }

  /**
   * Gets the language to be used when creating Directions
   *
   * @return The language
   */
  public String getDirectionsLanguage() {
    return mCoreRouteParameters.getDirectionsLanguage();
  }

  /**
   * Sets the language to be used when creating Directions
   *
   * @param directionsLanguage The directions langauge to set
   */
  public void setDirectionsLanguage(String directionsLanguage) {
    mCoreRouteParameters.setDirectionsLanguage(directionsLanguage);
  }

  /**
   * Gets the DirectionsStyle to be used when creating Directions
   *
   * @return The DirectionsStyle
   */
  public DirectionsStyle getDirectionsStyle() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreRouteParameters.getDirectionsStyle());
  }

  /**
   * Sets the directions style used when computing the direction maneuvers.
   *
   * @param directionsStyle The directionsStyle
   */
  public void setDirectionsStyle(DirectionsStyle directionsStyle) {
    mCoreRouteParameters.setDirectionsStyle(RoutingCoreTypeConverterUtil.convertToInternal(directionsStyle));
  }

  /**
   * Sets the stop points.
   *
   * @param stops The list of stops
   * @throws NullPointerException if {@code stops} is {@code null}
   */
  public void setStops(Iterable<Stop> stops) {
    Check.throwIfNull(stops, "stops");
    // Replaces the whole core stop set. Each Stop is converted to its core form, so later edits to
    // the Iterable itself do not change these parameters.
    mCoreRouteParameters.setStops(CoreCollectionTypeConverterUtil.convertToInternal(stops, Stop.class));
  }

  /**
   * Sets the stops use the given a feature table and query parameters.
   *
   * @param featureTable The {@link ArcGISFeatureTable}
   * @param queryParams The queryParams
   * @throws NullPointerException     if {@code featureTable} or {@code queryParams} is {@code null}
   */
  public void setStops(ArcGISFeatureTable featureTable, QueryParameters queryParams) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParams, "queryParameters");
    // Stops come from the table query done by the core instead of from an in-memory list.
    mCoreRouteParameters.setStopsWithFeatureTable(featureTable.getInternal(), queryParams.getInternal());
  }

  /**
   * Clears the array of stops.
   */
  public void clearStops() {
    mCoreRouteParameters.clearStops();
  }

  /**
   * Sets a list of barriers.
   *
   * @param pointBarriers The PointBarriers
   * @throws NullPointerException if {@code pointBarriers} is {@code null}
   */
  public void setPointBarriers(Iterable<PointBarrier> pointBarriers) {
    // The error names "barriers", which this message shares with the other barrier setters.
    Check.throwIfNull(pointBarriers, "barriers");
    // Replaces all point barriers; barriers set earlier are not merged with these.
    mCoreRouteParameters.setPointBarriers(CoreCollectionTypeConverterUtil.convertToInternal(pointBarriers,
            PointBarrier.class));
  }

  /**
   * Sets the point barriers use the given a feature table and query parameters.
   *
   * @param featureTable The {@link ArcGISFeatureTable}
   * @param queryParams The QueryParameters
   * @throws NullPointerException     if {@code featureTable} or {@code queryParams} is {@code null}
   */
  public void setPointBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParams) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParams, "queryParameters");
    mCoreRouteParameters.setPointBarriersWithFeatureTable(featureTable.getInternal(), queryParams.getInternal());
  }

  /**
   * Clears the array of barriers.
   */
  public void clearPointBarriers() {
    mCoreRouteParameters.clearPointBarriers();
  }

  /**
   * Sets a list of polyline barriers.
   *
   * @param polylineBarriers The list of PolylineBarrier
   * @throws NullPointerException if {@code polylineBarriers} is {@code null}
   */
  public void setPolylineBarriers(Iterable<PolylineBarrier> polylineBarriers) {
    Check.throwIfNull(polylineBarriers, "barriers");
    // Replaces all polyline barriers with the converted core forms of the given ones.
    mCoreRouteParameters.setPolylineBarriers(CoreCollectionTypeConverterUtil.convertToInternal(polylineBarriers,
            PolylineBarrier.class));
  }

  /**
   * Sets the polylineBarriers use the given a feature table and query parameters.
   *
   * @param featureTable The {@link ArcGISFeatureTable}
   * @param queryParams The QueryParameters
   * @throws NullPointerException     if {@code featureTable} or {@code queryParams} is {@code null}
   */
  public void setPolylineBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParams) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParams, "queryParameters");
    mCoreRouteParameters.setPolylineBarriersWithFeatureTable(featureTable.getInternal(), queryParams.getInternal());
  }

  /**
   * Clears the array of polyline barriers.
   */
  public void clearPolylineBarriers() {
    mCoreRouteParameters.clearPolylineBarriers();
  }

  /**
   * Sets a list of barriers.
   *
   * @param polygonBarriers The list of PolygonBarriers
   * @throws NullPointerException if {@code polygonBarriers} is {@code null}
   */
  public void setPolygonBarriers(Iterable<PolygonBarrier> polygonBarriers) {
    Check.throwIfNull(polygonBarriers, "barriers");
    // Replaces all polygon barriers with the converted core forms of the given ones.
    mCoreRouteParameters.setPolygonBarriers(CoreCollectionTypeConverterUtil.convertToInternal(polygonBarriers,
            PolygonBarrier.class));
  }

  /**
   * Sets the polygon barriers use the given a feature table and query parameters.
   *
   * @param featureTable   The {@link ArcGISFeatureTable}
   * @param queryParams The QueryParameters
   * @throws NullPointerException     if {@code featureTable} or {@code queryParams} is {@code null}
   */
  public void setPolygonBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParams) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParams, "queryParameters");
    mCoreRouteParameters.setPolygonBarriersWithFeatureTable(featureTable.getInternal(), queryParams.getInternal());
  }

  /**
   * Clears the array of polygon barriers.
   */
  public void clearPolygonBarriers() {
    mCoreRouteParameters.clearPolygonBarriers();
  }

  /**
   * Gets the internal core instance of this RouteParameters.
   *
   * @return The internal core instance of this RouteParameters.
   */
  public CoreRouteParameters getInternal() {
    return mCoreRouteParameters;
  }
}
