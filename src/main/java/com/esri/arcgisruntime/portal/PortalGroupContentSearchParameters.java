package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The PortalGroupContentSearchParameters encapsulate all the query options available on a portal item search.
 */
public final class PortalGroupContentSearchParameters {

  /**
   * Used when no limit is given; setLimit accepts only values from 1 to 100.
   */
  private static final int DEFAULT_RESULTS_LIMIT = 10;

  private Envelope mBoundingBox;
  private final List<String> mCategories = new ArrayList<>();
  private int mLimit = DEFAULT_RESULTS_LIMIT;
  private boolean mIsSearchPublic = true;
  private String mSortField;
  private PortalGroup.SortOrder mSortOrder = PortalGroup.SortOrder.ASCENDING;
  /**
   * Start indexes begin at 1, so the first page starts at 1, not 0.
   */
  private int mStartIndex = 1;
  private final String mQuery;

  /**
   * The query prefixes leave a double quote open, and QUERY_QUOTE closes it after the value is
   * appended.
   */
  static final String QUERY_ID = "id:\"";
  static final String QUERY_OWNER = "owner:\"";
  static final String QUERY_QUOTE = "\"";
  static final String QUERY_AND = " AND ";

  /**
   * Creates a PortalGroupContentSearchParameters with a query and the default parameter values.
   */
  public PortalGroupContentSearchParameters(String query) {
    mQuery = query;
  }

  /**
   * Creates a PortalGroupContentSearchParameters with the default parameter values and a bounding box envelope.
   */
  public PortalGroupContentSearchParameters(Envelope boundingBox) {
    mQuery = null;
    setBoundingBox(boundingBox);
  }

  /**
   * Creates a PortalGroupContentSearchParameters with the bounding box envelope and query.
   */
  public PortalGroupContentSearchParameters(String query, Envelope boundingBox) {
    // The bounding box is set after the query, so neither constructor overrides the other.
    this(query);
    setBoundingBox(boundingBox);
  }

  /**
   * Creates a PortalGroupContentSearchParameters with the maximum number of results to be returned by the search.
   */
  public PortalGroupContentSearchParameters(String query, int limit) {
    this(query);
    setLimit(limit);
  }

  /**
   * Creates a PortalGroupContentSearchParameters optimized for this query.
   */
  public static PortalGroupContentSearchParameters createForItemsWithTypes(Iterable<PortalItem.Type> types,
                                                                          String userName,
                                                                          String searchText) {
    Check.throwIfNullOrEmpty(types, "types");
    StringBuilder queryBuilder = new StringBuilder();

    PortalUtil.addTypesToQueryBuilder(types, queryBuilder);
    if (StringUtil.isNotNullOrEmpty(userName)) {
      // An owner clause is joined with AND to the type clause, e.g. the type clause followed by
      // AND owner:"jdoe".
      queryBuilder.append(PortalGroupContentSearchParameters.QUERY_AND).
          append(PortalGroupContentSearchParameters.QUERY_OWNER).
          append(userName).
          append(PortalGroupContentSearchParameters.QUERY_QUOTE);
    }
    if (StringUtil.isNotNullOrEmpty(searchText)) {
      PortalUtil.addSearchQueryToQueryBuilder(searchText, queryBuilder);
    }
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Creates a PortalGroupContentSearchParameters optimized for this query.
   */
  public static PortalGroupContentSearchParameters createForItemsWithTypeAndOwnerAndSearchString(
      PortalItem.Type type, String userName, String searchText) {
    Check.throwIfNull(type, "type");
    StringBuilder queryBuilder = new StringBuilder();

    PortalUtil.addTypeToQueryBuilder(type, queryBuilder);
    if (StringUtil.isNotNullOrEmpty(userName)) {
      queryBuilder.append(PortalGroupContentSearchParameters.QUERY_AND).
          append(PortalGroupContentSearchParameters.QUERY_OWNER).
          append(userName).
          append(PortalGroupContentSearchParameters.QUERY_QUOTE);
    }
    if (StringUtil.isNotNullOrEmpty(searchText)) {
      PortalUtil.addSearchQueryToQueryBuilder(searchText, queryBuilder);
    }
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Creates a PortalGroupContentSearchParameters optimized for this query.
   */
  public static PortalGroupContentSearchParameters createForItemsWithTypeAndSearchString(
      PortalItem.Type type, String searchText) {
    Check.throwIfNull(type, "type");
    StringBuilder queryBuilder = new StringBuilder();

    PortalUtil.addTypeToQueryBuilder(type, queryBuilder);
    if (StringUtil.isNotNullOrEmpty(searchText)) {
      PortalUtil.addSearchQueryToQueryBuilder(searchText, queryBuilder);
    }
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Creates a PortalGroupContentSearchParameters optimized for this query.
   */
  public static PortalGroupContentSearchParameters createForItemsWithOwner(String userName) {
    Check.throwIfNullOrEmpty(userName, "owner");
    StringBuilder queryBuilder = new StringBuilder();
    queryBuilder.append(PortalGroupContentSearchParameters.QUERY_OWNER).append(userName)
        .append(PortalGroupContentSearchParameters.QUERY_QUOTE);
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Creates a PortalGroupContentSearchParameters optimized for this query.
   */
  public static PortalGroupContentSearchParameters createForItemWithId(String itemId) {
    Check.throwIfNullOrEmpty(itemId, "itemId");
    StringBuilder queryBuilder = new StringBuilder();
    queryBuilder.append(PortalGroupContentSearchParameters.QUERY_ID).append(itemId)
        .append(PortalGroupContentSearchParameters.QUERY_QUOTE);
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * A negative next start means there is no further page, so null is returned; every other setting
   * is carried over.
   */
  final PortalGroupContentSearchParameters createCopyWithNextStart(int nextStart) {
    PortalGroupContentSearchParameters result = null;

    if (nextStart >= 0) {
      result = new PortalGroupContentSearchParameters(mQuery);

      result.mBoundingBox = mBoundingBox;
      // Categories are copied into the new list so the two parameter sets do not share it.
      result.mCategories.addAll(mCategories);
      result.mLimit = mLimit;
      result.mIsSearchPublic = mIsSearchPublic;
      result.mSortField = mSortField;
      result.mSortOrder = mSortOrder;

      // Set directly rather than through setStartIndex, so a next start of 0 is not rejected here.
      result.mStartIndex = nextStart;
    }
    return result;
  }

  /**
   * Gets a bounding box envelope.
   */
  public final Envelope getBoundingBox() {
    return mBoundingBox;
  }

  /**
   * Sets a bounding box envelope.
   */
  public final void setBoundingBox(Envelope boundingBox) {
    mBoundingBox = boundingBox;
  }

  /**
   * Gets a list of category filters.
   */
  public final List<String> getCategories() {
    // The live list is returned, so callers add category filters by changing it.
    return mCategories;
  }

  /**
   * Gets the limit on the number of results returned from findItem searches
   */
  public final int getLimit() {
    return mLimit;
  }

  /**
   * Sets the limit on the number of results returned from findItem searches
   */
  public final void setLimit(final int limit) {
    Check.throwIfNotInRange(limit, "limit", 1L, 100L);
    mLimit = limit;
  }

  /**
   * Gets the query string that will be used to search for portal items.
   */
  public final String getQuery() {
    return mQuery;
  }

  /**
   * Gets a flag indicating if public portal items matching the specified filter criteria are included in the results.
   */
  public final boolean isSearchPublic() {
    return mIsSearchPublic;
  }

  /**
   * Sets a flag indicating if public portal items matching the specified filter criteria are included in the results.
   */
  public final void setSearchPublic(boolean isSearchPublic) {
    mIsSearchPublic = isSearchPublic;
  }

  /**
   * Gets a field on which the results will be sorted.
   */
  public final String getSortField() {
    return mSortField;
  }

  /**
   * Sets a field on which the results will be sorted.
   */
  public final void setSortField(final String sortField) {
    mSortField = sortField;
  }

  /**
   * Gets a sort order of the findItem results.
   */
  public final PortalGroup.SortOrder getSortOrder() {
    return mSortOrder;
  }

  /**
   * Sets a sort order of the findItem results.
   */
  public final void setSortOrder(final PortalGroup.SortOrder sortOrder) {
    Check.throwIfNull(sortOrder, "sortOrder");
    mSortOrder = sortOrder;
  }

  /**
   * Gets the index of the first item to be included in the result set.
   */
  public final int getStartIndex() {
    return mStartIndex;
  }

  /**
   * Sets the index of the first item to be included in the result set.
   */
  public final void setStartIndex(final int startIndex) {
    Check.throwIfZeroOrNegative(startIndex, "startIndex");
    mStartIndex = startIndex;
  }

  final List<Map.Entry<String, String>> generateRequestParameters(String organizationId) {
    final List<Map.Entry<String, String>> requestParams = new ArrayList<>();
    // Search constraints
    final String queryString = StringUtil.isNotNullOrEmpty(mQuery) ? mQuery :
                         "uploaded: [0000000000000000000 TO 000000"+System.currentTimeMillis()+"]";
    if (StringUtil.isNotNullOrEmpty(organizationId)) {
      // The organization filter is appended with AND, e.g. the query followed by  AND orgid:abc.
      requestParams.add(new AbstractMap.SimpleEntry<>("q",
              queryString + PortalGroupContentSearchParameters.QUERY_AND + "orgid:" + organizationId));
    } else {
      requestParams.add(new AbstractMap.SimpleEntry<>("q",  queryString));
    }

    // Categories
    for (final String entry : mCategories) {
      // Each category is sent as its own parameter, so repeated keys are expected.
      requestParams.add(new AbstractMap.SimpleEntry<>("categories", entry));
    }

    // Sorting
    requestParams.add(new AbstractMap.SimpleEntry<>("sortOrder", mSortOrder.toString()));

    // Page size
    requestParams.add(new AbstractMap.SimpleEntry<>("num", String.valueOf(mLimit)));

    // Starting place for the results
    requestParams.add(new AbstractMap.SimpleEntry<>("start", String.valueOf(mStartIndex)));

    // Bounding box
    if (mBoundingBox != null) {
      requestParams.add(new AbstractMap.SimpleEntry<>("bbox", PortalUtil.createBboxString(mBoundingBox)));
    }

    // Sort field
    if (mSortField != null) {
      requestParams.add(new AbstractMap.SimpleEntry<>("sortField", mSortField));
    }

    return requestParams;
  }
}
