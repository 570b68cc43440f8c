package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Executes the request to fetch the thumbnail of the portal's organization and returns the bytes of the thumbnail.
 */
public final class OrganizationThumbnailRequest extends ThumbnailRequest {

  /**
   * For example, base B and file t.png give B/sharing/rest/portals/self/resources/t.png.
   */
  private static final String ORGANIZATION_THUMBNAIL_ENDPOINT = "%s/sharing/rest/portals/self/resources/%s";

  /**
   * Creates a request for the thumbnail of the portal's organization.
   *
   * @param portal            the portal
   * @param thumbnailFileName the file name of the thumbnail
   */
  public OrganizationThumbnailRequest(Portal portal, String thumbnailFileName) {
    super(portal, thumbnailFileName);
  }

  @Override
  protected String buildUrl() {
    // Unlike the item and group thumbnails, this path holds no ID, only the file name.
    return String.format(ORGANIZATION_THUMBNAIL_ENDPOINT, mBaseUrl, mThumbnailFileName);
  }
}
