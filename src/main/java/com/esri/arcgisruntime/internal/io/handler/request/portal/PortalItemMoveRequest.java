package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * A request to move a {@link PortalItem}.
 */
public final class PortalItemMoveRequest extends PortalRequest<PortalItemMoveDeleteResult> {

  /**
   * The URL names where the item is now, and the folder parameter names where it is going.
   */
  private static final String ITEM_MOVE_FROM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/move";
  /**
   * The source folder comes from the item's current folder ID, not from the destination.
   */
  private static final String ITEM_MOVE_FROM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/move";
  private final String mUsername;
  private final String mFolderId;
  private final PortalItem mPortalItem;

  /**
   * Instantiates a request to move the given portal item.
   *
   * @param portal        the portal
   * @param username      the username of the item's owner
   * @param portalItem    the portal item to be moved
   * @param newFolderId   the ID of the root or folder to move the item to
   */
  public PortalItemMoveRequest(final Portal portal, final String username, final PortalItem portalItem,
      final String newFolderId) {
    super(portal, PortalItemMoveDeleteResult.class);
    mUsername = username;
    mPortalItem = portalItem;
    // A null destination means the root folder, which is sent as "/", the same as in the batch
    // move.
    if (newFolderId == null) {
      mFolderId = "/";
    } else {
      mFolderId = newFolderId;
    }
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    final List params;

    params = createParamsWithFJson();
    // Destination folder ID, or "/" for the root.
    params.add(new BasicNameValuePair("folder", mFolderId));

    return createRequest(params, true);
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
      return String.format(ITEM_MOVE_FROM_ROOT_ENDPOINT, mBaseUrl, mUsername, mPortalItem.getItemId());
    } else {
      return String.format(ITEM_MOVE_FROM_FOLDER_ENDPOINT, mBaseUrl, mUsername, mPortalItem.getFolderId(),
          mPortalItem.getItemId());
    }
  }
}
