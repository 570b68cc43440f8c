package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

/**
 * A request to delete a folder of a user's content.
 */
public final class PortalFolderDeleteRequest extends PortalRequest<PortalFolderCreateDeleteResult> {

  /**
   * Placeholders in order: portal base URL, owner username, folder ID.
   */
  private static final String FOLDER_DELETE_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/delete";
  private final String mUsername;
  private final String mFolderId;

  /**
   * Instantiates a request to delete a folder.
   *
   * @param portal   the portal
   * @param username the username of the folder's owner
   * @param folderId the ID of the folder to delete
   */
  public PortalFolderDeleteRequest(final Portal portal, final String username, final String folderId) {
    super(portal, PortalFolderCreateDeleteResult.class);
    mUsername = username;
    mFolderId = folderId;
  }

  @Override
  protected final Request generateRequest() {
    // The folder is named in the path, so the POST body carries only the base parameters.
    return createRequest(createParamsWithFJson(), true);
  }

  @Override
  protected final String buildUrl() {
    // For example, user u1 and folder f9 give B/sharing/rest/content/users/u1/f9/delete.
    return String.format(FOLDER_DELETE_ENDPOINT, mBaseUrl, mUsername, mFolderId);
  }
}
