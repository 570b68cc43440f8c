package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreOrderBy;
import com.esri.arcgisruntime.internal.jni.CoreQueryParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;

/**
 * Contains input parameters for a query.
 */
public final class QueryParameters {

	/**
	 * Public-side caches of converted core values, filled lazily by the getters and replaced by
	 * the setters.
	 */
	private Geometry mGeometry;
	private SpatialReference mOutSR;
	private ListImpl<Long> mObjectIds;
	private ListImpl<OrderBy> mOrderBy;
	private TimeExtent mTimeExtent;

	private final CoreQueryParameters mCoreQueryParameters;

	/**
	 * Returns null for null input. Wraps the core parameters without copying them, so changes made
	 * through this wrapper reach that core object.
	 */
	public static QueryParameters createFromInternal(CoreQueryParameters coreQueryParameters) {
		return coreQueryParameters == null ? null : new QueryParameters(coreQueryParameters);
	}

	/**
	 * Constructs an empty QueryParameters.
	 */
	public QueryParameters() {
		mCoreQueryParameters = new CoreQueryParameters();
	}

	private QueryParameters(CoreQueryParameters coreQueryParameters) {
		mCoreQueryParameters = coreQueryParameters;
	}
	
	/**
	 * Gets an SQL expression used to filter the objects involved in a query.
	 * @return The Structured Query Language (SQL) expression.
	 */
	public String getWhereClause() {
		return mCoreQueryParameters.getWhereClause();
	}

	/**
	 * Sets an SQL expression used to filter the objects involved in a query.
	 * @param whereClause The SQL expression to set.
	 */
	public void setWhereClause(String whereClause) {
		mCoreQueryParameters.setWhereClause(whereClause);
	}

	/**
	 * Gets a geometry object used to filter the query results.
	 *
	 * @return The {@link Geometry} used to filter, or null.
	 */
	public Geometry getGeometry() {
		// The result is cached only when it is not null. A null geometry is therefore read from
		// core again on the next call.
		if (mGeometry == null) {
				mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreQueryParameters.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * Sets a geometry used to filter the objects in a query.
	 *
	 * @param geometry The {@link Geometry} object use to filter the objects in the query.
	 */
	public void setGeometry(Geometry geometry) {
		// Null clears the core geometry and the cache together, so the getter then falls back to
		// core.
		mCoreQueryParameters.setGeometry(geometry != null ? geometry.getInternal() : null);
		mGeometry = geometry;
	}

	/**
	 * Gets the {@link SpatialRelationship} used to define the search geometry of the {@link FeatureTable}.
	 *
	 * @see FeatureTable
	 * @see Geometry
	 * @see SpatialRelationship
	 */
	public SpatialRelationship getSpatialRelationship() {
		return CoreTypeConverterUtil.convertToPublic(mCoreQueryParameters.getSpatialRelationship());
	}

	/**
	 * Sets the {@link SpatialRelationship} used to define the search geometry of the {@link FeatureTable}.
	 *
	 * @see FeatureTable
	 * @see Geometry
	 * @see SpatialRelationship
	 */
	public void setSpatialRelationship(SpatialRelationship spatialRelationship) {
		// Null is rejected with IllegalArgumentException, raised inline rather than through Check.
		if(spatialRelationship == null) throw new IllegalArgumentException(String.format("Parameter %s must not be null", "spatialRelationship"));
		mCoreQueryParameters.setSpatialRelationship(CoreTypeConverterUtil.convertToInternal(spatialRelationship));
	}

	/**
	 * Gets the spatial reference of the result geometry.
	 *
	 * @return The out spatial reference of the result geometry.
	 */
	public SpatialReference getOutSpatialReference() {
		if (mOutSR == null) {
			mOutSR = SpatialReference.createFromInternal(mCoreQueryParameters.getOutSpatialReference());
		}
		return mOutSR;
	}

	/**
	 * Gets the spatial reference of the input geometry.
	 * @return The spatial reference of the input geometry, or null if no geometry is set.
	 */
	public SpatialReference getInSpatialReference() {
		// Goes through getGeometry, so a geometry held only by the core is found as well.
		if (getGeometry() == null) {
			return null;
		}
		return mGeometry.getSpatialReference();
	}

	/**
	 * Sets the spatial reference of the result geometry. A null value is ignored.
	 *
	 * @param outSpatialReference The spatial reference of the result geometry.
	 *
	 */
	public void setOutSpatialReference(SpatialReference outSpatialReference) {

		// A null value leaves both the core value and the cache as they were, so the out spatial
		// reference cannot be cleared through this method.
		if (outSpatialReference == null) {
			return;
		}
		mCoreQueryParameters.setOutSpatialReference(outSpatialReference.getInternal());
		mOutSR = outSpatialReference;
	}

	/**
	 * Sets whether to return the geometries in the results.
	 *
	 * @param returnGeometry True to return feature geometries. False will omit feature geometries.
	 */
	public void setReturnGeometry(boolean returnGeometry) {
		mCoreQueryParameters.setReturnGeometry(returnGeometry);
	}

	/**
	 * Gets whether to return feature geometries.
	 *
	 * @return A boolean.
	 */
	public boolean isReturnGeometry() {
		return mCoreQueryParameters.getReturnGeometry();
	}

	/**
	 * Gets a list of feature identifiers used to filter the query results.
	 *
	 * @return A list of feature identifiers
	 */
	public List<Long> getObjectIds() {
		// The list wraps the core id collection, so a caller edits the query ids through the
		// returned list.
		if (mObjectIds == null) {
			mObjectIds = new ListImpl<Long>(mCoreQueryParameters.getObjectIds());
		}
		return mObjectIds;
	}

	/**
	 * Gets list of fields used to order features in query results.
	 *
	 * @return A list of {@link OrderBy} fields.
	 *
	 * @see OrderBy
	 */
	public List<OrderBy> getOrderByFields() {
		// Same as the id list: changes to the returned list act on the core order-by fields.
		if (mOrderBy == null) {
			mOrderBy = new ListImpl<OrderBy>(mCoreQueryParameters.getOrderByFields());
		}
		return mOrderBy;
	}

	/**
	 * Sets the maximum number of features returned per request/page.
	 *
	 * @param maxFeatures Max features allowed per request.
	 * @throws IllegalArgumentException if maxFeatures is less than 0
	 */
	public void setMaxFeatures(int maxFeatures) {
		// Zero is accepted; only negative values are rejected.
		if (maxFeatures < 0)
			throw new IllegalArgumentException("Max features cannot be less than 0.");
		mCoreQueryParameters.setMaxFeatures(maxFeatures);
	}

	/**
	 * Gets the maximum number of features returned per request/page.
	 *
	 * @return Max features allowed per request.
	 */
	public int getMaxFeatures() {
		return mCoreQueryParameters.getMaxFeatures();
	}

	/**
	 * Sets the starting point of features to be returned in query results.
	 *
	 * @param offset Offset at which to start returning features.
	 */
	public void setResultOffset(int offset) {
		// The offset is passed to core without a range check here.
		mCoreQueryParameters.setResultOffset(offset);
	}

	/**
	 * Gets the starting point of features to be returned in query results.
	 *
	 * @return Offset at which to start returning features. 
	 */
	public int getResultOffset() {
		return mCoreQueryParameters.getResultOffset();
	}

	/**
	 * Sets the time extent used to filter the query results.
	 *
	 * @param timeExtent The {@link TimeExtent} in which to filter the query results by.
	 */
	public void setTimeExtent(TimeExtent timeExtent) {
		// Null clears the core time extent. The cache is reset with it.
		mCoreQueryParameters.setTimeExtent(timeExtent != null ? timeExtent.getInternal() : null);
		mTimeExtent = timeExtent;
	}

	/**
	 * Gets the time extent used to filter the query results.
	 *
	 * @return The {@link TimeExtent} in which to filter the query results by.
	 */
	public TimeExtent getTimeExtent() {
		if (mTimeExtent == null) {
			mTimeExtent = TimeExtent.createFromInternal(mCoreQueryParameters.getTimeExtent());
		}
		return mTimeExtent;
	}

	/**
	 * Get the maximum allowable offset for generalizing geometries returned by the query.
	 *
	 * @return The maximum allowable offset.
	 */
	public double getMaxAllowableOffset() {
		return mCoreQueryParameters.getMaxAllowableOffset();
	}

	/**
	 * Set the maximum allowable offset for generalizing geometries returned by the query.
	 *
	 * @param offset The maximum allowable offset.
	 */
	public void setMaxAllowableOffset(double offset) {
		mCoreQueryParameters.setMaxAllowableOffset(offset);
	}

	/**
	 * @hide
	 */
	public CoreQueryParameters getInternal() {
		return mCoreQueryParameters;
	}

	/**
	 * A field name and sort order used to order the features in query results.
	 */
	public static final class OrderBy {

		/**
		 * Immutable: the field name and sort order are fixed when the core object is built.
		 */
		private final CoreOrderBy mCoreOrderBy;

		/**
		 * fieldName must be non-null and non-empty, and sortOrder must be non-null.
		 */
		public OrderBy(String fieldName, SortOrder sortOrder) {
			Check.throwIfNullOrEmpty(fieldName, "fieldName");
			Check.throwIfNull(sortOrder, "sortOrder");
			mCoreOrderBy = new CoreOrderBy(fieldName, CoreTypeConverterUtil.convertToInternal(sortOrder));
		}

		private OrderBy(CoreOrderBy coreOrderBy) {
			mCoreOrderBy = coreOrderBy;
		}

		public static OrderBy createFromInternal(CoreOrderBy coreOrderBy) {
			return coreOrderBy == null ? null : new OrderBy(coreOrderBy);
		}

		public CoreOrderBy getInternal() {
			return mCoreOrderBy;
		}

		/**
		 * Gets the name of the field to sort by.
		 */
		public String getFieldName() {
			return mCoreOrderBy.getFieldName();
		}

		/**
		 * Gets the order to sort records by {@link SortOrder}.
		 */
		public SortOrder getSortOrder() {
			return CoreTypeConverterUtil.convertToPublic(mCoreOrderBy.getSortOrder());
		}
	}

	/**
	 * Indicates the ascending or descending order for a sort order query.
	 */
	public enum SortOrder {

		/**
		 * Sort order should be ascending.
		 */
		ASCENDING,

		/**
		 * Sort order should be descending.
		 */
		DESCENDING
	}

	/**
	 * Indicates the spatial relationship used for queries.
	 */
	public enum SpatialRelationship {

		/**
		 * Indicates that spatial relation is unknown.
		 */
		UNKNOWN,

		/**
		 * Indicates that spatial relation depends on a DE9IM string.
		 */
		RELATE,

		EQUALS,

		/**
		 * Indicates that the intersection of two geometries is the empty set.
		 */
		DISJOINT,

		/**
		 * Indicates that the intersection of two geometries is not the empty set.
		 */
		INTERSECTS,

		TOUCHES,

		CROSSES,

		WITHIN,

		CONTAINS,

		OVERLAPS,

		/**
		 * Indicates that the envelope of a geometry intersects the envelope of another.
		 */
		ENVELOPE_INTERSECTS,

		INDEX_INTERSECTS
	}
}
