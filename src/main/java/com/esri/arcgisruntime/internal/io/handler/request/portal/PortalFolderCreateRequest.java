package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * A request to create a folder in a user's content.
 */
public final class PortalFolderCreateRequest extends PortalRequest<PortalFolderCreateDeleteResult> {

  /**
   * Placeholders in order: portal base URL, owner username; the folder title goes in the body.
   */
  private static final String FOLDER_CREATE_ENDPOINT = "%s/sharing/rest/content/users/%s/createFolder";
  private final String mUsername;
  private final String mTitle;

  /**
   * Instantiates a request to create a folder.
   *
   * @param portal   the portal
   * @param username the username of the folder's owner
   * @param title    the title of the new folder
   */
  public PortalFolderCreateRequest(final Portal portal, final String username, final String title) {
    super(portal, PortalFolderCreateDeleteResult.class);
    mUsername = username;
    mTitle = title;
  }

  @Override
  protected final Request generateRequest() {
    final List<NameValuePair> params = createParamsWithFJson();
    // The title is the only parameter added to the base ones.
    params.add(new BasicNameValuePair("title", mTitle));
    return createRequest(params, true);
  }

  @Override
  protected final String buildUrl() {
    // For example, base B and user u1 give B/sharing/rest/content/users/u1/createFolder.
    return String.format(FOLDER_CREATE_ENDPOINT, mBaseUrl, mUsername);
  }
}
