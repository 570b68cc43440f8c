package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * A request to delete a {@link PortalItem}.
 */
public final class PortalItemDeleteRequest extends PortalRequest<PortalItemMoveDeleteResult> {

  /**
   * Used when the item has no folder ID. The placeholders are filled in this order: base URL,
   * owner username, item ID.
   */
  private static final String ITEM_DELETE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/delete";
  /**
   * Used for items in a folder. The folder segment goes between the username and the word "items".
   */
  private static final String ITEM_DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/delete";
  private final String mUsername;
  private final PortalItem mPortalItem;

  /**
   * Instantiates a request to delete the given portal item.
   *
   * @param portal     the portal
   * @param username   the username of the item's owner
   * @param portalItem the portal item to delete
   */
  public PortalItemDeleteRequest(final Portal portal, final String username, final PortalItem portalItem) {
    super(portal, PortalItemMoveDeleteResult.class);
    mUsername = username;
    mPortalItem = portalItem;
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    // This is a state-changing call, so it passes true, as the move and share requests also do.
    return createRequest(createParamsWithFJson(), true);
  }

  /**
   * Builds the URL of the request.
   *
   * @return the URL
   */
  @Override
  protected final String buildUrl() {

    // A null or empty folder ID goes to the root URL, as the share and unshare requests also
    // treat an empty ID as the root.
    if (mPortalItem.getFolderId() == null || mPortalItem.getFolderId().isEmpty()) {
      return String.format(ITEM_DELETE_ROOT_ENDPOINT, mBaseUrl, mUsername, mPortalItem.getItemId());
    } else {
      return String.format(ITEM_DELETE_FOLDER_ENDPOINT, mBaseUrl, mUsername, mPortalItem.getFolderId(),
          mPortalItem.getItemId());
    }
  }
}
