package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a search for portal groups.
 */
public final class PortalGroupsSearchResults {

  /**
   * The list starts empty, and the getter returns this list itself rather than a copy.
   */
  private final List<PortalGroup> mResults = new ArrayList<>();
  private int mTotal;
  /**
   * A value of -1 means there is no next page.
   */
  private int mNextStart;

  /**
   * Gets the total number of groups found, across all pages.
   *
   * @return the total number of results
   */
  public final int getTotalResults() {
    return mTotal;
  }

  /**
   * Gets the start index of the next page.
   *
   * @return the start index, -1 if there is no next page
   */
  public final int getNextStart() {
    return mNextStart;
  }

  /**
   * Gets the groups of this page.
   *
   * @return the groups
   */
  public final List<PortalGroup> getResults() {
    return mResults;
  }
}
