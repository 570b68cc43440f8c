package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.OAuthTokenCredential;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Asks the portal's OAuth token endpoint for an access token: for an authorization code, or with a refresh
 * token, or to exchange a refresh token for a new one. The answer is read into an {@link OAuthTokenCredential}.
 */
public final class OAuthTokenRequest extends PortalRequest<OAuthTokenCredential> {

  /**
   * Token exchange endpoint that execute posts to; the base URL has its trailing slash removed
   * first.
   */
  private static final String OAUTH_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/token";
  /**
   * Sign-in page endpoint; it is only ever built into a URL for the caller and never requested
   * here.
   */
  private static final String OAUTH_AUTHORIZE_ENDPOINT = "%s/sharing/rest/oauth2/authorize";

  private final String mClientId;
  private final String mRedirectUri;
  private final String mCodeOrToken;
  private final RequestType mRequestType;
  private final long mRefreshTokenValidity;
  private final String mCodeVerifier;
  private final String mCodeChallenge;
  private final String mCodeChallengeMethod;

  /**
   * The kind of token request.
   */
  public enum RequestType {
    /**
     * An access token for an authorization code.
     */
    AUTH_CODE,
    /**
     * A new access token with a refresh token.
     */
    REFRESH_TOKEN,
    /**
     * A new refresh token in exchange for the current one.
     */
    EXCHANGE_REFRESH_TOKEN
  }

  /**
   * Creates a token request.
   *
   * @param remoteResource       the portal; the credential the request gives is set on it when the answer holds a
   *                             refresh token
   * @param clientId             the app's client ID
   * @param redirectUri          the redirect URI the authorization code was sent to
   * @param codeOrToken          the authorization code for {@link RequestType#AUTH_CODE}, else the refresh token
   * @param requestType          the kind of request
   * @param refreshTokenValidity the refresh token's validity in minutes, negative for one that does not expire,
   *                             0 for the portal's default
   * @param codeVerifier         the PKCE code verifier, or null
   * @param codeChallenge        the PKCE code challenge, or null
   * @param codeChallengeMethod  the PKCE code challenge method, or null
   */
  public OAuthTokenRequest(RemoteResource remoteResource, String clientId, String redirectUri, String codeOrToken,
      RequestType requestType, long refreshTokenValidity, String codeVerifier, String codeChallenge,
      String codeChallengeMethod) {
    // The last argument is true exactly when a PKCE code verifier was given.
    super(remoteResource, null, true, OAuthTokenCredential.class, codeVerifier != null);
    mClientId = clientId;
    mRedirectUri = redirectUri;
    mCodeOrToken = codeOrToken;
    mRequestType = requestType;
    mRefreshTokenValidity = refreshTokenValidity;
    mCodeVerifier = codeVerifier;
    mCodeChallenge = codeChallenge;
    mCodeChallengeMethod = codeChallengeMethod;
  }

  /**
   * Builds the URL of the portal's authorization page, where the user signs in and the authorization code is sent
   * to the redirect URI.
   *
   * @param portalUrl            the portal URL
   * @param clientId             the app's client ID
   * @param redirectUri          the redirect URI
   * @param refreshTokenValidity the refresh token's validity in minutes, 0 for the portal's default
   * @param culture              the culture of the sign-in page, or null
   * @param codeChallenge        the PKCE code challenge, or null
   * @param codeChallengeMethod  the PKCE code challenge method, or null
   * @return the authorization URL
   */
  public static String getAuthorizationUrl(String portalUrl, String clientId, String redirectUri,
      long refreshTokenValidity, String culture, String codeChallenge, String codeChallengeMethod) {
    // The trailing slash is removed so the path joins with a single slash: B/ gives
    // B/sharing/rest/oauth2/authorize.
    StringBuilder url = new StringBuilder(String.format(OAUTH_AUTHORIZE_ENDPOINT, StringUtil.removeTrailingSlash(portalUrl)));
    // Values are form-encoded, so a redirect URI such as app:/cb becomes app%3A%2Fcb.
    url.append("?client_id=").append(encode(clientId));
    url.append("&response_type=code");
    url.append("&redirect_uri=").append(encode(redirectUri));
    // A value of 0 leaves expiration out so the portal default applies; a negative value is sent
    // as is, so -1 gives &expiration=-1.
    if (refreshTokenValidity != 0) {
      url.append("&expiration=").append(refreshTokenValidity);
    }
    if (StringUtil.isNotNullOrEmpty(culture)) {
      url.append("&locale=").append(encode(culture));
    }
    // Challenge and method are added together, and only when a challenge is present.
    if (StringUtil.isNotNullOrEmpty(codeChallenge)) {
      url.append("&code_challenge=").append(encode(codeChallenge));
      url.append("&code_challenge_method=").append(encode(codeChallengeMethod));
    }
    return url.toString();
  }

  /**
   * Executes the request.
   *
   * @return the credential holding the tokens of the answer
   */
  @Override
  public OAuthTokenCredential execute() {
    // The answer holds only what the portal returned; validity and PKCE values come from this
    // request and are copied onto the credential.
    OAuthTokenCredential credential = JsonUtil.fromJson(fetchStringResponseWithRetries(), OAuthTokenCredential.class);
    credential.setRefreshTokenExpirationInterval(mRefreshTokenValidity);
    credential.setPKCEParameters(mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
    // a refresh answer holds no refresh token: the resource keeps none, so the caller keeps its own
    if (credential.getRefreshToken() != null) {
      mRemoteResource.setCredential(credential);
    }
    return credential;
  }

  @Override
  protected Request generateRequest() {
    List<NameValuePair> params = createParamsWithFJson();
    params.add(new BasicNameValuePair("client_id", mClientId));
    // There is no default branch; a null request type throws NullPointerException at this switch.
    switch (mRequestType) {
      case AUTH_CODE:
        params.add(new BasicNameValuePair("grant_type", "authorization_code"));
        params.add(new BasicNameValuePair("code", mCodeOrToken));
        params.add(new BasicNameValuePair("redirect_uri", mRedirectUri));
        // The verifier is sent only for an authorization code, and only when it is non-empty.
        if (StringUtil.isNotNullOrEmpty(mCodeVerifier)) {
          params.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
        }
        break;
      case REFRESH_TOKEN:
        params.add(new BasicNameValuePair("grant_type", "refresh_token"));
        params.add(new BasicNameValuePair("refresh_token", mCodeOrToken));
        break;
      // Unlike a plain refresh, the exchange also sends the redirect URI.
      case EXCHANGE_REFRESH_TOKEN:
        params.add(new BasicNameValuePair("grant_type", "exchange_refresh_token"));
        params.add(new BasicNameValuePair("refresh_token", mCodeOrToken));
        params.add(new BasicNameValuePair("redirect_uri", mRedirectUri));
        break;
    }
    // true sends the token request as a POST.
    return createRequest(params, true);
  }

  @Override
  protected String buildUrl() {
    return String.format(OAUTH_TOKEN_ENDPOINT, StringUtil.removeTrailingSlash(mBaseUrl));
  }

  /**
   * A null value throws NullPointerException, so client ID and redirect URI must be non-null;
   * culture and challenge are checked before they get here.
   */
  private static String encode(String value) {
    return URLEncoder.encode(value, StandardCharsets.UTF_8);
  }
}
