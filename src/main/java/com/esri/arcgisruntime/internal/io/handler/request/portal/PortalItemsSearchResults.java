package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Results from a search for {@link PortalItem}s.
 */
public final class PortalItemsSearchResults {

  /**
   * Final and preset to empty, so the getter never returns null. The deserializer fills it.
   */
  private final List<PortalItem> mResults = new ArrayList<>();
  private int mNum;
  private int mStart;
  private int mTotal;
  /**
   * -1 means there are no more pages. Otherwise this value is passed as the start of the next
   * query.
   */
  private int mNextStart;
  private String mQuery;

  /**
   * Gets the total number of results that met the search criteria.
   *
   * @return the total number of results
   */
  public final int getTotalResults() {
    return mTotal;
  }

  /**
   * Gets the start index of the next set of results returned by the request, or -1 if there are no further entries to
   * return.
   *
   * @return the start index of the next set of results
   */
  public final int getNextStart() {
    return mNextStart;
  }

  /**
   * Gets the list of {@link PortalItem}s returned by the search.
   *
   * @return list of portal items
   */
  public final List<PortalItem> getResults() {
    return mResults;
  }
}
