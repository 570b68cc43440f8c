package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalGroupTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;

/**
 * A request for the metadata of a portal group.
 */
public final class PortalGroupRequest extends PortalRequest<PortalGroup> {

  private static final String GROUP_ENDPOINT = "%s/sharing/rest/community/groups/%s";
  private final String mGroupId;

  /**
   * Instantiates a request for a group's metadata.
   *
   * @param portal      the portal
   * @param groupId     the group ID
   * @param portalGroup the group the response is read into, or null to create a new one
   */
  public PortalGroupRequest(final Portal portal, final String groupId, final PortalGroup portalGroup) {
    // The Gson set below replaces the reader that would otherwise be used for PortalGroup.
    super(portal, PortalGroup.class);
    mGroupId = groupId;
    // the adapter fills the given group rather than creating another
    setGson(PortalUtil.createGsonBuilder().registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(portalGroup))
        .create());
  }

  @Override
  protected final Request generateRequest() {
    // false sends the request as a GET.
    return createRequest(createParamsWithFJson(), false);
  }

  @Override
  protected final String buildUrl() {
    // For example, base B and group g1 give B/sharing/rest/community/groups/g1.
    return String.format(GROUP_ENDPOINT, mBaseUrl, mGroupId);
  }
}
