package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

/**
 * A request for a {@link PortalItem}'s comments.
 */
public final class PortalItemCommentsRequest extends PortalRequest<PortalItemComments> {

  /**
   * The first placeholder takes the portal's base URL and the second takes the item ID. A null ID
   * is formatted as the text "null" rather than rejected.
   */
  private static final String COMMENTS_ENDPOINT = "%s/sharing/rest/content/items/%s/comments";
  private final String mItemId;

  /**
   * Instantiates a request for a portal item's comments.
   *
   * @param portal the portal
   * @param itemId the item's ID
   */
  public PortalItemCommentsRequest(final Portal portal, final String itemId) {
    super(portal, PortalItemComments.class);
    mItemId = itemId;
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    // Read-only request. Only the f=json parameter is sent, and the false flag is passed, unlike
    // the delete, move and share requests, which pass true.
    return createRequest(createParamsWithFJson(), false);
  }

  /**
   * Builds the URL of the request.
   *
   * @return the URL
   */
  @Override
  protected final String buildUrl() {

    return String.format(COMMENTS_ENDPOINT, mBaseUrl, mItemId);
  }
}
