package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaParameters;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Contains parameters used for a service area task.
 */
public final class ServiceAreaParameters {

  /**
   * Every property read and write goes through this core object; the Java fields below only cache
   * wrappers so repeated getter calls return the same instance.
   */
  private final CoreServiceAreaParameters mCoreServiceAreaParameters;
  private TravelMode mTravelMode;
  private Calendar mStartTime;
  private SpatialReference mOutputSpatialReference;
  private List<Double> mDefaultImpedanceCutoffs;
  private List<String> mAccumulateAttributeNames;

  /**
   * Wraps a core object in the public class, mapping a null core object to null so callers never
   * get a wrapper around nothing.
   */
  public static ServiceAreaParameters createFromInternal(
      CoreServiceAreaParameters coreServiceAreaParameters) {
    if (coreServiceAreaParameters != null) {
      return new ServiceAreaParameters(coreServiceAreaParameters);
    } else {
      return null;
    }
  }

  private ServiceAreaParameters(CoreServiceAreaParameters coreServiceAreaParameters) {
    mCoreServiceAreaParameters = coreServiceAreaParameters;
  }

  /**
   * Gets the costs to accumulate while traversing the road network, such as
   * travel time, distance or walk time. These cost values are based on the accumulate
   * attributes of the network dataset.
   *
   * @return List of accumulate attribute names
   */
  public final List<String> getAccumulateAttributeNames() {
    // The list is built once and cached, so edits made through it by callers, such as clearing or
    // adding accumulate attribute names, act on the same wrapper each time.
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = new ListImpl<>(mCoreServiceAreaParameters.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the declarative route constraints that determine the valid traversal
   * of network elements. These constraints place a ubiquitous and unchanging
   * definition of network travel. Road restrictions that apply regardless of
   * traversal are one typical use case.
   *
   * @return the travel mode.
   */
  public final TravelMode getTravelMode() {
    // The wrapper is cached after the first read; setTravelMode replaces it, so a later get
    // returns the instance that was passed in rather than a fresh wrapper.
    if (mTravelMode == null) {
      mTravelMode = TravelMode.createFromInternal(mCoreServiceAreaParameters.getTravelMode());
    }
    return mTravelMode;
  }

  /**
   * Sets the travel mode used by the service area task.
   * <p>
   * The {@link TravelMode} contains information regarding how accumulated network
   * attributes are reported, the network dataset measurement units, and the network
   * restrictions to apply.
   *
   * @param travelMode the travel mode.
   */
  public final void setTravelMode(TravelMode travelMode) {
    Check.throwIfNull(travelMode, "travelMode");
    mCoreServiceAreaParameters.setTravelMode(travelMode.getInternal());
    mTravelMode = travelMode;
  }

  /**
   * Gets the start time for the service area task. This value is used only for
   * properties that are time-aware, such as time of day restrictions and traffic
   * speeds.
   *
   * @return Start time
   */
  public final Calendar getStartTime() {
    // A null cached value triggers a read from the core object each time, so when no start time is
    // set this keeps querying the core and keeps returning null.
    if (mStartTime == null) {
      CoreDateTime coreDateTime = mCoreServiceAreaParameters.getStartTime();
      if (coreDateTime != null) {
        // The converted Calendar is built before the core date-time is disposed; the finally block
        // releases the native object even if conversion throws.
        try {
          mStartTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * Sets the start time for the service area task.
   *
   * @param startTime The time instant which the service area task calculates the service area
   */
  public final void setStartTime(Calendar startTime) {

    // A null start time clears the value in the core object instead of being rejected, unlike most
    // setters here, which throw on null.
    if (startTime != null) {
      CoreDateTime coreDateTime = CoreDateTime
          .fromUnixMilliseconds(startTime.getTimeInMillis());
      // When the core date-time cannot be created, the core value is left unchanged, but the
      // cached field below is still overwritten, so the getter can then return a time the core
      // never received.
      if (coreDateTime != null) {
        try {
          mCoreServiceAreaParameters.setStartTime(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }

    } else {
      mCoreServiceAreaParameters.setStartTime(null);
    }
    // The cache is updated last, after the core object, so the getter returns the caller's
    // Calendar instance.
    mStartTime = startTime;
  }

  /**
   * Specifies the spatial reference of the service area result, such as facilities, point barriers,
   * and polygons.
   *
   * @return the spatial reference.
   */
  public final SpatialReference getOutputSpatialReference() {
    // Cached after the first read; the setter overwrites both the cache and the core value so the
    // two stay in step.
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference
          .createFromInternal(mCoreServiceAreaParameters.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Specifies the spatial reference of the service area result, such as facilities, point barriers,
   * and polygons.
   *
   * @param coreSpatialReference the spatial reference.
   */
  public final void setOutputSpatialReference(SpatialReference coreSpatialReference) {
    // The name given to the null check is "outputSpatialReference", which differs from the
    // parameter name.
    Check.throwIfNull(coreSpatialReference, "outputSpatialReference");
    // This setter updates the cache before writing to the core object, which is the reverse of
    // setTravelMode; if the core call throws, the cache already holds the new value.
    mOutputSpatialReference = coreSpatialReference;
    mCoreServiceAreaParameters.setOutputSpatialReference(coreSpatialReference.getInternal());
  }

  /**
   * The default breaks for the service area, such as 100 meters, 5 minutes, and other cutoffs
   * within meaningful impedances.
   *
   * @return List of default breaks
   */
  public final List<Double> getDefaultImpedanceCutoffs() {
    // Cached list over the core cutoffs, so the usual way to set breaks is to clear and add
    // through this list, as the ServiceAreaTask example shows; there is no setter.
    if (mDefaultImpedanceCutoffs == null) {
      mDefaultImpedanceCutoffs = new ListImpl<>(
          mCoreServiceAreaParameters.getDefaultImpedanceCutoffs());
    }
    return mDefaultImpedanceCutoffs;
  }

  /**
   * Gets whether to measure the service area from the facility, or to the facility.
   * <p>
   * Measuring toward the facility is used to measure the travel time or distance for drivers, given
   * the service areas appear at the site for which to calculate accessibility. Measuring away from
   * the facility is used to measure travel times along with the actual network elements traversed,
   * given the client executes a detailed local neighborhood analysis of the demand for homes,
   * customers, or accidents within the service area.
   *
   * @return the direction of travel for service area cutoffs.
   */
  public final TravelDirection getTravelDirection() {
    // Enum-valued properties are not cached; each get converts the current core value again.
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaParameters.getTravelDirection());
  }

  /**
   * Sets whether to measure the service area from the facility, or to the facility.
   *
   * @see #getTravelDirection() getTravelDirection() for details on TravelDirection enum
   */
  public final void setTravelDirection(TravelDirection travelDirection) {
    // The enum setters reject null before conversion, so the core never receives a missing value.
    Check.throwIfNull(travelDirection, "travelDirection");
    mCoreServiceAreaParameters.setTravelDirection(RoutingCoreTypeConverterUtil.convertToInternal(travelDirection));
  }

  /**
   * Gets or sets a value determining how much to expand the polygon service area for each cutoff.
   * <p>
   * When this option is used, the service area task calculates a shape representing all travel
   * within a given time or distance and then travels that time extent in the Euclidean direction in
   * both directions for this distance, and then connects it in a polygon.
   */
  public final double getPolygonBufferDistance() {
    // Not validated on either side; any double, including zero or a negative value, is passed
    // straight to the core.
    return mCoreServiceAreaParameters.getPolygonBufferDistance();
  }

  /**
   * Sets a value determining how much to expand the polygon service area for each cutoff.
   * @param buffer buffer distance
   */
  public final void setPolygonBufferDistance(double buffer) {
    mCoreServiceAreaParameters.setPolygonBufferDistance(buffer);
  }

  /**
   * Gets the degree of detail straight-line polygons should have to
   * approximate the service area. This is associated with automatic
   * generalization and resolution output.
   * <p>
   * The polygon detail options increase the detail in the returned polygon
   * geometry. More detail means the polygon geometry better matches the actual
   * roads within the polygon but results in more complex geometry with a larger
   * number of vertices and larger file size.
   * <p>
   * Use the generalized detail for low-resolution output and viewing at small
   * scales. Use your highest detail settings for higher-resolution output,
   * viewing at higher scales or performing further analysis using the
   * polygons.
   *
   * @return returns the supplied polygon detail.
   */
  public final ServiceAreaPolygonDetail getPolygonDetail() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaParameters.getPolygonDetail());
  }

  /**
   * Sets the degree of detail straight-line polygons should have to
   * approximate the service area. This is associated with automatic
   * generalization and resolution output.
   */
  public final void setPolygonDetail(ServiceAreaPolygonDetail polygonDetail) {
    Check.throwIfNull(polygonDetail, "polygonDetail");
    mCoreServiceAreaParameters
        .setPolygonDetail(RoutingCoreTypeConverterUtil.convertToInternal(polygonDetail));
  }

  /**
   * Gets the service area geometry returned when adjoining service areas
   * overlap.
   * <p>
   * Service areas are overlapping when a network edge has its from and to
   * impedances extend outside of the break values for two different facilities'
   * breaks. For example, one facility has break values of 5, 15, 20 minutes and
   * a second facility has break values of 10, 15, 30 minutes. This causes the
   * service areas for both facilities to overlap.
   *
   * @return the geometry returned at overlap.
   */
  public final ServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaParameters.getGeometryAtOverlap());
  }

  /**
   * Sets the service area geometry returned when adjoining service areas
   * overlap.
   *
   * @param dbSourceType the geometry returned at overlap.
   */
  public final void setGeometryAtOverlap(ServiceAreaOverlapGeometry dbSourceType) {
    Check.throwIfNull(dbSourceType, "geometryAtOverlap");
    mCoreServiceAreaParameters
        .setGeometryAtOverlap(RoutingCoreTypeConverterUtil.convertToInternal(dbSourceType));
  }

  /**
   * Gets the geometry types available at the cutoff boundary.
   *
   * @return polygon geometries.
   */
  public final ServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaParameters.getGeometryAtCutoff());
  }

  /**
   * Sets the geometry types available at the cutoff boundary.
   *
   * @param shapeType shape type.
   */
  public final void setGeometryAtCutoff(ServiceAreaPolygonCutoffGeometry shapeType) {
    Check.throwIfNull(shapeType, "geometryAtCutoff");
    mCoreServiceAreaParameters.setGeometryAtCutoff(RoutingCoreTypeConverterUtil.convertToInternal(shapeType));
  }

  /**
   * Gets a value indicating if point barriers are returned from the task.
   * <p>
   * Based on the isReturnResult list set with {@link PointBarrier}.
   *
   * @return boolean indicating whether the service area result contains point barriers.
   */
  public final boolean isReturnPointBarriers() {
    return mCoreServiceAreaParameters.getReturnPointBarriers();
  }

  /**
   * Sets a value indicating if point barriers are returned from the task.
   * <p>
   * Based on the isReturnResult list set with {@link PointBarrier}.
   *
   * @param isReturnPointBarriers a boolean indicating whether the service area result contains
   * point barriers.
   */
  public final void setReturnPointBarriers(boolean isReturnPointBarriers) {
    mCoreServiceAreaParameters.setReturnPointBarriers(isReturnPointBarriers);
  }

  /**
   * Gets a value indicating if line barriers are returned from the task.
   * <p>
   * Based on the isReturnResult list set with {@link PolylineBarrier}.
   *
   * @return a boolean indicating whether the service area result contains polyline barriers.
   */
  public final boolean isReturnPolylineBarriers() {
    return mCoreServiceAreaParameters.getReturnPolylineBarriers();
  }

  /**
   * Sets a value indicating if line barriers are returned from the task.
   * <p>
   * Based on the isReturnResult list set with {@link PolylineBarrier}.
   *
   * @param returnPolylineBarriers the boolean indicating whether the service area result contains
   * polyline barriers.
   */
  public final void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
    mCoreServiceAreaParameters.setReturnPolylineBarriers(returnPolylineBarriers);
  }

  /**
   * Gets a value indicating if polygon barriers are returned from the task.
   * <p>
   * Based on the isReturnResult list set with {@link PolygonBarrier}.
   *
   * @return a boolean indicating whether the service area result contains polygon barriers.
   */
  public final boolean isReturnPolygonBarriers() {
    return mCoreServiceAreaParameters.getReturnPolygonBarriers();
  }

  /**
   * Sets a value indicating if polygon barriers are returned from the task.
   * <p>
   * Based on the isReturnResult list set with {@link PolygonBarrier}.
   *
   * @param returnPolygonBarriers the boolean indicating whether the service area result contains
   * polygon barriers.
   */
  public final void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
    mCoreServiceAreaParameters.setReturnPolygonBarriers(returnPolygonBarriers);
  }

  /**
   * Gets a value indicating whether the task returns {@link ServiceAreaPolyline}s in the result
   * from {@link ServiceAreaResult#getResultPolylines(int)}.
   *
   * @return true if the task should return service area polylines; false otherwise.
   */
  public final boolean isReturnPolylines() {
    return mCoreServiceAreaParameters.getReturnPolylines();
  }

  /**
   * Specifies whether the task returns {@link ServiceAreaPolyline}s in the result
   * from {@link ServiceAreaResult#getResultPolylines(int)}.
   *
   * @param returnPolylines true if the task should return service area polylines; false otherwise.
   */
  public final void setReturnPolylines(boolean returnPolylines) {
    mCoreServiceAreaParameters.setReturnPolylines(returnPolylines);
  }

  /**
   * Gets a value indicating whether the task returns {@link ServiceAreaPolygon}s in the result
   * from {@link ServiceAreaResult#getResultPolygons(int)}.
   *
   * @return true if task should return service area polygons; false otherwise.
   */
  public final boolean isReturnPolygons() {
    return mCoreServiceAreaParameters.getReturnPolygons();
  }

  /**
   * Specifies whether the task returns {@link ServiceAreaPolygon}s in the result from {@link
   * ServiceAreaResult#getResultPolygons(int)}.
   *
   * @param returnPolygons true if the task should return service area polygons; false
   * otherwise.
   */
  public final void setReturnPolygons(boolean returnPolygons) {
    mCoreServiceAreaParameters.setReturnPolygons(returnPolygons);
  }

  /**
   * Sets the facilities to calculate a service area around.
   *
   * @param facilities a collection of facilities on a network.
   */
  public final void setFacilities(Iterable<ServiceAreaFacility> facilities) {
    // A null collection throws, but an empty one is passed to the core; use clearFacilities to
    // remove entries explicitly.
    Check.throwIfNull(facilities, "facilities");
    mCoreServiceAreaParameters
        .setFacilities(CoreCollectionTypeConverterUtil.convertToInternal(facilities, ServiceAreaFacility.class));
  }

  /**
   * Sets the facilities to calculate a service area around defined by the query on the feature
   * table.
   *
   * @param featureTable a feature table containing the facilities on a network.
   * @param queryParameters the parameters to query the first network source in the feature table.
   */
  public final void setFacilities(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    // Both the table and the query are required; either one being null throws before the core is
    // called.
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters.setFacilitiesWithFeatureTable(featureTable.getInternal(),
        queryParameters.getInternal());
  }

  /**
   * Clears the facilities property of all values. If nothing exists then this property does not
   * change.
   */
  public final void clearFacilities() {
    mCoreServiceAreaParameters.clearFacilities();
  }

  /**
   * Sets the list of barriers for which a solve operation can not traverse.
   *
   * @param barriers a collection of point barriers.
   */
  public final void setPointBarriers(Iterable<PointBarrier> barriers) {
    Check.throwIfNull(barriers, "barriers");
    mCoreServiceAreaParameters
        .setPointBarriers(CoreCollectionTypeConverterUtil.convertToInternal(barriers, PointBarrier.class));
  }

  /**
   * Sets the list of barriers for which a solve operation can not traverse defined by the query on
   * the feature table.
   *
   * @param featureTable a feature table containing the point barriers on a network.
   * @param queryParameters the parameters to query the first network source in the feature table.
   */
  public final void setPointBarriers(ArcGISFeatureTable featureTable,
      QueryParameters queryParameters) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters.setPointBarriersWithFeatureTable(featureTable.getInternal(),
        queryParameters.getInternal());
  }

  /**
   * Clears the list of point barriers for which a service area task can not traverse. If nothing
   * exists then this property does not change.
   */
  public final void clearPointBarriers() {
    mCoreServiceAreaParameters.clearPointBarriers();
  }

  /**
   * Sets the list of polyline barriers for which a service area task can not traverse.
   *
   * @param barriers a collection of polyline barriers.
   */
  public final void setPolylineBarriers(Iterable<PolylineBarrier> barriers) {
    Check.throwIfNull(barriers, "barriers");
    mCoreServiceAreaParameters.setPolylineBarriers(
        CoreCollectionTypeConverterUtil.convertToInternal(barriers, PolylineBarrier.class));
  }

  /**
   * Sets the list of polyline barriers for which a service area task can not traverse defined by
   * the query on the feature table.
   *
   * @param featureTable a feature table containing the polyline barriers on a network.
   * @param queryParameters the parameters to query the first network source in the feature table.
   */
  public final void setPolylineBarriers(ArcGISFeatureTable featureTable,
      QueryParameters queryParameters) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters.setPolylineBarriersWithFeatureTable(featureTable.getInternal(),
        queryParameters.getInternal());
  }

  /**
   * Clears the list of polyline barriers for which a service area task can not traverse. If nothing
   * exists then this property does not change.
   */
  public final void clearPolylineBarriers() {
    mCoreServiceAreaParameters.clearPolylineBarriers();
  }

  /**
   * Sets the list of polygon barriers for which a service area task can not traverse.
   *
   * @param barriers a collection of polygon barriers.
   */
  public final void setPolygonBarriers(Iterable<PolygonBarrier> barriers) {
    Check.throwIfNull(barriers, "barriers");
    mCoreServiceAreaParameters.setPolygonBarriers(
        CoreCollectionTypeConverterUtil.convertToInternal(barriers, PolygonBarrier.class));
  }

  /**
   * Sets the list of polygon barriers for which a service area task can not traverse defined by the
   * query on the feature table.
   *
   * @param featureTable a feature table containing the polygon barriers on a network.
   * @param queryParameters the parameters to query the first network source in the feature table.
   */
  public final void setPolygonBarriers(ArcGISFeatureTable featureTable,
      QueryParameters queryParameters) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters.setPolygonBarriersWithFeatureTable(featureTable.getInternal(),
        queryParameters.getInternal());
  }

  /**
   * Clears the list of polygon barriers for which a service area task can not traverse. If nothing
   * exists then this property does not change.
   */
  public final void clearPolygonBarriers() {
    mCoreServiceAreaParameters.clearPolygonBarriers();
  }

  /**
   * Gets a query String for the given class name key. The value of the query string is a WHERE
   * clause applied to the service area task search tolerance. In the case of a match for the given
   * key, this value restricts the candidates for the nearest network feature to only those that
   * satisfy the where clause. In the case of no match for the key, this value is the default for
   * all network sources.
   *
   * @param key the class name to query.
   * @return the search expression for the given class name key.
   */
  public final String getSearchWhereClause(String key) {
    // The key and the clause go to the core unchecked, so null handling is left to the core
    // object.
    return mCoreServiceAreaParameters.getSearchWhereClause(key);
  }

  /**
   * Sets a query String for the given class name key. The value of the query string is a WHERE
   * clause applied to the service area task search tolerance. In the case of a match for the given
   * key, this value restricts the candidates for the nearest network feature to only those that
   * satisfy the where clause. In the case of no match for the key, this value is the default for
   * all network sources.
   *
   * @param key the class name to query.
   * @param value the search expression for the given class name key.
   */
  public final void setSearchWhereClause(String key, String value) {
    mCoreServiceAreaParameters.setSearchWhereClause(key, value);
  }

  /**
   * Returns the internal implementation object for this class.
   *
   * @return internal implementation.
   */
  public final CoreServiceAreaParameters getInternal() {
    // This is the same core object the wrapper writes to, so changes made through it show in the
    // core-backed getters here; the cached wrappers are not refreshed.
    return mCoreServiceAreaParameters;
  }
}
