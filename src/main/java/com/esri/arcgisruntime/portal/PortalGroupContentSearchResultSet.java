package com.esri.arcgisruntime.portal;

import java.util.List;

/**
 * A PortalGroupContentSearchResultSet represents the result of a findItem operation.
 *
 * <p>Rather than returning a list of PortalItem objects as a QueryResult,<br>
 * a PortalGroupContentSearchResultSet is returned which has paging information and a list of PortalItem objects
 * that match the search criteria.
 *
 */
@SuppressWarnings("unused")
public final class PortalGroupContentSearchResultSet {

  private final PortalGroupContentSearchParameters mNextSearchParameters;
  private final PortalGroupContentSearchParameters mSearchParameters;
  private final int mTotalResults;
  private final List<PortalItem> mResults;

  PortalGroupContentSearchResultSet(PortalGroupContentSearchParameters searchParameters,
                            PortalGroupContentSearchParameters nextSearchParameters, int totalResults,
                            List<PortalItem> results) {
    mSearchParameters = searchParameters;
    // This is null when there is no following page, both for empty results and for a negative next
    // start.
    mNextSearchParameters = nextSearchParameters;
    mTotalResults = totalResults;
    // The list is stored as given and getResults returns it without a read-only wrapper.
    mResults = results;
  }

  /**
   * Gets a set of parameters that represents the next result set for the query
   */
  public final PortalGroupContentSearchParameters getNextSearchParameters() {
    return mNextSearchParameters;
  }

  /**
   * Gets a list of results returned from the portal
   */
  public final List<PortalItem> getResults() {
    return mResults;
  }

  /**
   * Gets the search parameters used to generate the result set
   */
  public final PortalGroupContentSearchParameters getSearchParameters() {
    return mSearchParameters;
  }

  /**
   * Gets the total number of results from the search
   */
  public final int getTotalResults() {
    return mTotalResults;
  }
}
