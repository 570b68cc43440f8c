package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;

/**
 * Parameter object defining how to execute a statistical query against a
 * table or layer using the specified {@link StatisticDefinition
 * statisticDefinitions} within a given {@link Geometry}.
 */
public final class StatisticsQueryParameters {

	/**
	 * Geometry, spatial relationship, lists and time extent are cached in Java fields. Setters
	 * write the core object first and then the cache, so both stay in step.
	 */
	private CoreStatisticsQueryParameters mCoreStatisticsQueryParameters;

	private Geometry mGeometry;

	private QueryParameters.SpatialRelationship mSpatialRelationship;

	private ListImpl<StatisticDefinition> mStatisticDefinitions;

	private ListImpl<String> mGroupedFieldNames;

	private ListImpl<QueryParameters.OrderBy> mOrderByFields;

	private TimeExtent mTimeExtent;

	/**
	 * Initializes a new instance of the StatisticsQueryParameters class.
	 *
	 * @param statisticDefinitions
	 *            statistic definitions
	 */
	public StatisticsQueryParameters(Iterable<StatisticDefinition> statisticDefinitions) {
		// At least one definition is required; a null or empty iterable throws before any core
		// object exists.
		Check.throwIfNullOrEmpty(statisticDefinitions, "statisticDefinitions");
		mCoreStatisticsQueryParameters = new CoreStatisticsQueryParameters(
				CoreCollectionTypeConverterUtil.convertToInternal(statisticDefinitions, StatisticDefinition.class));
	}

	public static StatisticsQueryParameters createFromInternal(CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
		return coreStatisticsQueryParameters != null ? new StatisticsQueryParameters(coreStatisticsQueryParameters)
				: null;
	}

	private StatisticsQueryParameters(CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
		mCoreStatisticsQueryParameters = coreStatisticsQueryParameters;
	}

	/**
	 * The geometry to be used to filter the statistical query.
	 *
	 * @return the geometry which is used to filter the statistical query
	 */

	public final Geometry getGeometry() {
		// Caches the converted geometry. While the core has none, the result stays null and
		// conversion is retried on each call.
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreStatisticsQueryParameters.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * The geometry which is used to filter the statistical query.
	 *
	 * @param geometry spatial geometry to be used to filter the query
	 */
	public final void setGeometry(Geometry geometry) {
		// Null is rejected, so there is no way to clear the geometry once it is set.
		Check.throwIfNull(geometry, "geometry");
		mCoreStatisticsQueryParameters.setGeometry(geometry.getInternal());
		mGeometry = geometry;
	}

	/**
	 * The spatial relationship to be tested between the geometry and feature.
	 *
	 * @return the spatial relationship to be tested between the geometry and
	 * feature
	 */
	public final QueryParameters.SpatialRelationship getSpatialRelationship() {
		// The relationship is converted once and kept; setSpatialRelationship refreshes the cache.
		if (mSpatialRelationship == null) {
			mSpatialRelationship = CoreTypeConverterUtil.convertToPublic(mCoreStatisticsQueryParameters.getSpatialRelationship());
		}
		return mSpatialRelationship;
	}

	/**
	 * The spatial relationship to be tested between the geometry and feature.
	 *
	 * @param spatialRelationship the spatial relationship to be tested
	 */
	public final void setSpatialRelationship(QueryParameters.SpatialRelationship spatialRelationship) {
		Check.throwIfNull(spatialRelationship, "spatialRelationship");
		mCoreStatisticsQueryParameters.setSpatialRelationship(CoreTypeConverterUtil.convertToInternal(spatialRelationship));
		mSpatialRelationship = spatialRelationship;
	}

	/**
	 * The text expression used to filter query results.
	 *
	 * @return the text expression used to filter query results
	 */
	public final String getWhereClause() {
		return mCoreStatisticsQueryParameters.getWhereClause();
	}

	/**
	 * The text expression used to filter query results.
	 *
	 * @param whereClause text query expression
	 */
	public final void setWhereClause(String whereClause) {
		Check.throwIfNull(whereClause, "whereClause");
		mCoreStatisticsQueryParameters.setWhereClause(whereClause);
	}

	/**
	 * Field names to group the statistical query results by.
	 *
	 * @return field names to group the statistical query results by
	 */
	public final List<String> getGroupByFieldNames() {
		// The list wrapper is created once over the core list. Callers edit the query by changing
		// the returned list, since there is no setter.
		if (mGroupedFieldNames == null) {
			mGroupedFieldNames = new ListImpl<>(mCoreStatisticsQueryParameters.getGroupByFieldNames());
		}

		return mGroupedFieldNames;
	}

	/**
	 * Fields to sort the statistical query result by.
	 *
	 * @return the fields to sort the statistical query result by
	 */
	public final List<QueryParameters.OrderBy> getOrderByFields() {
		if (mOrderByFields == null) {
			mOrderByFields = new ListImpl<>(mCoreStatisticsQueryParameters.getOrderByFields());
		}

		return mOrderByFields;
	}

	/**
	 * Statistic definitions to be calculated by the query.
	 *
	 * @return the collection of {StatisticDefinition} to be calculated by
	 * the query.
	 */
	public final List<StatisticDefinition> getStatisticDefinitions() {
		if (mStatisticDefinitions == null) {
			mStatisticDefinitions = new ListImpl<>(mCoreStatisticsQueryParameters.getStatisticDefinitions());
		}

		return mStatisticDefinitions;
	}

	/**
	 * Sets the TimeExtent for this StatisticsQueryParameters object.
	 * @param value
	 *            the TimeExtent for the StatisticsQueryParameters, or null
	 */
	public final void setTimeExtent(TimeExtent value) {
		// Null clears the time filter; the cache is replaced with the same value so a later get
		// stays consistent.
		mCoreStatisticsQueryParameters.setTimeExtent(value != null ? value.getInternal() : null);

		mTimeExtent = value;
	}

	/**
	 * Gets a time value to filter records of a time-aware layer.
	 *
	 * @return a time value to filter records of a time-aware layer or null
	 */
	public final TimeExtent getTimeExtent() {
		// A cached null is indistinguishable from unset, so the core is asked again each time
		// until it returns a value.
		if (mTimeExtent == null) {
			mTimeExtent = TimeExtent.createFromInternal(mCoreStatisticsQueryParameters.getTimeExtent());
		}
		return mTimeExtent;
	}

	public final CoreStatisticsQueryParameters getInternal() {
		return mCoreStatisticsQueryParameters;
	}

}
