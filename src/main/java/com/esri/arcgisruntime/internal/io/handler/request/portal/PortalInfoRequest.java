package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * A request for the info of a portal: its organization, settings and helper services.
 */
public final class PortalInfoRequest extends PortalRequest<PortalInfo> {

  private static final String PORTAL_INFO_ENDPOINT = "%s/sharing/rest/portals/self";
  private final String mCulture;

  /**
   * Instantiates a request for the info of a portal.
   *
   * @param portal                 the portal
   * @param culture                the culture the portal answers in, or null
   * @param passCredentialToServer false to send no token, so the portal answers anonymously
   * @param appToken               an OAuth access token of the app, used when no credential gives one, or null
   */
  public PortalInfoRequest(final Portal portal, final String culture, final boolean passCredentialToServer,
      final String appToken) {
    super(portal, PortalInfo.class);
    mCulture = culture;
    // When this is false, no token is sent and the portal answers anonymously.
    setUseToken(passCredentialToServer);
    // The app token is used only when no credential gives one.
    setOAuthAccessTokenForFetchingAppInfo(appToken);
  }

  /**
   * Instantiates a request for the info of the portal that owns a server.
   *
   * @param remoteResource  the resource whose credential the request uses
   * @param owningSystemUrl the URL of the portal
   */
  public PortalInfoRequest(final RemoteResource remoteResource, final String owningSystemUrl) {
    // owningSystemUrl takes the place of the portal URL as the base.
    super(remoteResource, owningSystemUrl, false, PortalInfo.class, false);
    // With no culture set, generateRequest adds no culture parameter.
    mCulture = null;
  }

  @Override
  protected final Request generateRequest() {
    final List<NameValuePair> params = createParamsWithFJson();
    // An empty culture is treated like null and sends no parameter.
    if (StringUtil.isNotNullOrEmpty(mCulture)) {
      params.add(new BasicNameValuePair(PARAM_CULTURE, mCulture));
    }
    return createRequest(params, false);
  }

  @Override
  protected final String buildUrl() {
    // For example, base B gives B/sharing/rest/portals/self.
    return String.format(PORTAL_INFO_ENDPOINT, mBaseUrl);
  }
}
