package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Executes the request to fetch the thumbnail of an item and returns the bytes of the thumbnail.
 */
public final class ItemThumbnailRequest extends ThumbnailRequest {

  /**
   * Placeholders in order: portal base URL, item ID, thumbnail file name.
   */
  private static final String ITEM_THUMBNAIL_ENDPOINT = "%s/sharing/rest/content/items/%s/info/%s";

  private final String mItemId;

  /**
   * Creates a request for the thumbnail of an item.
   *
   * @param portal            the portal the item belongs to
   * @param itemId            the item ID
   * @param thumbnailFileName the file name of the thumbnail
   */
  public ItemThumbnailRequest(Portal portal, String itemId, String thumbnailFileName) {
    super(portal, thumbnailFileName);
    mItemId = itemId;
  }

  @Override
  protected String buildUrl() {
    // For example, base B, item i1 and file t.png give B/sharing/rest/content/items/i1/info/t.png.
    return String.format(ITEM_THUMBNAIL_ENDPOINT, mBaseUrl, mItemId, mThumbnailFileName);
  }
}
