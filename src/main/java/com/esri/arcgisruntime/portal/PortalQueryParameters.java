package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The options of a search for portal items or groups: the query, how many results a page holds and where it
 * starts, and whether public content is searched.
 */
public final class PortalQueryParameters {

  /**
   * Within the 1 to 100 range that setLimit enforces; the field starts at this value without
   * passing through setLimit.
   */
  private static final int DEFAULT_RESULTS_LIMIT = 10;
  private static final String QUERY_GROUP = "group:\"";
  private static final String QUERY_QUOTE = "\"";
  private static final String QUERY_AND = " AND ";

  private String mQuery;
  private int mLimit = DEFAULT_RESULTS_LIMIT;
  /**
   * Start indexes begin at 1.
   */
  private int mStartIndex = 1;
  private boolean mCanSearchPublic = true;

  /**
   * Creates parameters with no query: every item or group the portal lets the user see.
   */
  public PortalQueryParameters() {
  }

  /**
   * Creates parameters with a query.
   *
   * @param query the query, in the portal's search syntax
   */
  public PortalQueryParameters(String query) {
    mQuery = query;
  }

  /**
   * Creates parameters with a query and the number of results a page holds.
   *
   * @param query the query, in the portal's search syntax
   * @param limit the number of results a page holds
   */
  public PortalQueryParameters(String query, int limit) {
    this(query);
    // Validated like any later change, so a limit of 0 or 101 throws here too.
    setLimit(limit);
  }

  /**
   * Gets the query.
   *
   * @return the query, or null if there is none
   */
  public String getQuery() {
    return mQuery;
  }

  /**
   * Sets the query to the items of a type, in a group, that match a search text.
   *
   * @param type       the item type, or null for all types
   * @param groupId    the group ID, or null for all groups
   * @param searchText the search text, or null
   */
  public void setQuery(PortalItem.Type type, String groupId, String searchText) {
    StringBuilder queryBuilder = new StringBuilder();
    if (type != null) {
      PortalUtil.addTypeToQueryBuilder(type, queryBuilder);
    }
    if (StringUtil.isNotNullOrEmpty(groupId)) {
      // The AND goes in only after a type clause: a group ID of abc alone gives group:"abc".
      if (queryBuilder.length() > 0) {
        queryBuilder.append(QUERY_AND);
      }
      queryBuilder.append(QUERY_GROUP).append(groupId).append(QUERY_QUOTE);
    }
    if (StringUtil.isNotNullOrEmpty(searchText)) {
      PortalUtil.addSearchQueryToQueryBuilder(searchText, queryBuilder);
    }
    // With all three null or empty this is an empty string, which generateRequestParameters treats
    // as no query.
    mQuery = queryBuilder.toString();
  }

  /**
   * Sets the query to the items of a group.
   *
   * @param groupId the group ID
   */
  public void setQueryForItemsInGroup(String groupId) {
    // Replaces any query set before rather than narrowing it.
    setQuery(null, groupId, null);
  }

  /**
   * Gets the number of results a page holds.
   *
   * @return the number of results a page holds
   */
  public int getLimit() {
    return mLimit;
  }

  /**
   * Sets the number of results a page holds, from 1 to 100.
   *
   * @param limit the number of results a page holds
   * @throws IllegalArgumentException if the limit is out of range
   */
  public void setLimit(int limit) {
    // Both bounds are inclusive, so 1 and 100 pass.
    if (limit < 1 || limit > 100) {
      throw new IllegalArgumentException("limit must be from 1 to 100");
    }
    mLimit = limit;
  }

  /**
   * Gets the index of the first result of the page, starting at 1.
   *
   * @return the start index
   */
  public int getStartIndex() {
    // There is no setter; only withNextStart produces parameters with another start index.
    return mStartIndex;
  }

  /**
   * Gets whether public content is searched as well as the organization's.
   *
   * @return true if public content is searched
   */
  public boolean isCanSearchPublic() {
    return mCanSearchPublic;
  }

  /**
   * Sets whether public content is searched as well as the organization's.
   *
   * @param canSearchPublic true to search public content
   */
  public void setCanSearchPublic(boolean canSearchPublic) {
    mCanSearchPublic = canSearchPublic;
  }

  /**
   * Creates a copy of these parameters for the page starting at the given index.
   *
   * @param nextStart the start index of the next page, negative if there is none
   * @return the copy, or null if there is no next page
   */
  PortalQueryParameters withNextStart(int nextStart) {
    PortalQueryParameters result = null;
    // A negative start means there is no next page, and the caller gets null.
    if (nextStart >= 0) {
      // Query, limit and public flag carry over, and only the start index changes. The fields are
      // set directly, so the limit is not checked again.
      result = new PortalQueryParameters(mQuery);
      result.mLimit = mLimit;
      result.mCanSearchPublic = mCanSearchPublic;
      result.mStartIndex = nextStart;
    }
    return result;
  }

  /**
   * Builds the request parameters of the search.
   *
   * @param isSearchForItems true for an item search, false for a group search
   * @param organizationId   the organization to limit the search to, or null
   * @return the request parameters
   */
  List<Map.Entry<String, String>> generateRequestParameters(boolean isSearchForItems, String organizationId) {
    // Without a query, both range bounds are 19 digits: a time of 1700000000000 ms gives
    // 0000001700000000000. Items filter on uploaded, groups on created.
    final List<Map.Entry<String, String>> requestParams = new ArrayList<>();
    // the portal needs a query: with none, ask for everything created up to now
    String queryString = StringUtil.isNotNullOrEmpty(mQuery) ? mQuery
        : (isSearchForItems ? "uploaded" : "created") + ": [0000000000000000000 TO 000000" + System.currentTimeMillis() + "]";
    if (StringUtil.isNotNullOrEmpty(organizationId)) {
      // Appended to any query: owner:x with organization abc becomes owner:x AND orgid:abc.
      queryString = queryString + QUERY_AND + "orgid:" + organizationId;
    }
    requestParams.add(new AbstractMap.SimpleEntry<>("q", queryString));
    requestParams.add(new AbstractMap.SimpleEntry<>("num", String.valueOf(mLimit)));
    requestParams.add(new AbstractMap.SimpleEntry<>("start", String.valueOf(mStartIndex)));
    return requestParams;
  }
}
