package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * This class executes the request to fetch a PortalItem by id for its owner, from the owner's root content or the
 * item's folder.
 */
public final class PortalUserItemRequest extends PortalRequest<PortalUserItemResult> {

  private static final String USER_ITEM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s";

  private static final String USER_ITEM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s";

  private final PortalItem mPortalItem;

  /**
   * Create an instance of PortalUserItemRequest with the given portal and portal item.
   * 
   * @param portal
   *          the PortalItem exists on
   * @param portalItem
   *          to fetch
   */
  public PortalUserItemRequest(Portal portal, PortalItem portalItem) {
    super(portal, PortalUserItemResult.class);
    mPortalItem = portalItem;
  }

  /**
   * Overrides generateRequest to return a request with the f=json parameter.
   */
  @Override
  protected final Request generateRequest() {
    return createRequest(createParamsWithFJson(), false);
  }

  /**
   * Overrides buildUrl to append the additional values needed to get the PortalItem as arguments to the base portal
   * url.
   */
  @Override
  protected final String buildUrl() {
    String folderId = mPortalItem.getFolderId();
    // A null or empty folder id selects the root endpoint; otherwise the folder id goes between
    // owner and items in the path.
    if(StringUtil.isNullOrEmpty(folderId)) {
      return String.format(USER_ITEM_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      return String
          .format(USER_ITEM_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), folderId, mPortalItem.getItemId());
    }
  }
}
