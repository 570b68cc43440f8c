package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

/**
 * A request to retrieve a {@link PortalItem}.
 */
public final class PortalItemRequest extends PortalRequest<byte[]> {

  private static final String ITEM_ENDPOINT = "%s/sharing/rest/content/items/%s";
  private final String mItemId;

  /**
   * Instantiates a request for the portal item.
   *
   * @param portal the portal
   * @param itemId the item's ID
   */
  public PortalItemRequest(final Portal portal, final String itemId) {
    // Although byte[] is passed here, execute below returns the raw response bytes rather than a
    // deserialized object.
    super(portal, byte[].class);
    mItemId = itemId;
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    return createRequest(createParamsWithFJson(), false);
  }

  /**
   * Builds the URL of the request.
   *
   * @return the URL
   */
  @Override
  protected final String buildUrl() {

    // This fetches the item's description, not its data, which comes from the /data endpoint.
    return String.format(ITEM_ENDPOINT, mBaseUrl, mItemId);
  }

  /**
   * Executes the request, returning its result as a {@code byte[]}.
   *
   * @return the result of the request, as a {@code byte[]}
   */
  @Override
  public final byte[] execute() {
    // The caller is left to parse the item JSON from the returned bytes.
    return fetchByteResponseWithRetries();
  }
}
