package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItemGroups;

/**
 * A request to retrieve the groups a {@link PortalItem} has been shared to.
 */
public final class PortalItemGroupsRequest extends PortalRequest<PortalItemGroups> {

  /**
   * The item ID is inserted without encoding, so an ID containing URL-reserved characters would
   * change the path.
   */
  private static final String ITEM_GROUPS_ENDPOINT = "%s/sharing/rest/content/items/%s/groups";
  private final String mItemId;

  /**
   * Instantiates a request to retrieve the groups the given portal item has been shared with.
   *
   * @param portal the portal to which the request will be made
   * @param itemId the portal item ID
   */
  public PortalItemGroupsRequest(final Portal portal, final String itemId) {
    super(portal, PortalItemGroups.class);
    mItemId = itemId;
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    // Plain read request with only the f=json parameter, and the false flag is passed.
    return createRequest(createParamsWithFJson(), false);
  }

  /**
   * Builds the URL of the request.
   *
   * @return the URL
   */
  @Override
  protected final String buildUrl() {
    return String.format(ITEM_GROUPS_ENDPOINT, mBaseUrl, mItemId);
  }
}
