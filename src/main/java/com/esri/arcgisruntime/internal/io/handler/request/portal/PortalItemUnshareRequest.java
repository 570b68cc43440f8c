package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

/**
 * A request to unshare a {@link PortalItem} with a set of groups.
 */
public final class PortalItemUnshareRequest extends PortalRequest<PortalItemUnshareResult> {

  /**
   * Mirrors the share endpoints: the owner and folder come from the item.
   */
  private static final String ITEM_UNSHARE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/unshare";
  private static final String ITEM_UNSHARE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/unshare";
  private final PortalItem mPortalItem;
  private final Iterable<String> mGroupIds;

  /**
   * Instantiates a request to unshare a portal item with a set of groups.    
   *
   * @param portal        the portal to query
   * @param portalItem    the portal item to unshare
   * @param groupIds      IDs of the groups with which to unshare the item
   */
  public PortalItemUnshareRequest(final Portal portal, final PortalItem portalItem, final Iterable<String> groupIds) {
    super(portal, PortalItemUnshareResult.class);
    mPortalItem = portalItem;
    mGroupIds = groupIds;
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    final List queryParams = createParamsWithFJson();
    // Unlike sharing, there is no everyone/org mode, so a group list is always needed.
    queryParams.add(PortalUtil.createGroupsParameter(mGroupIds));

    return createRequest(queryParams, true);
  }

  /**
   * Builds the URL of the request.
   *
   * @return the URL
   */
  @Override
  protected final String buildUrl() {

    final String folderId = mPortalItem.getFolderId();

    // Both a null and an empty folder ID count as the root folder.
    if (StringUtil.isNullOrEmpty(folderId)) {
      return String.format(ITEM_UNSHARE_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      return String.format(ITEM_UNSHARE_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), folderId,
          mPortalItem.getItemId());
    }
  }
}
