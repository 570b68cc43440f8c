package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalUserContent;

/**
 * Fetches items in the root (the user's My Content) or a folder for a user with the passed username. If the folder id
 * is null it will fetch content for the user root.
 */
public final class PortalUserContentRequest extends PortalRequest<PortalUserContent> {

  private static final String USER_CONTENT_ENDPOINT = "%s/sharing/rest/content/users/%s%s";

  private final String mUsername;

  private final String mFolderId;

  /**
   * Creates PortalUserContentRequest with the passed username, folderId and portal.
   * 
   * @param portal
   *          the user's content comes from
   * @param userName
   *          of the user to fetch content for
   * @param folderId
   *          null for root or the id of the folder to fetch from
   */
  public PortalUserContentRequest(Portal portal, String userName, String folderId) {
    super(portal, PortalUserContent.class);
    mUsername = userName;
    // The leading slash is added here so the endpoint ends in the username for the root, or in
    // /username/folderId for a folder.
    mFolderId = folderId == null ? "" : ("/" + folderId);
    // Portal items in the response need the portal, so a parser with a PortalItemTypeAdapter bound
    // to mPortal replaces the default one.
    createAndSetGson();
  }

  /**
   * Overrides generateRequest to return a request with the f=json parameter.
   */
  @Override
  protected final Request generateRequest() {
    return createRequest(createParamsWithFJson(), false);
  }

  /**
   * Overrides buildUrl to append the additional values needed to get content for the PortalUserContent as arguments to
   * the base portal url.
   */
  @Override
  protected final String buildUrl() {
    // For example, user "jo" with folder "f1" gives base/sharing/rest/content/users/jo/f1.
    return String.format(USER_CONTENT_ENDPOINT, mBaseUrl, mUsername, mFolderId);
  }

  private void createAndSetGson() {
    setGson(PortalUtil.createGsonBuilder().registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(mPortal)).create());
  }

}
