package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroupUsers;

/**
 * A request for the administrators and members of a portal group.
 */
public final class PortalGroupUsersRequest extends PortalRequest<PortalGroupUsers> {

  private static final String GROUP_USERS_ENDPOINT = "%s/sharing/rest/community/groups/%s/users";
  private final String mGroupId;

  /**
   * Instantiates a request for the users of a group.
   *
   * @param portal  the portal
   * @param groupId the group ID
   */
  public PortalGroupUsersRequest(final Portal portal, final String groupId) {
    super(portal, PortalGroupUsers.class);
    mGroupId = groupId;
  }

  @Override
  protected final Request generateRequest() {
    // false sends the request as a GET with only the base parameters.
    return createRequest(createParamsWithFJson(), false);
  }

  @Override
  protected final String buildUrl() {
    // For example, group g1 gives B/sharing/rest/community/groups/g1/users.
    return String.format(GROUP_USERS_ENDPOINT, mBaseUrl, mGroupId);
  }
}
