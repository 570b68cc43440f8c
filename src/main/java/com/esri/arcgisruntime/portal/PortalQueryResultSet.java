package com.esri.arcgisruntime.portal;

import java.util.Collections;
import java.util.List;

/**
 * One page of the results of a portal search, with the parameters that fetch the next page.
 *
 * @param <T> the type of the results, {@link PortalItem} or {@link PortalGroup}
 */
public final class PortalQueryResultSet<T> {

  /**
   * Both query parameter objects are stored as given; the next-page parameters are null when there
   * is no further page.
   */
  private final PortalQueryParameters mQueryParameters;
  private final PortalQueryParameters mNextQueryParameters;
  private final int mTotalResults;
  private final List<T> mResults;

  PortalQueryResultSet(PortalQueryParameters queryParameters, PortalQueryParameters nextQueryParameters,
      int totalResults, List<T> results) {
    mQueryParameters = queryParameters;
    mNextQueryParameters = nextQueryParameters;
    mTotalResults = totalResults;
    // The list is stored as passed, not copied, so later changes the caller makes to it show
    // through getResults.
    mResults = results;
  }

  /**
   * Gets the parameters of the search that gave these results.
   *
   * @return the query parameters
   */
  public PortalQueryParameters getQueryParameters() {
    return mQueryParameters;
  }

  /**
   * Gets the parameters that fetch the next page of results.
   *
   * @return the query parameters of the next page, or null if there is none
   */
  public PortalQueryParameters getNextQueryParameters() {
    return mNextQueryParameters;
  }

  /**
   * Gets the total number of results of the search, across all pages.
   *
   * @return the total number of results
   */
  public int getTotalResults() {
    return mTotalResults;
  }

  /**
   * Gets the results of this page.
   *
   * @return an unmodifiable list of results
   */
  public List<T> getResults() {
    // A read-only view: callers cannot add or remove results, yet it still reflects the stored
    // list.
    return Collections.unmodifiableList(mResults);
  }
}
