/*
 * Searches the portal's groups. The constructor stores the search parameters. Each generateRequest
 * adds them to the params from createParamsWithFJson and targets the URL from buildUrl. The
 * response is read as PortalGroupsSearchResults.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.portal.Portal;

import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

/**
 * A request to search the portal for groups.
 */
public final class PortalGroupsSearchRequest extends PortalRequest<PortalGroupsSearchResults> {

  private static final String GROUP_SEARCH_ENDPOINT = "%s/sharing/rest/community/groups";
  private final List<Map.Entry<String, String>> mSearchParams;

  /**
   * Instantiates a group search.
   *
   * @param portal       the portal
   * @param searchParams the search parameters
   */
  public PortalGroupsSearchRequest(final Portal portal, final List<Map.Entry<String, String>> searchParams) {
    super(portal, PortalGroupsSearchResults.class);
    Check.throwIfNull(portal, "portal");
    mSearchParams = searchParams;
  }

  @Override
  protected final Request generateRequest() {
    final List<NameValuePair> params = createParamsWithFJson();
    // The stored list is read again each time a request is generated, so later changes to it show
    // up in later requests.
    addSearchParams(mSearchParams, params);
    // false is the same flag PortalCustomRequest passes as isPost, so this search is not sent as a
    // POST.
    return createRequest(params, false);
  }

  @Override
  protected final String buildUrl() {
    // Only the base URL fills the template. Unlike the single-group and group-users requests, no
    // group ID goes into the path.
    return String.format(GROUP_SEARCH_ENDPOINT, mBaseUrl);
  }
}
