package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.internal.jni.CoreRelatedQueryParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Defines parameters used to query feature tables that are joined through a
 * relationship.
 *
 */
public final class RelatedQueryParameters {

  /**
   * Filled either by the public constructor or, for instances made from an internal object, lazily
   * by getRelationshipInfo on first call.
   */
  private RelationshipInfo mRelationshipInfo;

  /**
   * Created on first call to getOrderByFields and then reused, so callers that add to the returned
   * list change the same list every time.
   */
  private List<QueryParameters.OrderBy> mOrderBy;
  private final CoreRelatedQueryParameters mCoreRelatedQueryParameters;

  /**
   * Generate a related query parameter that can be used to query between
   * tables.
   * 
   * @param relationshipInfo relationship between the origin feature table and
   *          the related table.
   * @throws java.lang.IllegalArgumentException if {@code relationshipInfo} is
   *           {@code null}
   */
  public RelatedQueryParameters(RelationshipInfo relationshipInfo) {
    Check.throwIfNull(relationshipInfo, "relationshipInfo");
    // The null check above must come first, since getInternal is called on the argument here.
    mCoreRelatedQueryParameters = new CoreRelatedQueryParameters(relationshipInfo.getInternal());
    mRelationshipInfo = relationshipInfo;
  }

  /**
   * Used only by createFromInternal; the relationship field stays null here and is read from the
   * internal object when first asked for.
   */
  private RelatedQueryParameters(CoreRelatedQueryParameters coreRelatedQueryParameters) {
    mCoreRelatedQueryParameters = coreRelatedQueryParameters;
  }

  /**
   * Create a {@link RelatedQueryParameters} using the internal object.
   * 
   * @param coreRelatedQueryParameters the related query parameters
   * @return a new instance, or {@code null} if the internal object is
   *         {@code null}
   */
  public static RelatedQueryParameters createFromInternal(CoreRelatedQueryParameters coreRelatedQueryParameters) {
    if (coreRelatedQueryParameters != null) {
      return new RelatedQueryParameters(coreRelatedQueryParameters);
    } else {
      return null;
    }
  }

  /**
   * The query will be ordered using the fields in this collection.
   * 
   * @return fields to order the query results by.
   */
  public final List<QueryParameters.OrderBy> getOrderByFields() {
    // The list wraps the internal order-by collection, so entries added through it are expected to
    // reach the internal parameters.
    if (mOrderBy == null) {
      mOrderBy = new ListImpl<>(mCoreRelatedQueryParameters.getOrderByFields());
    }
    return mOrderBy;
  }

  /**
   * SQL where clause used in the query.
   * 
   * @param whereClause SQL where clause.
   */
  public final void setWhereClause(String whereClause) {
    mCoreRelatedQueryParameters.setWhereClause(whereClause);
  }

  /**
   * SQL where clause used in the query.
   * 
   * @return SQL where clause.
   */
  public final String getWhereClause() {
    return mCoreRelatedQueryParameters.getWhereClause();
  }

  /**
   * Relationship used for the related query.
   * 
   * @return relationship used for querying.
   */
  public final RelationshipInfo getRelationshipInfo() {
    // Cached after the first read; a later change made directly on the internal object would not
    // be seen here.
    if (mRelationshipInfo == null) {
      mRelationshipInfo = RelationshipInfo.createFromInternal(mCoreRelatedQueryParameters.getRelationshipInfo());
    }
    return mRelationshipInfo;
  }

  /**
   * Sets the relationship used for the related query.
   * 
   * @param relationshipInfo relationship used for querying.
   * @throws java.lang.IllegalArgumentException if {@code relationshipInfo} is
   *           {@code null}
   */
  public final void setRelationshipInfo(RelationshipInfo relationshipInfo) {
    Check.throwIfNull(relationshipInfo, "relationshipInfo");
    // The wrapper field and the internal object are both updated so that getRelationshipInfo and
    // the query see the same relationship.
    mRelationshipInfo = relationshipInfo;
    mCoreRelatedQueryParameters.setRelationshipInfo(relationshipInfo.getInternal());
  }

  /**
   * Determines whether the returned {@link RelatedFeatureQueryResult} includes
   * the geometry for the features.
   * 
   * @param returnGeometry whether or not {@link RelatedFeatureQueryResult}s
   *          includes the geometry of the features
   */
  public final void setReturnGeometry(boolean returnGeometry) {
    mCoreRelatedQueryParameters.setReturnGeometry(returnGeometry);
  }

  /**
   * Determines whether the returned {@link RelatedFeatureQueryResult} includes
   * the geometry for the features.
   * 
   * @return whether or not {@link RelatedFeatureQueryResult}s includes the
   *         geometry of the features
   */
  public final boolean isReturnGeometry() {
    return mCoreRelatedQueryParameters.getReturnGeometry();
  }

  /**
   * Number of records that will be skipped from the result.
   * 
   * @param offset number records that will be skipped from the result.
   */
  public final void setResultOffset(int offset) {
    mCoreRelatedQueryParameters.setResultOffset(offset);
  }

  /**
   * Number of records that will be skipped from the result.
   * 
   * @return the number records that will be skipped from the result.
   */
  public final int getResultOffset() {
    return mCoreRelatedQueryParameters.getResultOffset();
  }

  /**
   * Sets the maximum number of <code>Features</code> that get returned from
   * the query.
   * 
   * @param maxFeatures Maximum number of Features that get returned from the
   *          query
   * @throws java.lang.IllegalArgumentException if {@code maxFeatures} is
   *           negative.
   */
  public final void setMaxFeatures(int maxFeatures) {
    // Zero is accepted; only values below zero are rejected before reaching the internal object.
    Check.throwIfNegative(maxFeatures, "maxFeatures");
    mCoreRelatedQueryParameters.setMaxFeatures(maxFeatures);
  }

  /**
   * Returns the maximum number of <code>Features</code> that get returned from
   * the query.
   * 
   * @return the maximum number of <code>Features</code> that get returned from
   *         the query.
   */
  public final int getMaxFeatures() {
    return mCoreRelatedQueryParameters.getMaxFeatures();
  }

  public final CoreRelatedQueryParameters getInternal() {
    return mCoreRelatedQueryParameters;
  }
}
