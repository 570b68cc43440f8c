package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * A request to share a {@link PortalItem} with everyone, the organization or a set of groups.
 */
public final class PortalItemShareRequest extends PortalRequest<PortalItemShareResult> {

  /**
   * The owner comes from the item itself rather than from a username argument.
   */
  private static final String ITEM_SHARE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/share";
  private static final String ITEM_SHARE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/share";
  private final PortalItem mPortalItem;
  private final boolean mEveryone;
  private final boolean mOrganization;
  private final Iterable<String> mGroupIds;

  /**
   * Instantiates a request to share a portal item with the wider organization or with everyone.
   *
   * @param portal        the portal on which to make the request
   * @param portalItem    the portal item to be shared
   * @param shareWithEveryone       whether the item should be shared with everyone
   * @param shareWithOrg       whether the item should be shared with the organization
   */
  public PortalItemShareRequest(final Portal portal, final PortalItem portalItem, final boolean shareWithEveryone,
                                final boolean shareWithOrg) {
    super(portal, PortalItemShareResult.class);
    mPortalItem = portalItem;
    mEveryone = shareWithEveryone;
    mOrganization = shareWithOrg;
    // A null group list selects the everyone/org mode in generateRequest.
    mGroupIds = null;
  }

  /**
   * Instantiates a request to share a portal item with a set of groups.
   *
   * @param portal        the portal on which to make the request
   * @param portalItem    the portal item to be shared
   * @param groupIds IDs of the groups with which the item will be shared
   */
  public PortalItemShareRequest(final Portal portal, final PortalItem portalItem, final Iterable<String> groupIds) {
    super(portal, PortalItemShareResult.class);
    mPortalItem = portalItem;
    // In group mode the everyone and org flags are never sent, so these false values are not used.
    mEveryone = false;
    mOrganization = false;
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
    // The group ID list and the everyone/org flags are sent as alternatives and never together.
    if (mGroupIds != null) {
      queryParams.add(PortalUtil.createGroupsParameter(mGroupIds));
    } else {
      // Both flags are always sent explicitly, including when they are "false".
      queryParams.add(new BasicNameValuePair("everyone", String.valueOf(mEveryone)));
      queryParams.add(new BasicNameValuePair("org", String.valueOf(mOrganization)));
    }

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

    // Both a null and an empty folder ID are treated as the root folder.
    if (StringUtil.isNullOrEmpty(folderId)) {
      return String.format(ITEM_SHARE_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      return String.format(ITEM_SHARE_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), folderId,
          mPortalItem.getItemId());
    }
  }
}
