package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Map;

/**
 * A request to search for {@link PortalItem}s.
 */
public final class PortalItemsSearchRequest extends PortalRequest<PortalItemsSearchResults> {

  private static final String ITEM_SEARCH_ENDPOINT = "%s/sharing/rest/search";
  private static final String GROUP_CONTENT_SEARCH_ENDPOINT = "%s/sharing/rest/content/groups/%s/search";
  private final List<Map.Entry<String, String>> mSearchParams;
  private final String mGroupId;

  /**
   * Instantiates a request to search for portal items.
   *
   * @param portal   the portal on which to perform the search
   * @param searchParams the search parameters
   * @param groupId the ID of the group whose content is searched, or null to search all items
   */
  public PortalItemsSearchRequest(final Portal portal, final List<Map.Entry<String, String>> searchParams, final String groupId) {
    super(portal, PortalItemsSearchResults.class);
    // This check runs after the super call, so it only guards this class's own use of the portal.
    Check.throwIfNull(portal, "portal");
    mSearchParams = searchParams;
    mGroupId = groupId;
    // Must run after the fields are set. The adapter binds each result PortalItem to this portal.
    createAndSetGson();
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    final List params = createParamsWithFJson();
    // The caller's search parameters are appended after f=json.
    addSearchParams(mSearchParams, params);
    return createRequest(params, false);
  }

  /**
   * Builds the URL of the request.
   *
   * @return the URL
   */
  @Override
  protected final String buildUrl() {

    // A null group ID searches the whole portal. Otherwise the search is limited to that group's
    // content.
    if (mGroupId == null) {
      return String.format(ITEM_SEARCH_ENDPOINT, mBaseUrl);
    } else {
      return String.format(GROUP_CONTENT_SEARCH_ENDPOINT, mBaseUrl, mGroupId);
    }
  }

  // Registers a type adapter so that search results are deserialized into PortalItems bound to this portal.
  private void createAndSetGson() {
    setGson(PortalUtil.createGsonBuilder().registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(mPortal)).create());
  }
}
