package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityParameters;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Closest facility parameters for performing a routing network analysis.
 */
public final class ClosestFacilityParameters
{
	private final CoreClosestFacilityParameters mCoreClosestFacilityParameters;

	/**
	 * These fields cache public wrappers of core values. Each setter that has a cached field
	 * updates the core object and the cache together.
	 */
	private List<String> mAccumulateAttributeNames;
	private TravelMode mTravelMode;
	private Calendar mStartTime;
	private SpatialReference mOutputSpatialReference;

	/**
	 * Creates a public instance of ClosestFacilityParameters. This method is used
	 * internally by the SDK to transition objects from the internal API to
	 * the public API.
	 * <p>
	 * This method should not be called by those using the API.
	 * <p>
	 * @param coreObject An object from the internal API
	 * @return A complementary instance of the public type.
	 */
	public static ClosestFacilityParameters createFromInternal(CoreClosestFacilityParameters coreObject)
	{
		if (coreObject != null)
		{
			return new ClosestFacilityParameters(coreObject);
		}
		else
		{
			return null;
		}
	}

	private ClosestFacilityParameters(CoreClosestFacilityParameters coreClosestFacilityParameters)
	{
		this.mCoreClosestFacilityParameters = coreClosestFacilityParameters;
	}

	/**
	 * Cost attributes to accumulate.
	 *
	 * @return A collection of cost attribute names.
	 */
	public final List<String> getAccumulateAttributeNames()
	{
		if (mAccumulateAttributeNames == null)
		{
			// The list wrapper is built once around the core collection and then reused.
			mAccumulateAttributeNames = new ListImpl<String>(mCoreClosestFacilityParameters.getAccumulateAttributeNames());
		}
		return mAccumulateAttributeNames;
	}

	/**
	 * The travel mode setting to be used when finding the closest facilities.
	 *
	 * @return The travel mode.
	 */
	public final TravelMode getTravelMode()
	{
		if (mTravelMode == null)
		{
			// This is converted lazily. setTravelMode replaces the cached value so that the getter
			// returns the object that was set.
			mTravelMode = TravelMode.createFromInternal(mCoreClosestFacilityParameters.getTravelMode());
		}
		return mTravelMode;
	}

	/**
	 * The default travel mode to be used when finding the closest facilities.
	 *
	 * @param travelMode The closest facilities travel mode.
	 */
	public final void setTravelMode(TravelMode travelMode)
	{
		Check.throwIfNull(travelMode, "travelMode");
		// The core object is updated before the cache, so a failure here leaves the previous
		// cached travel mode in place.
		mCoreClosestFacilityParameters.setTravelMode(travelMode.getInternal());
		mTravelMode = travelMode;
	}

	/**
	 * The default number of closest facilities to find. This is used when the targetFacilityCount has not been set on a
	 * Facility object.
	 *
	 * @return The default target facility count.
	 */
	public final int getDefaultTargetFacilityCount()
	{
		return mCoreClosestFacilityParameters.getDefaultTargetFacilityCount();
	}

	/**
	 * Sets the default target number of closest facilities to find. This is used when the targetFacilityCount has not
	 * been set on a {@link Facility}
	 *
	 * @param defaultTargetFacilityCount The default target facility count.
	 */
	public final void setDefaultTargetFacilityCount(int defaultTargetFacilityCount)
	{
		// The value goes to the core object unchecked. Zero and negative values are not rejected
		// here.
		mCoreClosestFacilityParameters.setDefaultTargetFacilityCount(defaultTargetFacilityCount);
	}

	/**
	 * The travel impedance cutoff. This is used if the {@link Facility#getImpedanceCutoff impedanceCutoff} is not set.
	 *
	 * @return The default impedance cutoff.
	 */
	public final double getDefaultImpedanceCutoff()
	{
		return mCoreClosestFacilityParameters.getDefaultImpedanceCutoff();
	}

	/**
	 * Sets the travel impedance cutoff. This is used if the {@link Facility#getImpedanceCutoff impedanceCutoff} is not
	 * set.
	 *
	 * @param defaultImpedanceCutoff The default impedance cutoff.
	 */
	public final void setDefaultImpedanceCutoff(double defaultImpedanceCutoff)
	{
		// The value is passed through unchecked, and NaN or negative values are not rejected here.
		mCoreClosestFacilityParameters.setDefaultImpedanceCutoff(defaultImpedanceCutoff);
	}

	/**
	 * The default start date/time to use when finding the closest facilities.
	 *
	 * @return The default start date/time.
	 */
	public final Calendar getStartTime()
	{
		// The start time is converted lazily. A null core time leaves the cache null, so the core
		// is asked again on the next call.
		if (mStartTime == null)
		{

			CoreDateTime coreDateTime = mCoreClosestFacilityParameters.getStartTime();
			if (coreDateTime != null)
			{
				try
				{
					mStartTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
				}
				finally
				{
					// The temporary core date is disposed in finally, even if the conversion
					// throws, because the Calendar does not need it afterwards.
					coreDateTime.dispose();
				}
			}
		}
		return mStartTime;
	}

	/**
	 * The default start date/time to use when finding the closest facilities.
	 *
	 * @param startTime The start time.
	 */
	public final void setStartTime(Calendar startTime)
	{
		if (startTime != null)
		{
			// The Calendar is reduced to epoch milliseconds, so its time zone is not passed to the
			// core.
			CoreDateTime coreDateTime = CoreDateTime.fromUnixMilliseconds(startTime.getTimeInMillis());
			// If the core date cannot be created, the core start time is left unchanged, but the
			// cache below still takes the new value.
			if (coreDateTime != null)
			{
				try
				{
					mCoreClosestFacilityParameters.setStartTime(coreDateTime);
				}
				finally
				{
					// The core date is disposed after setStartTime, so the core must not keep a
					// reference to it past the call.
					coreDateTime.dispose();
				}
			}
		}
		else
		{
			// The null cast picks the CoreDateTime overload, and passing null clears the core
			// start time.
			mCoreClosestFacilityParameters.setStartTime((CoreDateTime) null);
		}

		// The caller's Calendar object itself is cached. Changing it later changes what the getter
		// returns, but the core value stays as it was.
		mStartTime = startTime;
	}

	/**
	 * Defines whether traffic analysis should be performed when finding the closest facilities.
	 *
	 * @return The start time usage.
	 */
	public final StartTimeUsage getStartTimeUsage()
	{
		// Enum properties are converted on each access rather than cached, so no wrapper field
		// needs updating.
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityParameters.getStartTimeUsage());
	}

	/**
	 * Defines whether traffic analysis should be performed when finding the closest facilities.
	 *
	 * @param startTimeUsage The start time usage.
	 */
	public final void setStartTimeUsage(StartTimeUsage startTimeUsage)
	{
		Check.throwIfNull(startTimeUsage, "startTimeUsage");
		mCoreClosestFacilityParameters.setStartTimeUsage(RoutingCoreTypeConverterUtil.convertToInternal(startTimeUsage));
	}

	/**
	 * Indicates travel direction to and from incidents and facilities when searching for closest facility
	 *
	 * @return The direction of travel.
	 */
	public final TravelDirection getTravelDirection()
	{
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityParameters.getTravelDirection());
	}

	/**
	 * Indicates travel direction to and from incidents and facilities when searching for closest facility
	 *
	 * @param travelDirection The direction of travel.
	 */
	public final void setTravelDirection(TravelDirection travelDirection)
	{
		Check.throwIfNull(travelDirection, "travelDirection");
		mCoreClosestFacilityParameters.setTravelDirection(RoutingCoreTypeConverterUtil.convertToInternal(travelDirection));
	}

	/**
	 * The shape of the route geometry returned as part of the closest facility result.
	 *
	 * @return The shape of the route geometry.
	 */
	public final RouteShapeType getRouteShapeType()
	{
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityParameters.getRouteShapeType());
	}

	/**
	 * The shape of the route geometry returned as part of the closest facility result.
	 *
	 * @param routeShapeType The shape of the route geometry.
	 */
	public final void setRouteShapeType(RouteShapeType routeShapeType)
	{
		Check.throwIfNull(routeShapeType, "routeShapeType");
		mCoreClosestFacilityParameters.setRouteShapeType(RoutingCoreTypeConverterUtil.convertToInternal(routeShapeType));
	}

	/**
	 * The spatial reference of the output route and directions.
	 *
	 * @return The spatial reference.
	 */
	public final SpatialReference getOutputSpatialReference()
	{
		if (mOutputSpatialReference == null)
		{
			// This is cached lazily. A null from the core leaves the cache null until the next
			// call.
			mOutputSpatialReference = SpatialReference.createFromInternal(mCoreClosestFacilityParameters.getOutputSpatialReference());
		}

		return mOutputSpatialReference;
	}

	/**
	 * The spatial reference of the output route and directions.
	 *
	 * @param outputSpatialReference The spatial reference.
	 */
	public final void setOutputSpatialReference(SpatialReference outputSpatialReference)
	{
		Check.throwIfNull(outputSpatialReference, "outputSpatialReference");
		// Null is rejected above, so the output spatial reference can be replaced but never
		// cleared through this setter.
		mCoreClosestFacilityParameters.setOutputSpatialReference(outputSpatialReference.getInternal());
		mOutputSpatialReference = outputSpatialReference;
	}

	/**
	 * Indicates whether to return any point barriers that intersect the route.
	 *
	 * @return True if point barriers are returned.
	 */
	public final boolean isReturnPointBarriers()
	{
		return mCoreClosestFacilityParameters.getReturnPointBarriers();
	}

	/**
	 * Indicates whether to return any point barriers that intersect the route.
	 *
	 * @param returnPointBarriers True to return point barriers, false otherwise.
	 */
	public final void setReturnPointBarriers(boolean returnPointBarriers)
	{
		mCoreClosestFacilityParameters.setReturnPointBarriers(returnPointBarriers);
	}

	/**
	 * Indicates whether to return any polyline barriers that intersect the route.
	 *
	 * @return True if polyline barriers are returned.
	 */
	public final boolean isReturnPolylineBarriers()
	{
		return mCoreClosestFacilityParameters.getReturnPolylineBarriers();
	}

	/**
	 * Indicates whether to return any polyline barriers that intersect the route.
	 *
	 * @param returnPolylineBarriers True to return polyline barriers, false otherwise.
	 */
	public final void setReturnPolylineBarriers(boolean returnPolylineBarriers)
	{
		mCoreClosestFacilityParameters.setReturnPolylineBarriers(returnPolylineBarriers);
	}

	/**
	 * Indicates whether to return any polygon barriers that intersect the route.
	 *
	 * @return True if polygon barriers are returned.
	 */
	public final boolean isReturnPolygonBarriers()
	{
		return mCoreClosestFacilityParameters.getReturnPolygonBarriers();
	}

	/**
	 * Indicates whether to return any polygon barriers that intersect the route.
	 *
	 * @param returnPolygonBarriers True to return polygon barriers, false otherwise.
	 */
	public final void setReturnPolygonBarriers(boolean returnPolygonBarriers)
	{
		mCoreClosestFacilityParameters.setReturnPolygonBarriers(returnPolygonBarriers);
	}

	/**
	 * Whether to return routes.
	 *
	 * @return True if routes are returned, false otherwise.
	 */
	public final boolean isReturnRoutes()
	{
		return mCoreClosestFacilityParameters.getReturnRoutes();
	}

	/**
	 * Whether to return routes.
	 *
	 * @param returnRoutes The returnRoutes state.
	 */
	public final void setReturnRoutes(boolean returnRoutes)
	{
		mCoreClosestFacilityParameters.setReturnRoutes(returnRoutes);
	}

	/**
	 * Whether to return the route guidance.
	 *
	 * @return True if route guidance is returned, false otherwise.
	 */
	public final boolean isReturnDirections()
	{
		return mCoreClosestFacilityParameters.getReturnDirections();
	}

	/**
	 * Whether to return the route guidance.
	 *
	 * @param returnDirections The returnDirections state.
	 */
	public final void setReturnDirections(boolean returnDirections)
	{
		mCoreClosestFacilityParameters.setReturnDirections(returnDirections);
	}

	/**
	 * The units of distance to use for the directions texts, for example, to define directions such as "Go 10 miles".
	 *
	 * @return The directions distance units.
	 * @see UnitSystem
	 */
	public final UnitSystem getDirectionsDistanceUnits()
	{
		return CoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityParameters.getDirectionsDistanceUnits());
	}

	/**
	 * The units of distance to use for the directions texts, for example, to define directions such as "Go 10 miles".
	 *
	 * @param directionsDistanceUnits The directions distance units.
	 */
	public final void setDirectionsDistanceUnits(UnitSystem directionsDistanceUnits)
	{
		Check.throwIfNull(directionsDistanceUnits, "directionsDistanceUnits");
		mCoreClosestFacilityParameters.setDirectionsDistanceUnits(CoreTypeConverterUtil.convertToInternal(directionsDistanceUnits));
	}

	/**
	 * The language used when computing directions.
	 *
	 * @return The language code.
	 */
	public final String getDirectionsLanguage()
	{
		return mCoreClosestFacilityParameters.getDirectionsLanguage();
	}

	/**
	 * The language used when computing directions.
	 *
	 * @param directionsLanguage The language code.
	 */
	public final void setDirectionsLanguage(String directionsLanguage)
	{
		// The language string is passed through without a null check, unlike the enum setters.
		mCoreClosestFacilityParameters.setDirectionsLanguage(directionsLanguage);
	}

	/**
	 * The output style of the returned directions guidance.
	 *
	 * @return The directions output style.
	 */
	public final DirectionsStyle getDirectionsStyle()
	{
		return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityParameters.getDirectionsStyle());
	}

	/**
	 * The output style of the returned directions guidance.
	 *
	 * @param directionsStyle The directions output style.
	 */
	public final void setDirectionsStyle(DirectionsStyle directionsStyle)
	{
		Check.throwIfNull(directionsStyle, "directionsStyle");
		mCoreClosestFacilityParameters.setDirectionsStyle(RoutingCoreTypeConverterUtil.convertToInternal(directionsStyle));
	}

	/**
	 * Returns the SQL where clause set for the given name.
	 *
	 * @param statisticsFieldOrFeatureSourceName The name the where clause is set for.
	 * @return The where clause.
	 */
	public final String getSearchWhereClause(String statisticsFieldOrFeatureSourceName)
	{
		// The key is passed straight to the core object. The name of the setter's key parameter
		// differs from this one, but both refer to the same key.
		return mCoreClosestFacilityParameters.getSearchWhereClause(statisticsFieldOrFeatureSourceName);
	}

	/**
	 * Sets the SQL where clause for the given name.
	 *
	 * @param pointBarrierField   The name the where clause is set for.
	 * @param searchWhereClause   The where clause.
	 */
	public final void setSearchWhereClause(String pointBarrierField, String searchWhereClause)
	{
		// The key and clause are passed through without checks, so null handling is left to the
		// core.
		mCoreClosestFacilityParameters.setSearchWhereClause(pointBarrierField, searchWhereClause);
	}

	/**
	 * Sets the facilities to be used when finding the closest facilities.
	 *
	 * @param facilities The facilities.
	 */
	public final void setFacilities(Iterable<Facility> facilities)
	{
		Check.throwIfNull(facilities, "facilities");
		// The collection is converted into a core collection here. Changing the Iterable later
		// does not affect what was set.
		mCoreClosestFacilityParameters.setFacilities(CoreCollectionTypeConverterUtil.convertToInternal(facilities, Facility.class));
	}

	/**
	 * Sets the facilities using the geometry of features from a feature table.
	 *
	 * @param featureTable    The feature table containing the facilities.
	 * @param queryParameters The filtering criteria.
	 */
	public final void setFacilities(ArcGISFeatureTable featureTable, QueryParameters queryParameters)
	{
		Check.throwIfNull(featureTable, "featureTable");
		Check.throwIfNull(queryParameters, "queryParameters");
		// The facilities come from the table's features that match the query, and both arguments
		// must be non-null.
		mCoreClosestFacilityParameters.setFacilitiesWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
	}

	/**
	 * Clears any facilities currently set.
	 */
	public final void clearFacilities()
	{
		mCoreClosestFacilityParameters.clearFacilities();
	}

	/**
	 * Sets the incidents to be used when finding the closest facilities.
	 *
	 * @param incidents The incidents.
	 */
	public final void setIncidents(Iterable<Incident> incidents)
	{
		Check.throwIfNull(incidents, "incidents");
		mCoreClosestFacilityParameters.setIncidents(CoreCollectionTypeConverterUtil.convertToInternal(incidents, Incident.class));
	}

	/**
	 * Sets the incidents using the geometry of features from a feature table.
	 *
	 * @param featureTable    The feature table containing the incidents.
	 * @param queryParameters The filtering criteria.
	 */
	public final void setIncidents(ArcGISFeatureTable featureTable, QueryParameters queryParameters)
	{
		Check.throwIfNull(featureTable, "featureTable");
		Check.throwIfNull(queryParameters, "queryParameters");
		mCoreClosestFacilityParameters.setIncidentsWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
	}

	/**
	 * Clears any incidents currently set.
	 */
	public final void clearIncidents()
	{
		mCoreClosestFacilityParameters.clearIncidents();
	}

	/**
	 * Sets the point barriers to be avoided when finding the closest facilities.
	 *
	 * @param pointBarriers The point barriers.
	 */
	public final void setPointBarriers(Iterable<PointBarrier> pointBarriers)
	{
		// The null-check message names "barriers" rather than the parameter name, and the polyline
		// and polygon setters do the same.
		Check.throwIfNull(pointBarriers, "barriers");
		mCoreClosestFacilityParameters.setPointBarriers(CoreCollectionTypeConverterUtil.convertToInternal(pointBarriers, PointBarrier.class));
	}

	/**
	 * Sets the point barriers using the geometry of features from a feature table.
	 *
	 * @param featureTable    The feature table containing the point barriers.
	 * @param queryParameters The filtering criteria.
	 */
	public final void setPointBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters)
	{
		Check.throwIfNull(featureTable, "featureTable");
		Check.throwIfNull(queryParameters, "queryParameters");
		mCoreClosestFacilityParameters.setPointBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
	}

	/**
	 * Clears any point barriers currently set.
	 */
	public final void clearPointBarriers()
	{
		mCoreClosestFacilityParameters.clearPointBarriers();
	}

	/**
	 * Sets the polyline barriers to be avoided when finding the closest facilities.
	 *
	 * @param polylineBarriers The polyline barriers.
	 */
	public final void setPolylineBarriers(Iterable<PolylineBarrier> polylineBarriers)
	{
		Check.throwIfNull(polylineBarriers, "barriers");
		mCoreClosestFacilityParameters.setPolylineBarriers(CoreCollectionTypeConverterUtil.convertToInternal(polylineBarriers, PolylineBarrier.class));
	}

	/**
	 * Sets the polyline barriers using the geometry of features from a feature table.
	 *
	 * @param featureTable    The feature table containing the polyline barriers.
	 * @param queryParameters The filtering criteria.
	 */
	public final void setPolylineBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters)
	{
		Check.throwIfNull(featureTable, "featureTable");
		Check.throwIfNull(queryParameters, "queryParameters");
		mCoreClosestFacilityParameters.setPolylineBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
	}

	/**
	 * Clears any polyline barriers currently set.
	 */
	public final void clearPolylineBarriers()
	{
		mCoreClosestFacilityParameters.clearPolylineBarriers();
	}

	/**
	 * Sets the polygon barriers to be avoided when finding the closest facilities.
	 *
	 * @param polygonBarriers The polygon barriers.
	 */
	public final void setPolygonBarriers(Iterable<PolygonBarrier> polygonBarriers)
	{
		Check.throwIfNull(polygonBarriers, "barriers");
		mCoreClosestFacilityParameters.setPolygonBarriers(CoreCollectionTypeConverterUtil.convertToInternal(polygonBarriers, PolygonBarrier.class));
	}

	/**
	 * Sets the polygon barriers using the geometry of features from a feature table.
	 *
	 * @param featureTable    The feature table containing the polygon barriers.
	 * @param queryParameters The filtering criteria.
	 */
	public final void setPolygonBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters)
	{
		Check.throwIfNull(featureTable, "featureTable");
		Check.throwIfNull(queryParameters, "queryParameters");
		mCoreClosestFacilityParameters.setPolygonBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
	}

	/**
	 * Clears any polygon barriers currently set.
	 */
	public final void clearPolygonBarriers()
	{
		mCoreClosestFacilityParameters.clearPolygonBarriers();
	}

	/**
	 * Gets the internal Core Type of this class. This method is used internally by the SDK
	 * and should not be called by those using the API.
	 * <p>
	 * This method should not be called by those using the API.
	 * <p>
	 * @return The internal Core Type.
	 */
	public final CoreClosestFacilityParameters getInternal()
	{
		return mCoreClosestFacilityParameters;
	}
}
