package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * A request that retrieves the data for a {@link PortalItem}.
 */
public final class PortalItemDataRequest extends PortalRequest<InputStream> {

  private static final String ITEM_DATA_ENDPOINT = "%s/sharing/rest/content/items/%s/data";
  private final String mItemId;

  /**
   * Instantiates a request for portal item data.
   *
   * @param portal the portal
   * @param itemId the item's ID
   */
  public PortalItemDataRequest(final Portal portal, final String itemId) {
    // The null result class is passed because execute returns the raw stream instead of a
    // deserialized object.
    super(portal, null);
    mItemId = itemId;
  }

  /**
   * Executes the request, returning its result as an {@link InputStream}.
   *
   * @return the result of the request, as an {@link InputStream}
   */
  @Override
  public final InputStream execute() {
    // The caller receives the response body as a stream. The caller is responsible for reading it
    // and closing it.
    return fetchStreamResponseWithRetries(null);
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    // The parameter list is empty, with no f=json, because the item data is returned as it is
    // stored rather than as a JSON description.
    return createRequest(new ArrayList<>(), false);
  }

  /**
   * Builds the URL of the request.
   *
   * @return the URL
   */
  @Override
  protected final String buildUrl() {

    return String.format(ITEM_DATA_ENDPOINT, mBaseUrl, mItemId);
  }
}
