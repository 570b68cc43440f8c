package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Executes the request to fetch a thumbnail for a user with the passed user id, and returns a byte array representing
 * the thumbnail.
 */
public class UserThumbnailRequest extends ThumbnailRequest {

  private static final String USER_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/users/%s/info/%s";

  private final String mUserId;

  /**
   * Create an instance of UserThumbnailRequest with the given portal, user id and thumbnail file name.
   * 
   * @param portal
   *          the user belongs to
   * @param userId
   *          of user that will have the thumbnail fetched from the url.
   * @param thumbnailFileName
   *          of the thumbnail
   */
  public UserThumbnailRequest(Portal portal, String userId, String thumbnailFileName) {
    super(portal, thumbnailFileName);
    mUserId = userId;
  }

  /**
   * Overrides buildUrl to append the additional values needed to get the thumbnail for the user as arguments to
   * the base portal url.
   */
  @Override
  protected String buildUrl() {
    // For example, user "u1" and file "t.png" give
    // base/sharing/rest/community/users/u1/info/t.png.
    return String.format(USER_THUMBNAIL_ENDPOINT, mBaseUrl, mUserId, mThumbnailFileName);
  }
}
