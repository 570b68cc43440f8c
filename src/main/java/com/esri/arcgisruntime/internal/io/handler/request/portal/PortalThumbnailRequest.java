package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * This class executes the request to fetch a thumbnail for the portal itself and returns the byte array representing
 * the thumbnail.
 */
public final class PortalThumbnailRequest extends ThumbnailRequest {

  private static final String PORTAL_THUMBNAIL_ENDPOINT = "%s/sharing/rest/info/%s";

  /**
   * Create an instance of PortalThumbnailRequest with the given portal and thumbnail file name.
   * 
   * @param portal
   *          to get thumbnail for
   * @param thumbnailFileName
   *          for the thumbnail
   */
  public PortalThumbnailRequest(Portal portal, String thumbnailFileName) {
    super(portal, thumbnailFileName);
  }

  /**
   * Overrides buildUrl to append the additional values needed to get the thumbnail for the portal as arguments to
   * the base portal url.
   */
  @Override
  protected final String buildUrl() {
    // The thumbnail file name is put into the path exactly as given, for example
    // base/sharing/rest/info/thumb.png.
    return String.format(PORTAL_THUMBNAIL_ENDPOINT, mBaseUrl, mThumbnailFileName);
  }

}
