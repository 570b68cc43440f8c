package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Executes the request to fetch the thumbnail of a group and returns the bytes of the thumbnail.
 */
public final class GroupThumbnailRequest extends ThumbnailRequest {

  /**
   * Placeholders in order: portal base URL, group ID, thumbnail file name.
   */
  private static final String GROUP_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/groups/%s/info/%s";

  private final String mGroupId;

  /**
   * Creates a request for the thumbnail of a group.
   *
   * @param portal            the portal the group belongs to
   * @param groupId           the group ID
   * @param thumbnailFileName the file name of the thumbnail
   */
  public GroupThumbnailRequest(Portal portal, String groupId, String thumbnailFileName) {
    super(portal, thumbnailFileName);
    mGroupId = groupId;
  }

  @Override
  protected String buildUrl() {
    // For example, base B, group g1 and file t.png give
    // B/sharing/rest/community/groups/g1/info/t.png.
    return String.format(GROUP_THUMBNAIL_ENDPOINT, mBaseUrl, mGroupId, mThumbnailFileName);
  }
}
