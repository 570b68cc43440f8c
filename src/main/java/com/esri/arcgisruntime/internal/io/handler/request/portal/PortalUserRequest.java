package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;

/**
 * Executes a request to fetch information for a PortalUser. This class provides access to either the authenticated
 * user's own info, thus relying on authentication to identify the user, or to info for the user by username from an
 * additional URL portion that contains the username. If the username is not null it will be appended to the URL
 * specifying the user to request info for.
 */
public final class PortalUserRequest extends PortalRequest<PortalUser> {

  private static final String USER_ENDPOINT = "%s/sharing/rest/community/users/%s";

  private static final String SELF_ENDPOINT = "%s/sharing/rest/community/self";

  private final String mUsername;

  /**
   * Creates PortalUserRequest with the passed portal, username and portal user.
   * 
   * @param portal
   *          with user to fetch
   * @param username
   *          of the user to fetch, or null for the authenticated user
   * @param portalUser
   *          used to create the Gson instance that parses the response
   */
  public PortalUserRequest(Portal portal, String username, PortalUser portalUser) {
    super(portal, PortalUser.class);
    mUsername = username;
    // This replaces the default parser so that the response is parsed using the given portal user.
    setGson(PortalUtil.createGsonBuilderForPortalUser(portalUser).create());
  }

  /**
   * Overrides generateRequest to return a request with the f=json parameter.
   */
  @Override
  protected final Request generateRequest() {
    return createRequest(createParamsWithFJson(), false);
  }

  /**
   * Overrides buildUrl to append the additional values needed to get user as arguments to the base portal url. If the
   * username has been set, then the username is added as a portion of the url.
   */
  @Override
  protected final String buildUrl() {
    // Append the username arg to the url if mUsername is set, otherwise request the
    // info of the authenticated user
    if (mUsername == null) {
      return String.format(SELF_ENDPOINT, mBaseUrl);
    } else {
      return String.format(USER_ENDPOINT, mBaseUrl, mUsername);
    }
  }
}
