package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Iterator;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * A request to move a set of {@link PortalItem}s.
 */
public final class PortalItemMoveBatchRequest extends PortalRequest<PortalItemMoveBatchResults> {

  /**
   * The item IDs and the destination travel as form parameters, not in the path.
   */
  private static final String ITEM_MOVE_BATCH_ENDPOINT = "%s/sharing/rest/content/users/%s/moveItems";
  private final String mUsername;
  private final Iterable<PortalItem> mPortalItems;
  private final String mFolderId;

  /**
   * Instantiates a request to move the given portal items into a specified folder.
   *
   * @param portal        the portal on which to make the request
   * @param username      the username of the item owner(s)
   * @param portalItems   the portal items to be moved
   * @param destinationId the ID of the root or folder to which the items will be moved
   */
  public PortalItemMoveBatchRequest(final Portal portal, final String username,
      final Iterable<PortalItem> portalItems, final String destinationId) {
    super(portal, PortalItemMoveBatchResults.class);
    mUsername = username;
    mPortalItems = portalItems;
    // A null destination means the root folder, which is sent as "/".
    if (destinationId == null) {
      mFolderId = "/";
    } else {
      mFolderId = destinationId;
    }
  }

  /**
   * Generates the request.
   *
   * @return request
   */
  @Override
  protected final Request generateRequest() {
    // Raw list, because the parameter objects added below are not typed against the base class's
    // list type.
    final List params = createParamsWithFJson();

    final Iterator<PortalItem> iterator = mPortalItems.iterator();
    // Throws NoSuchElementException if there are no items, so callers must pass at least one item.
    final PortalItem portalItem = iterator.next();
    // The IDs are joined with commas. For example, items a1, b2 and c3 give "a1,b2,c3". Duplicate
    // IDs are sent as they are.
    final StringBuilder itemIds = new StringBuilder(portalItem.getItemId());
    while (iterator.hasNext()) {
      itemIds.append(',');
      itemIds.append(iterator.next().getItemId());
    }
    params.add(new BasicNameValuePair("items", itemIds.toString()));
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

    // All items are addressed through one user's endpoint, so they must all belong to mUsername.
    return String.format(ITEM_MOVE_BATCH_ENDPOINT, mBaseUrl, mUsername);
  }
}
