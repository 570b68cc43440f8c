package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Encapsulates all the OAuth 2.0 configuration information to be used to authenticate on when
 * going to a portal or other server.
 */
public final class OAuthConfiguration {

  private final String mPortalUrl;
  private final String mClientId;
  private final String mRedirectUri;
  private final int mExpiration;
  /**
   * The culture is fixed at construction from the default. The setter stores any value, including
   * null, without checking it.
   */
  private String mCulture = PortalUtil.determineDefaultCulture();

  /**
   * Constructor used to create the OAuth Configuration.
   *
   * @param portalUrl URL to the portal
   * @param clientId arcgis application ID
   * @param redirectUri application redirect URL
   * @throws MalformedURLException MalformedURLException
   */
  public OAuthConfiguration(String portalUrl, String clientId, String redirectUri) throws
      MalformedURLException {
    // An expiration of 0 is what getExpiration reports when none was supplied.
    this(portalUrl, clientId, redirectUri, 0);
  }

  /**
   * Constructor used to create the OAuth Configuration.
   *
   * @param portalUrl URL to the portal
   * @param clientId arcgis application ID
   * @param redirectUri application redirect URL
   * @param expiration the token expiration, in minutes
   * @throws MalformedURLException MalformedURLException
   */
  public OAuthConfiguration(String portalUrl, String clientId, String redirectUri, int expiration)
      throws MalformedURLException {
    Check.throwIfNull(clientId, "clientId");
    // A null portal URL stays null and means any host. Otherwise the trailing slash is removed and
    // the URL is reduced to its server context. An unparsable URL throws MalformedURLException
    // before any field is set.
    mPortalUrl = (portalUrl == null) ? null
        : RequestUtil.getServerContext(new URL(StringUtil.removeTrailingSlash(portalUrl)));
    mClientId = clientId;
    // The redirect URI and expiration are not validated. A null redirect or a negative expiration
    // is stored as given.
    mRedirectUri = redirectUri;
    mExpiration = expiration;
  }

  /**
   * The URL for the portal.
   *
   * @return the URL for the portal
   */
  public String getPortalUrl() {
    return mPortalUrl;
  }

  /**
   * Registered ArcGIS application ID.
   *
   * @return the clientId
   */
  public String getClientId() {
    return mClientId;
  }

  /**
   * Application redirect URI.
   *
   * @return the redirect URI
   */
  public String getRedirectUri() {
    return mRedirectUri;
  }

  /**
   * Expiration of token, in minutes, if supplied.
   *
   * @return expiration Optional; if not set this value returns 0
   */
  public int getExpiration() {
    return mExpiration;
  }

  /**
   * Sets the culture that affects the portal's UI and item/group rendering, for example "en-US".
   */
  public void setCulture(String value) {
    mCulture = value;

  }

  public String getCulture() {
    return mCulture;
  }
}
